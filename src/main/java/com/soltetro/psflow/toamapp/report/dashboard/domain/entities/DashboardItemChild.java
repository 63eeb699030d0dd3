/*
 * One named child row of a dashboard item, holding a wallet, a role and its own DashboardData,
 * mapped from JSON by Gson. A static helper ranks such rows by achievement percentage for a chosen
 * period filter.
 */
package com.soltetro.psflow.toamapp.report.dashboard.domain.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.DashboardData;

import java.util.Collections;
import java.util.List;

public class DashboardItemChild {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("data")
    @Expose
    private DashboardData data;

    /**
     * Sorts the given list in place, ascending by the percentage that calculatePercentage gives
     * for achievement against target, and returns that same list. Percentages of 80, 45 and 120
     * come out as 45, 80, 120. Collections.sort is stable, so equal percentages keep their input
     * order. The list must be modifiable and every child needs non-null data. A null filter makes
     * the switch throw NullPointerException.
     */
    public static List<DashboardItemChild> sortByFilter(List<DashboardItemChild> children, DashboardData.DashboardFilter filter) {
        switch (filter) {
            // Java checks the LTD and PD labels before falling back here, so any other filter
            // value sorts by the MTD figures even though default is written first.
            default:
                // Both percentages are recomputed on every comparison rather than cached.
                Collections.sort(children, (lhs, rhs) -> Double.compare(
                        (lhs.getData().calculatePercentage(lhs.getData().getACHIEVEMENT_MTD(), lhs.getData().getTARGET_MTD()).doubleValue()),
                        (rhs.getData().calculatePercentage(rhs.getData().getACHIEVEMENT_MTD(), rhs.getData().getTARGET_MTD()).doubleValue())));
                break;
            case LTD:
                Collections.sort(children, (lhs, rhs) -> Double.compare(
                        (lhs.getData().calculatePercentage(lhs.getData().getACHIEVEMENT_LTD(), lhs.getData().getTARGET_LTD()).doubleValue()),
                        (rhs.getData().calculatePercentage(rhs.getData().getACHIEVEMENT_LTD(), rhs.getData().getTARGET_LTD()).doubleValue())));
                break;
            case PD:
                Collections.sort(children, (lhs, rhs) -> Double.compare(
                        (lhs.getData().calculatePercentage(lhs.getData().getACHIEVEMENT_PD(), lhs.getData().getTARGET_PD()).doubleValue()),
                        (rhs.getData().calculatePercentage(rhs.getData().getACHIEVEMENT_PD(), rhs.getData().getTARGET_PD()).doubleValue())));
                break;
        }
        return children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public DashboardData getData() {
        return data;
    }

    public void setData(DashboardData data) {
        this.data = data;
    }

    /**
     * Wraps the string fields in single quotes and nests the toString of data.
     */
    @Override
    public String toString() {
        return "DashboardItemChild{" +
                "name='" + name + '\'' +
                ", wallet='" + wallet + '\'' +
                ", role='" + role + '\'' +
                ", data=" + data +
                '}';
    }
}
