/*
 * Holds one dashboard row: a template name and serial, plus target and achievement numbers for
 * three periods (PD, LTD and MTD), filled from JSON or through the fluent setters. Static helpers
 * filter lists of rows, either dropping active-uddokta rows for PD and LTD or dropping rows whose
 * targets are zero. mockData builds a fixed sample list through the same setters. Instance helpers
 * turn an achievement and target pair into a percent rounded to one decimal, and format numbers
 * with thousands separators.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class DashboardData extends Entity {

    /**
     * Period selector used by sortedList and by the two-argument skipZeroTargets.
     */
    public enum DashboardFilter {PD, LTD, MTD}

    /**
     * A filtered list is returned based on input filter;
     * for LTD and PD the "active uddokta" items are left out
     */
    public static Collection<? extends DashboardData> sortedList(DashboardFilter filter, List<DashboardData> list) {
        // For MTD, or any other value including null, the input list itself is returned rather
        // than a copy.
        if (filter == DashboardFilter.LTD || filter == DashboardFilter.PD) {
            List<DashboardData> filterList = new ArrayList<>();
            for (DashboardData dt : list) {
                // Every row's template name must be non-null here. Matching ignores case and
                // surrounding spaces, so "  Active Uddokta (CI+CO)" is left out.
                if (!dt.getUI_TEMPLATE_NAME().toLowerCase().trim().startsWith("active uddokta")) {
                    filterList.add(dt);
                }
            }
            list = filterList;
        }
        return list;
    }

    @Expose
    @SerializedName("ui_TEMPLATE_NAME")
    private String UI_TEMPLATE_NAME;

    @Expose
    @SerializedName("ui_TEMPLATE_SERIAL")
    private Number UI_TEMPLATE_SERIAL;

    @Expose
    @SerializedName("target_MTD")
    private Number TARGET_MTD;

    @Expose
    @SerializedName("achievement_MTD")
    private Number ACHIEVEMENT_MTD;

    @Expose
    @SerializedName("target_LTD")
    private Number TARGET_LTD;

    @Expose
    @SerializedName("achievement_LTD")
    private Number ACHIEVEMENT_LTD;

    @Expose
    @SerializedName("target_PD")
    private Number TARGET_PD;

    @Expose
    @SerializedName("achievement_PD")
    private Number ACHIEVEMENT_PD;


    /**
     * Gson builds instances through this no-arg constructor, so a numeric key missing from the
     * JSON stays 0 instead of null.
     */
    public DashboardData() {
        UI_TEMPLATE_SERIAL = 0;
        TARGET_MTD = 0;
        ACHIEVEMENT_MTD = 0;
        TARGET_LTD = 0;
        ACHIEVEMENT_LTD = 0;
        TARGET_PD = 0;
        ACHIEVEMENT_PD = 0;
    }

    public Number getUI_TEMPLATE_SERIAL() {
        return UI_TEMPLATE_SERIAL;
    }

    /**
     * Setters return this so a row can be built in one chain, as mockData does.
     */
    public DashboardData setUI_TEMPLATE_SERIAL(Number UI_TEMPLATE_SERIAL) {
        this.UI_TEMPLATE_SERIAL = UI_TEMPLATE_SERIAL;
        return this;
    }

    public String getUI_TEMPLATE_NAME() {
        return UI_TEMPLATE_NAME;
    }

    public DashboardData setUI_TEMPLATE_NAME(String UI_TEMPLATE_NAME) {
        this.UI_TEMPLATE_NAME = UI_TEMPLATE_NAME;
        return this;
    }

    public Number getTARGET_MTD() {
        // A null target reads as 0, so skipZeroTargets can call intValue without a null check. The
        // achievement getters have no such default; calculatePercentage handles their null
        // instead.
        return TARGET_MTD == null ? 0 : TARGET_MTD;
    }

    public DashboardData setTARGET_MTD(Number TARGET_MTD) {
        this.TARGET_MTD = TARGET_MTD;
        return this;
    }

    public Number getACHIEVEMENT_MTD() {
        return ACHIEVEMENT_MTD;
    }

    public DashboardData setACHIEVEMENT_MTD(Number ACHIEVEMENT_MTD) {
        this.ACHIEVEMENT_MTD = ACHIEVEMENT_MTD;
        return this;
    }

    public Number getTARGET_LTD() {
        return TARGET_LTD == null ? 0 : TARGET_LTD;
    }

    public DashboardData setTARGET_LTD(Number TARGET_LTD) {
        this.TARGET_LTD = TARGET_LTD;
        return this;
    }

    public Number getACHIEVEMENT_LTD() {
        return ACHIEVEMENT_LTD;
    }

    public DashboardData setACHIEVEMENT_LTD(Number ACHIEVEMENT_LTD) {
        this.ACHIEVEMENT_LTD = ACHIEVEMENT_LTD;
        return this;
    }

    public Number getTARGET_PD() {
        return TARGET_PD == null ? 0 : TARGET_PD;
    }

    public DashboardData setTARGET_PD(Number TARGET_PD) {
        this.TARGET_PD = TARGET_PD;
        return this;
    }

    public Number getACHIEVEMENT_PD() {
        return ACHIEVEMENT_PD;
    }

    public DashboardData setACHIEVEMENT_PD(Number ACHIEVEMENT_PD) {
        this.ACHIEVEMENT_PD = ACHIEVEMENT_PD;
        return this;
    }

    /**
     * Builds 29 rows with serials 0 to 28. Ten of them carry a non-zero target (serials 2 to 5 on
     * PD, 8 to 10 on MTD, and 13, 15 and 16 on LTD), so passing true returns just those ten.
     */
    public static List<DashboardData> mockData(boolean removeEmptyTargetItems) {
        List<DashboardData> list = new ArrayList<>();

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(0).setUI_TEMPLATE_NAME("Lifting"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(1).setUI_TEMPLATE_NAME("Refund"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(2).setUI_TEMPLATE_NAME("Cash In (CI)").setTARGET_PD(100000).setACHIEVEMENT_PD(7000));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(3).setUI_TEMPLATE_NAME("Cash Out (CO)").setTARGET_PD(1000000).setACHIEVEMENT_PD(300000));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(4).setUI_TEMPLATE_NAME("Total TXN (CI + CO)").setTARGET_PD(100).setACHIEVEMENT_PD(80));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(5).setUI_TEMPLATE_NAME("Shadhin Send (SS)").setTARGET_PD(100).setACHIEVEMENT_PD(20));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(6).setUI_TEMPLATE_NAME("Shadhin Receive (SR)"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(7).setUI_TEMPLATE_NAME("Total Shadhin (SS + SR)"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(8).setUI_TEMPLATE_NAME("Merchant Cash In (MCI)").setTARGET_MTD(1000).setACHIEVEMENT_MTD(900));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(9).setUI_TEMPLATE_NAME("Merchant Cash Out (MCO)").setTARGET_MTD(1000).setACHIEVEMENT_MTD(70));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(10).setUI_TEMPLATE_NAME("Total Merchant (MCI + MCO)").setTARGET_MTD(100).setACHIEVEMENT_MTD(20));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(11).setUI_TEMPLATE_NAME("Bill_Pay _BP"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(12).setUI_TEMPLATE_NAME("Total Txn. (CIO+SSR+MCIO+BP)"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(13).setUI_TEMPLATE_NAME("B2B Send (B2BS)").setTARGET_LTD(900).setACHIEVEMENT_LTD(80));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(14).setUI_TEMPLATE_NAME("B2B Receive (B2BR)"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(15).setUI_TEMPLATE_NAME("Total B2B (B2BS + B2BR)").setTARGET_LTD(100).setACHIEVEMENT_LTD(10));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(16).setUI_TEMPLATE_NAME("Strike rate").setTARGET_LTD(100).setACHIEVEMENT_LTD(90));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(17).setUI_TEMPLATE_NAME("Compliant Visit Uddokta Count-DSO"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(18).setUI_TEMPLATE_NAME("Compliant Visit %"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(19).setUI_TEMPLATE_NAME("DH + DSO Float-EOD"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(20).setUI_TEMPLATE_NAME("Uddokta Float-EOD"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(21).setUI_TEMPLATE_NAME("Uddokta Float-EOD"));

        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(22).setUI_TEMPLATE_NAME("Zero stock Uddokta count-EOD"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(23).setUI_TEMPLATE_NAME("Visibility share-TM"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(24).setUI_TEMPLATE_NAME("Active Uddokta (CI+CO). (1 Lac)"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(25).setUI_TEMPLATE_NAME("Active Uddokta (Shadhin). (1 Lac)"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(26).setUI_TEMPLATE_NAME("Customer Registration"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(27).setUI_TEMPLATE_NAME("Unique (pair:AG-CUST wise) Surving Customer by Uddokta"));
        list.add(new DashboardData().setUI_TEMPLATE_SERIAL(28).setUI_TEMPLATE_NAME("Customer Registration from Refer"));

        return removeEmptyTargetItems ? skipZeroTargets(list) : list;
    }


    /**
     * Any item whose LTD, PD and MTD targets are all zero will be removed
     *
     * @param list list of model which will be filtered
     * @return skipped and get filtered list
     */
    public static List<DashboardData> skipZeroTargets(List<DashboardData> list) {
        // Null or empty input is returned as given; otherwise a new list is built. Targets are
        // compared after intValue, which truncates, so a target of 0.4 counts as zero.
        if (list == null || list.isEmpty()) return list;

        List<DashboardData> filteredList = new ArrayList<>();

        for (DashboardData dashboardData : list) {
            if (dashboardData.getTARGET_LTD().intValue() == 0
                    && dashboardData.getTARGET_PD().intValue() == 0
                    && dashboardData.getTARGET_MTD().intValue() == 0) continue; // Target zero, skip the item.

            filteredList.add(dashboardData);
        }
        return filteredList;
    }


    /**
     * Any item contains zero target which is asked for will be removed
     *
     * @param list   list of model which will be filtered
     * @param filter which target zero will be checked
     * @return skipped and get filtered list
     */

    public static List<DashboardData> skipZeroTargets(List<DashboardData> list, DashboardFilter filter) {
        // Uses the same null and empty handling as the one-argument form, but checks only the
        // chosen period's target.
        if (list == null || list.isEmpty()) return list;

        List<DashboardData> filteredList = new ArrayList<>();

        for (DashboardData dashboardData : list) {
            if (filter == DashboardFilter.MTD) {
                if (dashboardData.getTARGET_MTD().intValue() != 0)
                    filteredList.add(dashboardData);
            } else if (filter == DashboardFilter.LTD) {
                if (dashboardData.getTARGET_LTD().intValue() != 0)
                    filteredList.add(dashboardData);
            } else {
                // Any filter other than MTD or LTD, including null, falls through to the PD check.
                if (dashboardData.getTARGET_PD().intValue() != 0)
                    filteredList.add(dashboardData);
            }
        }
        return filteredList;
    }


    /**
     * A null or non-positive target yields the Integer 0, which avoids dividing by zero, and a
     * null achievement counts as 0. For achievement 7000 and target 100000, the result is 7000 *
     * 100 / 100000 = 7.0.
     */
    public Number calculatePercentage(Number ach, Number target) {
        return (target == null || target.doubleValue() <= 0) ? 0 : (((ach == null ? 0 : ach.doubleValue()) * 100) / target.doubleValue());
    }

    public Number achievementLTDPercent() {
        Number percent = calculatePercentage(getACHIEVEMENT_LTD(), getTARGET_LTD());
        // The percent is printed with pattern #.0 and parsed back, which gives one decimal under
        // DecimalFormat's default half-even rounding. Achievement 80 over target 900 gives
        // 8.888..., formatted as "8.9" and returned as 8.9. A zero percent formats as ".0", which
        // still parses to 0.0.
        return new Double(getDecimalFormat().format(percent));
    }

    public Number achievementMTDPercent() {
        Number percent = calculatePercentage(getACHIEVEMENT_MTD(), getTARGET_MTD());
        // Follows the same rounding path on MTD values; achievement 900 over target 1000 gives
        // 90.0.
        return new Double(getDecimalFormat().format(percent));
    }

    public Number achievementPDPercent() {
        Number percent = calculatePercentage(getACHIEVEMENT_PD(), getTARGET_PD());
        // Follows the same path on PD values; achievement 300000 over target 1000000 gives 30.0.
        return new Double(getDecimalFormat().format(percent));
    }

    public DecimalFormat getDecimalFormat() {
        // Locale.US fixes '.' as the decimal separator, so the text parses back as a Double; a ','
        // separator would make new Double throw NumberFormatException. A new formatter is made on
        // every call.
        DecimalFormat formatter = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        return formatter;
    }

    public String getThousandSeparatedFormat(Number value) {
        // value must be non-null. The %,.0f pattern rounds to a whole number and groups thousands
        // with commas in US style, so 1234567.6 becomes "1,234,568".
        double dt_value = value.doubleValue();
        return String.format(Locale.US, "%,.0f", dt_value);
    }
}
