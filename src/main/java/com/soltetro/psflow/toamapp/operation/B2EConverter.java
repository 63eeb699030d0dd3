package com.soltetro.psflow.toamapp.operation;

/**
 * Turns Bangla digits (০-৯) typed on a Bangla keyboard into ASCII digits, so a phone number can
 * be checked against the contact pattern.
 */
public class B2EConverter {

    public static String convertBanglaNumberToEnglishNumber(char[] text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text) {
            builder.append(c >= '\u09e6' && c <= '\u09ef' ? (char) ('0' + (c - '\u09e6')) : c);
        }
        return builder.toString();
    }
}
