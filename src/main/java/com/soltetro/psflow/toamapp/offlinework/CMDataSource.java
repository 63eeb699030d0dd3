/*
 * Returns a contiguous slice of the values held in a SimpleDataSource's in-memory storage, in the
 * order that storage's values() iterates. Both methods take the absolute offset and size and
 * return an empty result when offset + size exceeds the item count.
 */
package com.soltetro.psflow.toamapp.offlinework;

import com.it.soul.lab.data.simple.SimpleDataSource;

import java.util.ArrayList;
import java.util.List;

public class CMDataSource<Key, Value> extends SimpleDataSource<Key, Value> {

    @Override
    public Value[] readSync(int offset, int size) {
        int maxSize = this.size();
        int transferredSize = Math.abs(offset) + Math.abs(size);
        if (transferredSize <= maxSize) {
            ArrayList<Value> value = new ArrayList<>(getInMemoryStorage().values());
            // With 6 items, offset -2 and size 3 become 2 and 3, so indices 2 to 4 are returned.
            List<Value> slice = value.subList(Math.abs(offset), transferredSize);
            return (Value[]) slice.toArray();
        }
        return (Value[]) new Object[]{};
    }

    public List<Value> readSyncFix(int offset, int size) {
        int maxSize = this.size();
        int transferredSize = Math.abs(offset) + Math.abs(size);
        if (transferredSize <= maxSize) {
            ArrayList<Value> value = new ArrayList<>(getInMemoryStorage().values());
            List<Value> slice = value.subList(Math.abs(offset), transferredSize);
            // The subList is a view over a fresh copy, so later cache changes do not reach it.
            return slice;
        }
        return new ArrayList<>();
    }
}
