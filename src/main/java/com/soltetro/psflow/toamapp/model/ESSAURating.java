/*
 * Names five rating levels, each paired with a display string.
 */
package com.soltetro.psflow.toamapp.model;

public enum ESSAURating {
    UNDERPERFORMING("Underperforming"),
    AVERAGE("Average"),
    EXTRA_ORDINARY("Extra Ordinary"),
    STANDARD("Standard"),
    SUPERIOR("Superior");

    public final String rating;

    ESSAURating(String rating) {
        this.rating = rating;
    }

    /**
     * Matches the display text exactly and case-sensitively, so "Extra Ordinary" gives
     * EXTRA_ORDINARY; unknown text or null gives null.
     */
    public static ESSAURating valueByRating(String rating) {
        for(ESSAURating r : values()) {
            if(r.rating.equals(rating))
                return r;
        }
        return null;
    }
}
