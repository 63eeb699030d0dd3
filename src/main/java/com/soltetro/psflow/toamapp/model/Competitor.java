package com.soltetro.psflow.toamapp.model;

import java.io.Serializable;

/**
 * A competitor company of the POSM forms (Gson element of the POSM and competitor replies), cached in tbl_competitors.
 */
public class Competitor implements Serializable {

    /**
     * Local auto id; id is the server's.
     */
    private int dbId;
    private String id;
    private String name;

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
