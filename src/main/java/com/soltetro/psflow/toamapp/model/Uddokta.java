/*
 * Plain holder of one uddokta, filled by Gson from the server and by DataDAO_Impl from
 * tbl_uddokta. Every field is read and written through its getter and setter pair.
 */
package com.soltetro.psflow.toamapp.model;

/**
 * An uddokta (agent) assigned to the user: Gson element of the uddokta replies, cached in tbl_uddokta.
 */
public class Uddokta {

    /**
     * Bound as given when cached, without the nullif some other tables use. The row keeps the id
     * from the reply, and a later insert that clashes on a key replaces the row.
     */
    private int id;
    private String dh;
    private String name;
    /**
     * The uddokta's wallet (phone) number.
     */
    private String number;
    /**
     * Coordinates arrive and are cached as text.
     */
    private String latitude;
    private String longitude;
    private String thana;
    private String district;
    private String marketType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getUddoktaByNumber in DataDAO_Impl compares this text exactly.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getThana() {
        return thana;
    }

    public void setThana(String thana) {
        this.thana = thana;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }
}
