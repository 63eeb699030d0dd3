/*
 * Builds sample dashboard breakdown items from a bundled JSON asset, read through
 * Operation.readJsonFileFromAsset and parsed by Gson into a list.
 */
package com.soltetro.psflow.toamapp.report.dashboard.data.faker;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;

import java.lang.reflect.Type;
import java.util.List;

public class DashboardFaker {
    public static List<DashboardItem> getFakeBreakdownData(Context context) {
        String path = "fakes/fake-breakdown.json";

        String raw_data = Operation.readJsonFileFromAsset(context, path);

        Gson g = new Gson();
        // The anonymous TypeToken subclass keeps the generic type that erasure drops, so Gson
        // builds DashboardItem objects rather than maps.
        Type listType = new TypeToken<List<DashboardItem>>() {}.getType();
        return g.fromJson(raw_data, listType);
    }
}
