/*
 * Hands out four regular expressions, chosen by a PatternType value, from one lazily created
 * shared instance. They are compiled once into static fields, so callers reuse them without
 * recompiling.
 */
package com.soltetro.psflow.toamapp.operation;

import java.util.regex.Pattern;

public class PatternFactory {

    /**
     * Group 1 captures the text between a colon and the next percent sign, so MTD:85% yields 85.
     */
    private static final Pattern monthlyMTDSplitterPattern =
            Pattern.compile(":([^%]*)%");

    /**
     * Matches exactly 11 digits: 01, then one digit from 3 to 9, then eight more digits.
     */
    private static final Pattern contactNumberPattern =
            Pattern.compile("^(01[3456789][0-9]{8})$");

    /**
     * Matches 6 to 12 ASCII letters or digits and nothing else.
     */
    private static final Pattern alphanumericMin6Pattern =
            Pattern.compile("^([a-zA-Z0-9]{6,12})$");

    /**
     * Matches any text with the same character twice in a row, so abbc matches but abc does not.
     */
    private static final Pattern doublePattern =
            Pattern.compile("^.*(.)\\1.*$");

    private static PatternFactory factory;

    private PatternFactory() {

    }

    public static PatternFactory getInstance() {
        if (factory == null) {
            factory = new PatternFactory();
        }
        return factory;
    }

    public Pattern getPattern(PatternType patternType) {
        switch (patternType) {
            case MONTHLY_MTD_SPLITTER_PATTERN:
                return monthlyMTDSplitterPattern;
            case CONTACT_NUMBER_PATTERN:
                return contactNumberPattern;
            case ALPHANUMERIC_MIN_6_PATTERN:
                return alphanumericMin6Pattern;
            case SEQUENTIAL_REPEAT_PATTERN:
                return doublePattern;
            default:
                return null;
        }
    }
}
