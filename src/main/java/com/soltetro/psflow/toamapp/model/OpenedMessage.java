package com.soltetro.psflow.toamapp.model;

/**
 * Id of a message the user opened, a row of tbl_openedMessage until the opened ids are sent to the server.
 */
public class OpenedMessage {

    private int id;
    private String messageId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
