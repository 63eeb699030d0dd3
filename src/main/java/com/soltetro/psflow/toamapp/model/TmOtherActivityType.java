package com.soltetro.psflow.toamapp.model;

/**
 * A getClass() check treats this as a different class from TmrOtherActivityType.
 */
public class TmOtherActivityType extends TmrOtherActivityType {
    // This class does not add any new functionality to TmrOtherActivityType.
}
