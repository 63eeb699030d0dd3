/*
 * Stand-in for the infoworks REST pagination helper
 * (com.infoworks.lab.rest.models.pagination.Pagination), a library not served by any reachable
 * Maven repository. Written from the app's callers, with only the member they use.
 */
package com.infoworks.lab.rest.models.pagination;

import com.infoworks.lab.rest.models.SearchQuery;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds paged search queries.
 */
public class Pagination {

    /**
     * Creates a query of the given class for the first page (0) with the given page size and one
     * sort descriptor of the given order over the given keys.
     *
     * @param type a SearchQuery class with a public no-argument constructor
     */
    public static <T extends SearchQuery> T createQuery(Class<T> type, int size, SortOrder order, String... keys) {
        T query;
        try {
            query = type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
        query.setPage(0);
        query.setSize(size);
        SortDescriptor descriptor = new SortDescriptor(order);
        descriptor.setKeys(new ArrayList<>(Arrays.asList(keys)));
        query.getDescriptors().add(descriptor);
        return query;
    }
}
