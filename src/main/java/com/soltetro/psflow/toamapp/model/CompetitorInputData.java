/*
 * Holds one competitor's item amount, keyed by competitor id. The name is transient, so serialized
 * output carries only competitorId and itemAmount, and a deserialized copy has a null name.
 */
package com.soltetro.psflow.toamapp.model;

public class CompetitorInputData {
    private int competitorId;
    private transient String competitorName;
    private int itemAmount;

    /**
     * With this constructor the id and amount stay 0, as they do when Gson reads JSON that omits
     * them.
     */
    public CompetitorInputData() {
    }

    public CompetitorInputData(int competitorId, String competitorName, int itemAmount) {
        this.competitorId = competitorId;
        this.competitorName = competitorName;
        this.itemAmount = itemAmount;
    }

    public int getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(int competitorId) {
        this.competitorId = competitorId;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }
}
