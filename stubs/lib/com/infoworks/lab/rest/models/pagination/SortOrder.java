/*
 * Stand-in for the infoworks REST sort order (com.infoworks.lab.rest.models.pagination.SortOrder),
 * a library not served by any reachable Maven repository. Only the constants the app uses.
 */
package com.infoworks.lab.rest.models.pagination;

/**
 * Direction of a {@link SortDescriptor}; sent by name.
 */
public enum SortOrder {
    ASC,
    DESC
}
