/*
 * Stand-in for the SQL value type (com.it.soul.lab.sql.query.models.DataType) of a library not
 * served by any reachable Maven repository. Only the constants the app uses.
 */
package com.it.soul.lab.sql.query.models;

/**
 * How the server reads the text value of a query property; sent by name.
 */
public enum DataType {
    LONG,
    STRING
}
