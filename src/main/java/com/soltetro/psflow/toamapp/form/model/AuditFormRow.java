/*
 * Models one form field: its key, title, answer value, validation error, type and dropdown
 * placeholders, serialized with Jackson. Fields marked JsonIgnore hold runtime state only: the
 * name-to-value map filled alongside placeholders, click and create listeners, the created flag,
 * the chosen item and its position, and a thumbnail. Most setters return the row so calls can be
 * chained.
 */
package com.soltetro.psflow.toamapp.form.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.it.soul.lab.sql.entity.Entity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AuditFormRow extends Entity implements Serializable {

    @JsonIgnore
    public static final String CANCELLED = "cancelled";

    private String key;
    private String title;
    private String value;
    private String error;
    private boolean required;
    private AuditFormRowType type = AuditFormRowType.TEXT;
    /**
     * This is a fixed-size list from Arrays.asList, so adding to it or removing from it throws
     * until setPlaceholders replaces it.
     */
    private List<String> placeholders = Arrays.asList(new String[]{"Your answer!"});
    private Integer editTextInputType = InputType.TYPE_CLASS_TEXT, editTextInputLength = -1;
    private Integer order;
    /**
     * Not serialized, so it starts null on a deserialized row; getPlaceholderKeyPair creates it on
     * first use.
     */
    @JsonIgnore
    private Map<String, Object> placeholderKeyPair;
    @JsonIgnore
    private OnClickListener onClickListener;
    @JsonIgnore
    private OnCreateListener onCreateListener;
    /**
     * Set true once placeholders have been loaded, as FetchRegionNumbers does after filling a
     * dropdown.
     */
    @JsonIgnore
    private boolean isCreated;
    @JsonIgnore
    private String selectedDisplayItem;
    /**
     * -1 means nothing is selected. In dropdowns built by FetchRegionNumbers, position 0 is the
     * title entry, so real choices start at 1.
     */
    @JsonIgnore
    private int selectedPosition = -1;

    @JsonIgnore
    private Bitmap thumbnail;

    public boolean isCreated() {
        return isCreated;
    }

    public void setCreated(boolean created) {
        isCreated = created;
    }

    public Integer getEditTextInputLength() {
        return editTextInputLength;
    }

    public void setEditTextInputLength(Integer editTextInputLength) {
        this.editTextInputLength = editTextInputLength;
    }

    public AuditFormRowType getType() {
        return type;
    }

    public AuditFormRow setType(AuditFormRowType type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public AuditFormRow setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getValue() {
        return value;
    }

    public AuditFormRow setValue(String value) {
        this.value = value;
        return this;
    }

    public String getError() {
        return error;
    }

    public AuditFormRow setError(String error) {
        this.error = error;
        return this;
    }

    public boolean isRequired() {
        return required;
    }

    public AuditFormRow setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public List<String> getPlaceholders() {
        return placeholders;
    }

    public AuditFormRow setPlaceholders(List<String> placeholders) {
        this.placeholders = placeholders;
        return this;
    }

    public void setOnClickListener(OnClickListener onItemClick) {
        this.onClickListener = onItemClick;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public OnCreateListener getOnCreateListener() {
        return onCreateListener;
    }

    public void setOnCreateListener(OnCreateListener onCreateListener) {
        this.onCreateListener = onCreateListener;
    }

    public String getKey() {
        return key;
    }

    public AuditFormRow setKey(String key) {
        this.key = key;
        return this;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Lazily creates an empty HashMap so callers can put into the result without a null check. The
     * same map is returned each time, so changes made through it persist on the row.
     */
    public Map<String, Object> getPlaceholderKeyPair() {
        if (placeholderKeyPair == null)//Temp map
            placeholderKeyPair = new HashMap<>();
        return placeholderKeyPair;
    }

    public Integer getEditTextInputType() {
        return editTextInputType;
    }

    public void setEditTextInputType(Integer editTextInputType) {
        this.editTextInputType = editTextInputType;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getSelectedDisplayItem() {
        return selectedDisplayItem;
    }

    public void setSelectedDisplayItem(String selectedDisplayItem) {
        this.selectedDisplayItem = selectedDisplayItem;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Called with the row whose control was used; FetchRegionNumbers uses it to pass a chosen
     * value down its chain.
     */
    public interface OnClickListener{
        void onClick(Context context, AuditFormRow row);
    }

    /**
     * Called when a row is set up; FetchRegionNumbers uses it to load the row's own options from
     * the server.
     */
    public interface OnCreateListener{
        void onCreate(Context context, AuditFormRow row);
    }
}
