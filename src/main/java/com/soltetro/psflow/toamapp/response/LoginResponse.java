/*
 * Holds the parsed reply of the login call. Gson fills each field from the JSON key in its
 * @SerializedName, and the getters return the fields as they are, so a key the reply leaves out
 * reads as null.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the login call: the session values PrefManager stores, and whether the user must change the password first ("1").
 */
public class LoginResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The messages for the user arrive as a JSON array of strings.
     */
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    /**
     * The JSON key is "jwt" while the field and getter say jwtToken; the annotation, not the field
     * name, decides the mapping.
     */
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userToken")
    @Expose
    private String userToken;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("homeLocationText")
    @Expose
    private String homeLocationText;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * Kept as text, so callers compare it with the string "1" rather than with a number.
     */
    @SerializedName("changePassword")
    @Expose
    private String changePassword;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserID() {
        return userID;
    }

    public String getRole() {
        return role;
    }

    public String getHomeLocationText() {
        return homeLocationText;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getChangePassword() {
        return changePassword;
    }
}
