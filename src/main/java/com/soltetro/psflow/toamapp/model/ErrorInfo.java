package com.soltetro.psflow.toamapp.model;

/**
 * A server message about a submitted visit, shown on the error-visits screen, a row of tbl_error_info.
 */
public class ErrorInfo {

    private int id;
    private int form_id;
    private String error;
    /**
     * 0 while unread, 1 once the user marked it read.
     */
    private int status;
    private String created_date;
    private String created_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getForm_id() {
        return form_id;
    }

    public void setForm_id(int form_id) {
        this.form_id = form_id;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
