/*
 * Stand-in for the infoworks REST sort descriptor
 * (com.infoworks.lab.rest.models.pagination.SortDescriptor), a library not served by any reachable
 * Maven repository. Written from the app's callers, with only the members they use.
 */
package com.infoworks.lab.rest.models.pagination;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One sort instruction of a query: the order and the keys (columns) sorted by, in priority order.
 */
public class SortDescriptor implements Serializable {

    private SortOrder order;
    private List<String> keys = new ArrayList<>();

    public SortDescriptor(SortOrder order) {
        this.order = order;
    }

    public SortOrder getOrder() {
        return order;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }
}
