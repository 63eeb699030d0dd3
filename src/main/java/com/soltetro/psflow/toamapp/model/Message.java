/*
 * Maps one message record from JSON keys such as _body and _status onto fields, keeping the
 * sending date-time and the status as raw strings.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message {
    /**
     * This is a boxed Integer, so a record without pk_msg_id leaves the id null instead of 0.
     */
    @Expose
    @SerializedName("pk_msg_id")
    private Integer pkMsgId;
    @Expose
    @SerializedName("_body")
    private String body;
    /**
     * The date-time is kept as text; no format is checked or parsed here.
     */
    @Expose
    @SerializedName("_sending_date_time")
    private String sendingDateTime;
    @Expose
    @SerializedName("_status")
    private String status;

    public Integer getPkMsgId() {
        return pkMsgId;
    }

    public void setPkMsgId(Integer pkMsgId) {
        this.pkMsgId = pkMsgId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSendingDateTime() {
        return sendingDateTime;
    }

    public void setSendingDateTime(String sendingDateTime) {
        this.sendingDateTime = sendingDateTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
