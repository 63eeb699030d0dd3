/*
 * Stores and reads the logged-in user's session data, counters, flags and saved filters in one
 * private SharedPreferences file, writing every value through a single shared editor.
 * Role-dependent lookups (visit config, feature permission, audit forms) read the stored role and
 * consult RoleMapper instances. Each RoleMapper is built from a JSON asset on first use and then
 * cached on this instance. Feature checks first look in a per-role map parsed from the app's
 * update configuration and cached in configForRole, which setUserInfo clears so the next check
 * reloads it for the new role. Setters commit synchronously, except setHomeLocation, which
 * applies.
 */
package com.soltetro.psflow.toamapp.operation;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltetro.psflow.toamapp.form.model.AuditType;
import com.soltetro.psflow.toamapp.model.Configs;
import com.soltetro.psflow.toamapp.model.Role;
import com.soltetro.psflow.toamapp.response.LoginResponse;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrefManager {
    private final String USER_TOKEN = "userToken";
    private final String USER_NAME = "userName";
    private final String USER_ID = "userId";
    private final String ROLE = "role";
    private final String HOME_LOCATION = "homeLocation";
    private final String JWT_TOKEN = "jwt";
    private final String HAS_UDDOKTAS = "hasUddoktas";
    private final String MY_CONFIG = "myConfig";
    private final String CONTACT_NUMBER = "contactNumber";
    private final String LOGIN_USERNAME = "loginUserName";
    private final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private final String IS_DEVICE_DATA_SENT = "IsDeviceDataSent";
    private final String DASHBOARD_LAST_UPDATE_DATE = "DashboardLastUpdateDate";
    private final String ASSISTED_GPS = "AssistedGPS";
    private final String LAST_KPI_FILTER = "lastKPIFilter";
    /**
     * Same key as LAST_KPI_FILTER, so the KPI and dashboard legacy filter methods read and write
     * one stored value, and saving either one replaces the other.
     */
    private final String LAST_DASHBOARD_FILTER = LAST_KPI_FILTER;
    /**
     * Feature flags for the current role from the update JSON. Null means not loaded yet or the
     * role had no entry there, and in both cases isFeaturePermitted_v2 parses the JSON again on
     * its next call.
     */
    private Map<String, Boolean> configForRole;
    private String LAST_SUBMISSION = "last_submission";
    private String SUBMISSION_COUNT = "submissionCount";
    private SharedPreferences pref;
    /**
     * Shared by every setter; pending puts are written by whichever commit or apply runs next.
     */
    private SharedPreferences.Editor editor;
    private Context _context;
    private RoleMapper configMap;
    private RoleMapper featureMap;
    private RoleMapper formMapper;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("nagad", Context.MODE_PRIVATE);
        editor = pref.edit();
        _context = context;
    }

    public void setUserInfo(LoginResponse response) {
        editor.putString(USER_NAME, response.getUserName());
        editor.putString(USER_TOKEN, response.getUserToken());
        editor.putString(USER_ID, response.getUserID());
        editor.putString(ROLE, response.getRole());
        editor.putString(JWT_TOKEN, response.getJwtToken());
        // The response's home location text must be non-null here because equals is called on it;
        // an empty text is stored as "none", the same value getHomeLocation returns when nothing
        // is stored.
        if (response.getHomeLocationText().equals(""))
            editor.putString(HOME_LOCATION, "none");
        else
            editor.putString(HOME_LOCATION, response.getHomeLocationText());
        editor.putString(CONTACT_NUMBER, response.getContactNumber());
        // The commit is synchronous, so the new role is already readable by getRole when the
        // cleared cache below is reloaded.
        editor.commit();
        // The next feature check loads the new role's map.
        configForRole = null;
    }

    public String getJwtToken() {
        return pref.getString(JWT_TOKEN, "");
    }


    public void setJwtToken(String jwt) {
        editor.putString(JWT_TOKEN, jwt);
        editor.commit();
    }



    public boolean getHasUddoktas() {
        return pref.getBoolean(HAS_UDDOKTAS, false);
    }

    public void setHasUddoktas(boolean flag) {
        editor.putBoolean(HAS_UDDOKTAS, flag);
        editor.commit();
    }

    /**
     * Parsed from the visit-config asset on the first call and reused for the life of this
     * instance.
     */
    private RoleMapper getConfigMap() {
        if (configMap == null) {
            String config = Operation.readJsonFileFromAsset(_context, "roles/role-visit-config-map.json");
            configMap = new RoleMapper(config);
        }
        return configMap;
    }

    /**
     * A config saved with setMyConfig wins. Otherwise the asset entry for the current role is
     * used, or RoleMapper's fixed fallback when the role has none, e.g. max_repeated_visit_count
     * -1 and acceptable_distance_from_uddokta 10. The default is computed on every call, even when
     * a saved value exists.
     */
    public Configs getMyConfig() {
        String defaultConfig = getConfigMap().getConfig(getRole());
        String myConfig = pref.getString(MY_CONFIG, defaultConfig);
        return new Gson().fromJson(myConfig, Configs.class);
    }

    public void setMyConfig(Configs myConfig) {
        editor.putString(MY_CONFIG, new Gson().toJson(myConfig));
        editor.commit();
    }


    public String getUserName() {
        return pref.getString(USER_NAME, "");
    }

    public String getUserToken() {
        // Falls back to "abcd" rather than an empty string when no token is stored.
        return pref.getString(USER_TOKEN, "abcd");
    }

    public void setUserToken(String token) {
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }

    public void updateTodaysDataEntry(long count) {
        editor.putLong("todayDataEntry", count);
        editor.commit();
    }

    public int getTodayDataEntry() {
        // Stored as a long and narrowed to int, so counts above Integer.MAX_VALUE wrap to negative
        // values.
        return (int) pref.getLong("todayDataEntry", 0);
    }

    public void updateThisMonthDataEntry(long count) {
        editor.putLong("thisMonthDataEntry", count);
        editor.commit();

    }

    public String getUserId() {
        return pref.getString(USER_ID, "none");
    }

    public void setUserId(String userId) {
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    public int getThisMonthDataEntry() {
        return (int) pref.getLong("thisMonthDataEntry", 0);
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    public String getRole() {
        // "TMO" is returned when no role has been stored yet.
        return pref.getString(ROLE, "TMO");
    }

    public Role getRoleEnum() {
        // valueOf is case-sensitive and throws IllegalArgumentException when the stored string is
        // not the exact name of a Role constant.
        return Role.valueOf(pref.getString(ROLE, Role.TMO.name()));
    }

    private RoleMapper getFeatureMap() {
        if (featureMap == null) {
            String roleFeatures = Operation.readJsonFileFromAsset(_context, "roles/role-feature-map.json");
            featureMap = new RoleMapper(roleFeatures);
        }
        return featureMap;
    }

    public boolean isFeaturePermitted(String feature) {
        // Routes every caller to the cached v2 lookup.
        return isFeaturePermitted_v2(feature);
    }

    /**
     * Parses the update JSON on every call. A feature listed for the role there overrides the
     * asset map; otherwise the asset map decides, and it returns false for unknown roles or
     * features.
     */
    public boolean isFeaturePermitted_v1(String feature) {
        //get Update JSON
        String update = MyApplication.getConfig().getString(MyApplication.getUPDATE_KEY());
        if (update != null && !update.isEmpty()) {
            //deserialize
            Gson gson = new Gson();
            Type typeTokens = new TypeToken<Map<String, Map<String, Boolean>>>() {
            }.getType();
            Map<String, Map<String, Boolean>> roleFeatures = gson.fromJson(update, typeTokens);
            Map<String, Boolean> features = roleFeatures.get(getRole());
            if (features != null && features.containsKey(feature)) {
                return features.get(feature);
            }
        }
        return getFeatureMap().checkFeaturePermission(getRole(), feature);
    }

    /**
     * The per-role map from the update JSON is loaded once per user and then kept until
     * setUserInfo stores a new user. Later changes to that JSON are not seen by this instance.
     * Features missing from it fall back to the asset map.
     */
    public boolean isFeaturePermitted_v2(String feature) {
        if (configForRole == null) {
            //get Update JSON
            String update = MyApplication.getConfig().getString(MyApplication.getUPDATE_KEY());
            if (update != null && !update.isEmpty()) {
                //deserialize
                Gson gson = new Gson();
                Type typeTokens = new TypeToken<Map<String, Map<String, Boolean>>>() {
                }.getType();
                Map<String, Map<String, Boolean>> roleFeatures = gson.fromJson(update, typeTokens);
                // A role missing from the update JSON leaves configForRole null, so only the asset
                // map answers until a later parse finds an entry.
                configForRole = roleFeatures.get(getRole());
            }
        }
        if (configForRole != null && configForRole.containsKey(feature)) {
            return configForRole.get(feature);
        } else
            return getFeatureMap().checkFeaturePermission(getRole(), feature);
    }

    private RoleMapper getFormMapper() {
        if (formMapper == null) {
            String roleFeatures = Operation.readJsonFileFromAsset(_context, "roles/role-audit-form-map.json");
            formMapper = new RoleMapper(roleFeatures);
        }
        return formMapper;
    }

    /**
     * Each ternary replaces the type when the role matches, case-insensitively, so a role outside
     * the eight listed keeps UDDOKTA. For example, role "dss" yields UDDOKTA_DSS. The form lookup
     * then uses the exact stored role string.
     */
    public String getUddoktaAuditForm() {
        AuditType auditType = AuditType.UDDOKTA;
        auditType = (getRole().equalsIgnoreCase("DSO")) ? AuditType.UDDOKTA_DSO : auditType;
        auditType = (getRole().equalsIgnoreCase("DSS")) ? AuditType.UDDOKTA_DSS : auditType;
        auditType = (getRole().equalsIgnoreCase("DH")) ? AuditType.UDDOKTA_DH : auditType;
        auditType = (getRole().equalsIgnoreCase("DM")) ? AuditType.UDDOKTA_DM : auditType;
        auditType = (getRole().equalsIgnoreCase("RSM")) ? AuditType.UDDOKTA_RSM : auditType;
        auditType = (getRole().equalsIgnoreCase("HQ")) ? AuditType.UDDOKTA_HQ : auditType;
        auditType = (getRole().equalsIgnoreCase("CH")) ? AuditType.UDDOKTA_CH : auditType;
        auditType = (getRole().equalsIgnoreCase("BDO")) ? AuditType.UDDOKTA_BDO_SALES : auditType;
        AuditType atype = auditType;
        return getAuditForm(atype);
    }

    public String getAuditForm(AuditType auditType) {
        // The form map is keyed by the exact role and by auditType.value(); it returns "" when
        // either key is missing.
        return getFormMapper().getAuditForm(getRole(), auditType.value());
    }

    public List<String> getAuditForms() {
        // Gives every form name listed for the role, in the map's iteration order, or an empty
        // list for an unknown role.
        return getFormMapper().getAuditForms(getRole());
    }

    public String getHomeLocation() {
        return pref.getString(HOME_LOCATION, "none");
    }

    public void setHomeLocation(String homeLocation) {
        editor.putString(HOME_LOCATION, homeLocation);
        // apply writes asynchronously, so a process killed right after this call may lose the
        // value.
        editor.apply();
    }

    public String getContactNumber() {
        return pref.getString(CONTACT_NUMBER, "");
    }

    /**
     * Keys share the file with the named keys above, so passing one of those strings replaces that
     * stored value.
     */
    public void setKVO(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getKVO(String key) {
        return pref.getString(key, "");
    }

    public String getLoginUsername() {
        return pref.getString(LOGIN_USERNAME, "");
    }

    public void setLoginUsername(String username) {
        editor.putString(LOGIN_USERNAME, username);
        editor.commit();
    }

    public Boolean isDeviceDataSent() {
        return pref.getBoolean(IS_DEVICE_DATA_SENT, false);
    }

    public void setDeviceDataSent(Boolean status) {
        editor.putBoolean(IS_DEVICE_DATA_SENT, status);
        editor.commit();
    }

    public String getDashboardLastUpdateDate() {
        return pref.getString(DASHBOARD_LAST_UPDATE_DATE, "");
    }

    /**
     * The value is stored as given, without parsing; callers must still handle or declare the
     * checked ParseException.
     */
    public void setDashboardLastUpdateDate(String value) throws ParseException {
        editor.putString(DASHBOARD_LAST_UPDATE_DATE, value);
        editor.commit();
    }

    public int getAssistedGPS() {
        return pref.getInt(ASSISTED_GPS, 0);
    }

    public void setAssistedGPS(int value) {
        editor.putInt(ASSISTED_GPS, value);
        editor.commit();
    }

    public Map<String, Integer> getLastKPIFilterLegacy() {
        Map<String, Integer> filter = new HashMap<>();
        try {
            // A missing key defaults to "{}", which Gson turns into an empty map. On a parse error
            // the exception is logged and the empty HashMap created above is returned.
            String json = pref.getString(LAST_KPI_FILTER, new JSONObject().toString());
            filter = new Gson().fromJson(json, new TypeToken<Map<String, Integer>>() {
            }.getType());
        } catch (Exception ex) {
            Log.e(PrefManager.class.getSimpleName(), ex.getMessage());
        }
        return filter;
    }

    public void setLastKPIFilterLegacy(Map<String, Integer> filter) {
        Gson gson = new Gson();
        String json = gson.toJson(filter);
        // Serialized with Gson under the key that the dashboard filter shares.
        editor.putString(LAST_KPI_FILTER, json).commit();
    }

    public Map<String, Integer> getLastDashboardFilterLegacy() {
        Map<String, Integer> filter = new HashMap<>();
        try {
            // Reads the same stored key as getLastKPIFilterLegacy.
            String json = pref.getString(LAST_DASHBOARD_FILTER, new JSONObject().toString());
            filter = new Gson().fromJson(json, new TypeToken<Map<String, Integer>>() {
            }.getType());
        } catch (Exception ex) {
            Log.e("SP", ex.getMessage());
        }
        return filter;
    }

    public void setLastDashboardFilterLegacy(Map<String, Integer> filter) {
        Gson gson = new Gson();
        String json = gson.toJson(filter);
        editor.putString(LAST_DASHBOARD_FILTER, json).commit();
    }

    public String getLastSubmission() {
        return pref.getString(LAST_SUBMISSION, "");
    }

    public void setLastSubmission(String timestamp) {
        editor.putString(LAST_SUBMISSION, timestamp).commit();
    }

    public int getSubmissionCount() {
        // -1 lets callers tell a count that was never stored from a stored zero.
        return pref.getInt(SUBMISSION_COUNT, -1);
    }

    public void setSubmissionCount(int value) {
        editor.putInt(SUBMISSION_COUNT, value).commit();
    }
}
