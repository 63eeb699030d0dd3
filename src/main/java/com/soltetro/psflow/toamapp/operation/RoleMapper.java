/*
 * Parses a JSON object that maps role names to per-role objects and answers lookups from it:
 * feature flags, audit form names, and a role's config re-serialized as JSON. When the JSON cannot
 * be parsed the exception is dropped and the map stays null, so every lookup returns its empty
 * default: false, an empty list, "" or the fixed fallback config.
 */
package com.soltetro.psflow.toamapp.operation;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RoleMapper {

    private Map<String, Map<String, Object>> roleFeatureMap;

    public RoleMapper(String json) {
        try {
            roleFeatureMap = new ObjectMapper().readValue(json, new TypeReference<Map<String, Map<String, Object>>>() {});
        } catch (IOException e) {
        }
    }

    public boolean checkFeaturePermission(String role, String feature) {
        boolean isPermitted = false;
        if (roleFeatureMap != null) {
            Map<String, Object> featureMap = roleFeatureMap.get(role);
            if (featureMap != null) {
                Object permitted = featureMap.get(feature);
                if (permitted != null) {
                    // Uses the value's string form: only "true" in any letter case counts as
                    // permitted, so 1 or "yes" gives false.
                    isPermitted = Boolean.valueOf(permitted.toString());
                }
            }
        }
        return isPermitted;
    }

    public List<String> getAuditForms(String role) {
        if (roleFeatureMap != null) {
            Map<String, Object> formMap = roleFeatureMap.get(role);
            if (formMap != null) {
                // Every value for the role must be a String, or toArray throws
                // ArrayStoreException; the returned list is fixed-size.
                String[] forms = formMap.values().toArray(new String[]{});
                return Arrays.asList(forms);
            }
        }
        return new ArrayList<>();
    }

    public String getAuditForm(String role, String auditType) {
        if (roleFeatureMap != null) {
            Map<String, Object> formMap = roleFeatureMap.get(role);
            if (formMap != null) {
                Object form = formMap.get(auditType);
                if (form != null) {
                    return form.toString();
                }
            }
        }
        // Empty string when the role or the audit type has no entry.
        return "";
    }


    public String getConfig(String role) {
        if (roleFeatureMap != null) {
            Map<String, Object> config = roleFeatureMap.get(role);
            if (config != null) {
                try {
                    // Re-encodes the role's object, e.g. {"max_repeated_visit_count":3} comes back
                    // as that JSON text; unknown roles and encoding errors get the fixed fallback.
                    return new ObjectMapper().writeValueAsString(config);
                } catch (JsonProcessingException jpe) {
                    return "{\"max_repeated_visit_count\": -1,\"acceptable_distance_from_uddokta\": 10}";
                }
            }
        }
        return "{\"max_repeated_visit_count\": -1,\"acceptable_distance_from_uddokta\": 10}";
    }
}
