/*
 * Names the four patterns that PatternFactory.getPattern can return.
 */
package com.soltetro.psflow.toamapp.operation;

public enum PatternType {

    MONTHLY_MTD_SPLITTER_PATTERN,
    CONTACT_NUMBER_PATTERN,
    ALPHANUMERIC_MIN_6_PATTERN,
    SEQUENTIAL_REPEAT_PATTERN

}
