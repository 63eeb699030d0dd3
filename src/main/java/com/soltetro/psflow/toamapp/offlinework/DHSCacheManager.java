/*
 * Keeps one process-wide in-memory list of distribution houses and persists it as JSON in
 * preferences under a per-user key. restore reads "DHS-" plus the user name, parses it with Gson,
 * and replaces the cache. save writes all cached items back under the same key and skips the write
 * when the cache is empty. The backing store is created lazily, and the singleton is created by a
 * holder class on first use.
 */
package com.soltetro.psflow.toamapp.offlinework;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.model.DistributionHouse;
import com.soltetro.psflow.toamapp.operation.PrefManager;

import java.lang.reflect.Type;
import java.util.List;

public class DHSCacheManager {

    /**
     * Null until first use; access it through getCacheDhs so it is created.
     */
    private CMDataSource<Integer, DistributionHouse> cacheDhs;

    private DHSCacheManager() {

    }

    public static DHSCacheManager sharedInstance() {
        return CacheManagerHelper._instance;
    }

    private boolean isValidJson(String json) {
        if (json == null || json.isEmpty()) return false;
        // Only the first character is checked, so text like "[x" passes and the outcome is left to
        // Gson.
        return json.startsWith("[") || json.startsWith("{");
    }

    public void restore(PrefManager manager) {

        if (manager == null) return;

        String storeJson = manager.getKVO("DHS-" + manager.getUserName());

        if (isValidJson(storeJson)) {

            Type listType = new TypeToken<List<DistributionHouse>>() {}.getType();

            List<DistributionHouse> list = new Gson().fromJson(storeJson, listType);

            // The cache is cleared before adding, so restore replaces the contents instead of
            // merging.
            this.clearDHs().saveDHs(list);
        }
    }

    public DHSCacheManager save(PrefManager manager) {

        if (manager == null) return this;

        // from 0 with limit 0 is clamped by fetchDHs to the full size, so every cached item is
        // saved.
        List<DistributionHouse> list = this.fetchDHs(0, 0);

        // An empty cache leaves the previously stored JSON in place rather than overwriting it.
        if (list == null || list.size() <= 0) return this;

        Type listType = new TypeToken<List<DistributionHouse>>() {}.getType();

        String json = new Gson().toJson(list, listType);

        manager.setKVO("DHS-" + manager.getUserName(), json);

        return this;
    }

    private CMDataSource<Integer, DistributionHouse> getCacheDhs() {
        if (this.cacheDhs == null) {
            this.cacheDhs = new CMDataSource<>();
        }
        return cacheDhs;
    }

    public List<DistributionHouse> fetchDHs(int from, int limit) {
        // With 10 items cached, limit 0 or 25 becomes 10, and 4 stays 4. With 0 < from < size,
        // the limit is clamped to the items left after from, so a last partial page is returned.
        int size = this.getCacheDhs().size();
        // With 10 items and from 12, remaining stays 10 and readSyncFix(12, 10) returns an empty
        // list.
        int remaining = from > 0 && from < size ? size - from : size;
        limit = limit > remaining ? remaining : limit <= 0 ? remaining : limit;
        return this.getCacheDhs().readSyncFix(from, limit);
    }

    public DHSCacheManager clearDHs() {
        if (this.getCacheDhs().size() > 0) this.getCacheDhs().clear();
        return this;
    }

    public DHSCacheManager saveDHs(List<DistributionHouse> dhs) {
        for (DistributionHouse house : dhs) {
            this.getCacheDhs().add(house);
        }
        return this;
    }

    /**
     * The JVM initializes this holder on the first sharedInstance call, so the instance is created
     * once, lazily and thread-safely.
     */
    private static class CacheManagerHelper {
        private static DHSCacheManager _instance = new DHSCacheManager();
    }
}
