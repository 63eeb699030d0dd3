package com.soltetro.psflow.toamapp.offlinework;

import com.google.gson.Gson;
import com.soltetro.psflow.toamapp.operation.PrefManager;

import java.lang.reflect.Type;
import java.util.List;

/**
 * In-memory list cache of one kind of server item, named by a key, that can be persisted as JSON
 * under the pref key "<key>-" + user name (the pattern of DHSCacheManager, for any item type).
 */
public class CacheManager<T> {

    private final String key;
    private final CMDataSource<Integer, T> cache = new CMDataSource<>();

    public CacheManager(String key) {
        this.key = key;
    }

    private String storageKey(PrefManager manager) {
        return key + "-" + manager.getUserName();
    }

    /**
     * Replaces the cached items with the stored JSON list of the given type, if one is stored.
     */
    public void restore(PrefManager manager, Type listType) {
        if (manager == null) return;
        String json = manager.getKVO(storageKey(manager));
        if (json != null && json.startsWith("[")) {
            List<T> list = new Gson().fromJson(json, listType);
            this.clear().save(list);
        }
    }

    /**
     * Returns limit items from from; a limit of 0 (or beyond what is left after from) means all
     * that are left.
     */
    public List<T> fetch(int from, int limit) {
        int remaining = from > 0 && from < cache.size() ? cache.size() - from : cache.size();
        limit = limit <= 0 || limit > remaining ? remaining : limit;
        return cache.readSyncFix(from, limit);
    }

    public CacheManager<T> clear() {
        if (cache.size() > 0) cache.clear();
        return this;
    }

    public CacheManager<T> save(List<T> items) {
        for (T item : items) {
            cache.add(item);
        }
        return this;
    }

    /**
     * Writes the cached items as JSON; an empty cache leaves the stored copy as it is.
     */
    public CacheManager<T> save(PrefManager manager, Type listType) {
        if (manager == null || cache.size() <= 0) return this;
        manager.setKVO(storageKey(manager), new Gson().toJson(fetch(0, 0), listType));
        return this;
    }

    /**
     * Drops the stored JSON (the in-memory items stay).
     */
    public void clearStorage(PrefManager manager) {
        if (manager == null) return;
        manager.setKVO(storageKey(manager), "");
    }
}
