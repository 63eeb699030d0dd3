package com.soltetro.psflow.toamapp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.infoworks.lab.rest.models.SearchQuery;

import java.util.Map;

/**
 * <p>A search query that extends {@link SearchQuery} with JSON conversion.</p>
 */
public class TOTMSearchQuery extends SearchQuery {

    private static final String TAG = "TOTMSearchQuery";

    /**
     * <p>This method creates a {@link com.soltetro.psflow.toamapp.model.TOTMSearchQuery} object from a given JSON string.</p>
     *
     * <p>The method first converts the query string to a Map using the Gson library. Then it creates a new <code>TOTMSearchQuery</code>
     * object and unmarshalls the Map to the object using the <code>unmarshallingFromMap()</code> method.</p>
     *
     * @param query the query string to be converted to a <code>TOTMSearchQuery</code> object
     * @return a new <code>TOTMSearchQuery</code> object that contains the query
     */
    public static TOTMSearchQuery toObject(String query) {
        // Gson returns null for an empty string, and that null map is passed to
        // unmarshallingFromMap. Malformed JSON throws. Numbers come back as Double, so 10 becomes
        // 10.0.
        Map<String, Object> map = new Gson().fromJson(query, new TypeToken<Map<String, Object>>() {
        }.getType());
        TOTMSearchQuery object = new TOTMSearchQuery();
        object.unmarshallingFromMap(map, true);
        return object;
    }

    /**
     * <p>This method returns a JSON string representation of the <code>TOTMSearchQuery</code> object.</p>
     *
     * @return a string representation of the <code>TOTMSearchQuery</code> object
     */
    @Override
    public String toString() {
        // This yields the JSON form that toObject reads back, so logging or printing the query
        // prints JSON.
        Map<String, Object> map = super.marshallingToMap(true);
        return new Gson().toJson(map, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
