/*
 * Lists the kinds of form row, each with an int code, and resolves a code back to its constant
 * through a static map filled once when the enum loads.
 */
package com.soltetro.psflow.toamapp.form.model;

import java.util.HashMap;
import java.util.Map;

public enum AuditFormRowType {

    TEXT(0),
    COMBO_BOX(1),
    ACTION(2),
    DATE_PICKER(3),
    RADIO(4),
    QR_NUMBER_INPUT(5),
    QR_NUMBER_DIALOG_INPUT(6);

    private final int value;
    private static Map<Integer, AuditFormRowType> map = new HashMap<>();

    AuditFormRowType(int value) {
        this.value = value;
    }
    static {
        for (AuditFormRowType type : values()) {
            map.put(type.value, type);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a code with no constant, such as 7.
     */
    public static AuditFormRowType valueOf(int row) {
        return map.get(row);
    }

}
