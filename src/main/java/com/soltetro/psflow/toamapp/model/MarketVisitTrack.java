package com.soltetro.psflow.toamapp.model;

/**
 * One audit of an uddokta number on a date, a row of tbl_marketVisitTrack; it counts visits against the weekly limit.
 */
public class MarketVisitTrack {

    private int id;
    /**
     * Id of the saved audit (tbl_serverBody) the visit belongs to.
     */
    private int visitId;
    private String uddoktaNumber;
    private String entryDate;

    public MarketVisitTrack() {
    }

    public MarketVisitTrack(String uddoktaNumber, String entryDate, int visitId) {
        this.uddoktaNumber = uddoktaNumber;
        this.entryDate = entryDate;
        this.visitId = visitId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVisitId() {
        return visitId;
    }

    public void setVisitId(int visitId) {
        this.visitId = visitId;
    }

    public String getUddoktaNumber() {
        return uddoktaNumber;
    }

    public void setUddoktaNumber(String uddoktaNumber) {
        this.uddoktaNumber = uddoktaNumber;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }
}
