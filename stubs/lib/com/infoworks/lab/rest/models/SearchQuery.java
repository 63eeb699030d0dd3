/*
 * Stand-in for the infoworks REST query model (com.infoworks.lab.rest.models.SearchQuery), a
 * library not served by any reachable Maven repository. Written from the app's callers, with only
 * the members they use. It is a plain Gson-serialisable bean; its JSON body is
 * {page, size, eventType, descriptors:[{order, keys}], properties:[{key, value, type}]}.
 */
package com.infoworks.lab.rest.models;

import com.infoworks.lab.rest.models.events.EventType;
import com.infoworks.lab.rest.models.pagination.SortDescriptor;
import com.google.gson.Gson;
import com.it.soul.lab.sql.query.models.DataType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A search request sent as the JSON body of report, filter, leave, complaint and tracker calls:
 * a page window, sort descriptors, an event type and key/value conditions.
 */
public class SearchQuery implements Serializable {

    private Integer page;
    private Integer size;
    private EventType eventType;
    private List<SortDescriptor> descriptors = new ArrayList<>();
    private List<QueryProperty> properties = new ArrayList<>();

    public Integer getPage() {
        return page;
    }

    /** A null page tells the paging callers that no further page follows. */
    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    /** The sort descriptors, in order; callers add to this list directly. */
    public List<SortDescriptor> getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(List<SortDescriptor> descriptors) {
        this.descriptors = descriptors;
    }

    /** The conditions, in order; callers add to this list directly. */
    public List<QueryProperty> getProperties() {
        return properties;
    }

    public void setProperties(List<QueryProperty> properties) {
        this.properties = properties;
    }

    /**
     * Starts a condition on the given key; the condition is added to the properties once its
     * value is given, e.g. {@code query.add("DH_WALLET").isEqualTo(wallet)}.
     */
    public Condition add(String key) {
        return new Condition(key);
    }

    /** Starts a further condition, the same as {@link #add(String)}. */
    public Condition and(String key) {
        return add(key);
    }

    /** Removes every condition with the given key, so a paging cursor can be replaced. */
    public void remove(String key) {
        Iterator<QueryProperty> it = properties.iterator();
        while (it.hasNext()) {
            if (key.equals(it.next().getKey())) it.remove();
        }
    }

    /**
     * Returns this query as a map of its JSON keys; nested descriptors and properties become
     * lists of maps and enums their names.
     *
     * @param ignoreNull leave out keys whose value is null
     */
    protected Map<String, Object> marshallingToMap(boolean ignoreNull) {
        Map<String, Object> map = new LinkedHashMap<>();
        put(map, "page", page, ignoreNull);
        put(map, "size", size, ignoreNull);
        put(map, "eventType", eventType == null ? null : eventType.name(), ignoreNull);
        if (descriptors != null) {
            List<Object> list = new ArrayList<>();
            for (SortDescriptor descriptor : descriptors) {
                Map<String, Object> item = new LinkedHashMap<>();
                put(item, "order", descriptor.getOrder() == null ? null : descriptor.getOrder().name(), ignoreNull);
                put(item, "keys", descriptor.getKeys(), ignoreNull);
                list.add(item);
            }
            map.put("descriptors", list);
        } else put(map, "descriptors", null, ignoreNull);
        if (properties != null) {
            List<Object> list = new ArrayList<>();
            for (QueryProperty property : properties) {
                Map<String, Object> item = new LinkedHashMap<>();
                put(item, "key", property.getKey(), ignoreNull);
                put(item, "value", property.getValue(), ignoreNull);
                put(item, "type", property.getType() == null ? null : property.getType().name(), ignoreNull);
                list.add(item);
            }
            map.put("properties", list);
        } else put(map, "properties", null, ignoreNull);
        return map;
    }

    /**
     * Fills this query from a map made by {@link #marshallingToMap(boolean)} (or read from its
     * JSON, where numbers arrive as Double). A null map changes nothing.
     *
     * @param ignoreNull keep the current value where the map holds none
     */
    protected void unmarshallingFromMap(Map<String, Object> map, boolean ignoreNull) {
        if (map == null) return;
        Gson gson = new Gson();
        SearchQuery read = gson.fromJson(gson.toJsonTree(map), SearchQuery.class);
        if (!ignoreNull || read.page != null) page = read.page;
        if (!ignoreNull || read.size != null) size = read.size;
        if (!ignoreNull || read.eventType != null) eventType = read.eventType;
        if (!ignoreNull || read.descriptors != null) descriptors = read.descriptors;
        if (!ignoreNull || read.properties != null) properties = read.properties;
    }

    private static void put(Map<String, Object> map, String key, Object value, boolean ignoreNull) {
        if (value != null || !ignoreNull) map.put(key, value);
    }

    /**
     * One condition of a query: a key, its value as text and the type the server reads the value
     * as.
     */
    public static class QueryProperty implements Serializable {

        private String key;
        private String value;
        private DataType type;

        public QueryProperty() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public DataType getType() {
            return type;
        }

        public void setType(DataType type) {
            this.type = type;
        }
    }

    /**
     * A condition being built by {@link #add(String)}; not part of the query's JSON.
     */
    public class Condition {

        private final String key;

        private Condition(String key) {
            this.key = key;
        }

        /** Adds "key equals value" as a STRING property and returns the query for chaining. */
        public SearchQuery isEqualTo(String value) {
            QueryProperty property = new QueryProperty();
            property.setKey(key);
            property.setValue(value);
            property.setType(DataType.STRING);
            properties.add(property);
            return SearchQuery.this;
        }
    }
}
