/*
 * Holds a form's rows plus a verify map of form-level settings, read and written with Jackson,
 * which ignores unknown JSON properties and omits nulls on output. Rows are looked up by key, and
 * the audit type, title and banner link are read from verify with fallbacks when entries are
 * missing. clear resets every row under a lock so the form can be refilled.
 */
package com.soltetro.psflow.toamapp.form.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AuditForm implements Serializable {

    private List<AuditFormRow> rows;
    private Map<String, Object> verify;
    /**
     * Used only by clear; the getters and setters take no lock.
     */
    private ReentrantLock _lock = new ReentrantLock();

    public Map<String, Object> getVerify() {
        return verify;
    }

    public void setVerify(Map<String, Object> verify) {
        this.verify = verify;
    }

    public List<AuditFormRow> getRows() {
        return rows;
    }

    public void setRows(List<AuditFormRow> rows) {
        this.rows = rows;
    }

    /**
     * Case-insensitive match returning the first row found; gives null for a null or empty key, no
     * rows, or no match.
     */
    public AuditFormRow getRowByKey(String key){
        AuditFormRow foundForm = null;
        if (key == null || key.isEmpty()) return foundForm;
        if (getRows() != null){
            for (AuditFormRow row : getRows()){
                if (row.getKey() != null  && row.getKey().equalsIgnoreCase(key)) {
                    foundForm = row;
                    break;
                }
            }
        }
        return foundForm;
    }

    /**
     * Uses Enum.valueOf, so the entry must be a constant name such as UDDOKTA_DSO; a string like
     * Uddokta-dso throws IllegalArgumentException. A missing map or entry gives None.
     */
    @JsonIgnore
    public AuditType getAuditType(){
        if (getVerify() != null){
            Object auditType = getVerify().get("auditType");
            if (auditType != null)
                return AuditType.valueOf(auditType.toString());
        }
        return AuditType.None;
    }

    @JsonIgnore
    public String getFormTitle(){
        String auditType = "";
        if (getVerify() != null){
            Object formTitle = getVerify().get("title");
            if (formTitle != null)
                return formTitle.toString();
        }
        return auditType;
    }

    @JsonIgnore
    public String getBannerImgLink(){
        String auditType = "";
        if (getVerify() != null){
            Object formTitle = getVerify().get("bannerImgLink");
            if (formTitle != null)
                return formTitle.toString();
        }
        return auditType;
    }

    public void clear() {
        if (getRows() == null) return;
        _lock.lock();
        // Each row loses its key pairs, placeholders and value but keeps its selected position and
        // created flag. Any exception stops the loop and is swallowed, and finally always releases
        // the lock.
        try {
            for (AuditFormRow row : getRows()) {
                row.getPlaceholderKeyPair().clear();
                row.setPlaceholders(new ArrayList<>());
                row.setValue(null);
            }
        }catch (Exception ignore){

        }finally {
            _lock.unlock();
        }
    }
}
