package com.soltetro.psflow.toamapp.operation;

import org.passay.IllegalRegexRule;

/**
 * Password rule: rejects a password in which one character appears the given number of times in
 * a row, for example "aaa" for 3.
 */
public class RepeatCharacterRegexRuleUS extends IllegalRegexRule {

    public RepeatCharacterRegexRuleUS(int sequenceLength) {
        super("(.)\\1{" + (sequenceLength - 1) + "}");
    }
}
