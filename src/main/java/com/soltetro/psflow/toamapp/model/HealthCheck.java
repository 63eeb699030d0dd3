package com.soltetro.psflow.toamapp.model;

/**
 * Gson body of the report server's health endpoint: status "UP" when it serves.
 */
public class HealthCheck {

    private String status;

    public String getStatus() {
        return status;
    }

    public boolean isUp() {
        return "UP".equalsIgnoreCase(status);
    }
}
