/*
 * Stand-in for the in-memory data source (com.it.soul.lab.data.simple.SimpleDataSource) of a
 * library not served by any reachable Maven repository. Written from the app's callers (its
 * subclass CMDataSource and the cache managers), with only the members they use.
 */
package com.it.soul.lab.data.simple;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An in-memory store of values by key that keeps insertion order. Subclasses read slices of it
 * through {@link #readSync(int, int)}.
 */
public abstract class SimpleDataSource<Key, Value> {

    private final Map<Key, Value> inMemoryStorage = new LinkedHashMap<>();
    private int nextKey;

    /** The backing map, in insertion order. */
    protected Map<Key, Value> getInMemoryStorage() {
        return inMemoryStorage;
    }

    /** Number of stored values. */
    public int size() {
        return inMemoryStorage.size();
    }

    /**
     * Stores the value under the next sequence number (0, 1, 2, ...), so values keep the order
     * they were added in. Callers key their sources by Integer.
     */
    @SuppressWarnings("unchecked")
    public void add(Value value) {
        inMemoryStorage.put((Key) Integer.valueOf(nextKey++), value);
    }

    /** Removes every value. */
    public void clear() {
        inMemoryStorage.clear();
    }

    /** Returns the values from offset, at most size of them. */
    public abstract Value[] readSync(int offset, int size);
}
