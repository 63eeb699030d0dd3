package com.soltetro.psflow.toamapp.infoverification.domain.entities;

/**
 * Reply body of the beneficiary update endpoint. Callers only look at the HTTP status code.
 */
public class SuccessResponse {

    public String message;
}
