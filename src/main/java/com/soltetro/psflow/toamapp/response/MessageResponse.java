/*
 * Holds the parsed message-list reply. MessageRetrieveWorker acts on status, saves jwt as the next
 * token on "success", and inserts data into the database only when it is present and non-empty.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Message;
import java.util.List;

/**
 * Gson body of the message list call.
 */
public class MessageResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwt;
    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Message> data;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwt() {
        return jwt;
    }

    public List<Message> getData() {
        return data;
    }
}
