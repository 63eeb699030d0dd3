package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the token check: userToken is "valid" or "invalid", changePassword is "1" when a new password is due.
 */
public class IsChangePassResponse {

    @SerializedName("userToken")
    @Expose
    private String userToken;
    @SerializedName("changePassword")
    @Expose
    private String changePassword;

    public String getUserToken() {
        return userToken;
    }

    public String getChangePassword() {
        return changePassword;
    }
}
