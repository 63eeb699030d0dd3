/*
 * Groups competitor entries under one posm id; the posm name is kept only in memory.
 */
package com.soltetro.psflow.toamapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the competitor inputs entered for one posm item.
 */
public class CompetitionInputModel {
    private int posmId;
    /**
     * Because this field is transient, Gson and Java serialization both skip it. Only posmId and
     * the list are written out, and a deserialized instance has a null name.
     */
    private transient String posmName;
    // list of competition input for each posm item
    private List<CompetitorInputData> competitorInputDataList = new ArrayList<>();


    /**
     * Keeps the empty list from the field initializer, so getCompetitorInputDataList returns
     * non-null unless a setter has passed null.
     */
    public CompetitionInputModel() {
    }

    public CompetitionInputModel(int posmId, String posmName) {
        this.posmId = posmId;
        this.posmName = posmName;
    }

    public int getPosmId() {
        return posmId;
    }

    public void setPosmId(int posmId) {
        this.posmId = posmId;
    }

    public String getPosmName() {
        return posmName;
    }

    public void setPosmName(String posmName) {
        this.posmName = posmName;
    }

    public List<CompetitorInputData> getCompetitorInputDataList() {
        return competitorInputDataList;
    }

    public void setCompetitorInputDataList(List<CompetitorInputData> competitorInputDataList) {
        this.competitorInputDataList = competitorInputDataList;
    }
}
