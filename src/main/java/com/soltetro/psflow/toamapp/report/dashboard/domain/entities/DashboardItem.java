/*
 * Gson-mapped dashboard node that holds one DashboardData summary under the JSON key data and its
 * child rows under children.
 */
package com.soltetro.psflow.toamapp.report.dashboard.domain.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.DashboardData;

import java.util.List;

public class DashboardItem {
    /**
     * Expose only affects parsing when Gson is built with excludeFieldsWithoutExposeAnnotation. A
     * plain new Gson() still maps these fields through their SerializedName keys.
     */
    @SerializedName("data")
    @Expose
    private DashboardData data;
    @SerializedName("children")
    @Expose
    private List<DashboardItemChild> children;


    public DashboardData getData() {
        return data;
    }

    public void setData(DashboardData data) {
        this.data = data;
    }

    public List<DashboardItemChild> getChildren() {
        return children;
    }

    public void setChildren(List<DashboardItemChild> children) {
        this.children = children;
    }

    /**
     * Output nests the toString of data and of each child in the list.
     */
    @Override
    public String toString() {
        return "DashboardItem{" +
                "data=" + data +
                ", children=" + children +
                '}';
    }
}
