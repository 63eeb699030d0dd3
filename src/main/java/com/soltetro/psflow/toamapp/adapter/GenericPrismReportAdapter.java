/*
 * Shows dashboard rows with a title, a target, an achievement and a progress bar for one period
 * filter (PD by default, or MTD or LTD). contentAll collects every row handed to setContent.
 * content is the shown list, rebuilt by updateContent from contentAll: zero-target rows are
 * optionally dropped, a single "No Data Found!" placeholder is used when nothing remains, and the
 * rest is sorted for the filter. setContent appends to contentAll rather than replacing it, so
 * callers reload by calling clearContent first.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.DashboardData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenericPrismReportAdapter extends RecyclerView.Adapter<GenericPrismReportAdapter.ViewHolder> {

    /**
     * Rows currently displayed, always a filtered and sorted copy built from contentAll.
     */
    private final List<DashboardData> content;
    /**
     * Every row received through setContent since the last clearContent.
     */
    private final List<DashboardData> contentAll;

    private DashboardData.DashboardFilter filter;

    public GenericPrismReportAdapter() {
        content = new ArrayList<>();
        contentAll = new ArrayList<>();

        filter = DashboardData.DashboardFilter.PD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.view_prism_report_row_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DashboardData dashboardData = content.get(position);
        holder.titleTextView.setText(dashboardData.getUI_TEMPLATE_NAME());

        // the "No Data Found!" placeholder row carries Integer.MAX_VALUE as its serial
        if (dashboardData.getUI_TEMPLATE_SERIAL().intValue() == Integer.MAX_VALUE) {
            holder.ratioBar.setVisibility(View.GONE);
            holder.acceptedPercentText.setVisibility(View.GONE);
            holder.achievedPercentText.setVisibility(View.GONE);
        } else {
            holder.ratioBar.setVisibility(View.VISIBLE);
            holder.acceptedPercentText.setVisibility(View.VISIBLE);
            holder.achievedPercentText.setVisibility(View.VISIBLE);

            // Any filter other than MTD or LTD falls through to the PD branch.
            if (filter == DashboardData.DashboardFilter.MTD) {
                // Progress is the percent truncated by intValue on a 0–100 scale. 87.9 shows as
                // 87, and values above 100 fill the bar.
                holder.ratioBar.setMax(100);
                holder.ratioBar.setProgress(dashboardData.achievementMTDPercent().intValue());
                holder.acceptedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getTARGET_MTD()));
                // If the percent prints as 87.5, this gives " (87.5 %)", which is appended after
                // the formatted achievement.
                String percentage = String.format(" (%s ", dashboardData.achievementMTDPercent()) + "%)";
                holder.achievedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getACHIEVEMENT_MTD()) + percentage);
            } else if (filter == DashboardData.DashboardFilter.LTD) {
                holder.ratioBar.setMax(100);
                holder.ratioBar.setProgress(dashboardData.achievementLTDPercent().intValue());
                holder.acceptedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getTARGET_LTD()));
                String percentage = String.format(" (%s ", dashboardData.achievementLTDPercent()) + "%)";
                holder.achievedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getACHIEVEMENT_LTD()) + percentage);
            } else {
                holder.ratioBar.setMax(100);
                holder.ratioBar.setProgress(dashboardData.achievementPDPercent().intValue());
                holder.acceptedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getTARGET_PD()));
                String percentage = String.format(" (%s ", dashboardData.achievementPDPercent()) + "%)";
                holder.achievedPercentText.setText(dashboardData.getThousandSeparatedFormat(dashboardData.getACHIEVEMENT_PD()) + percentage);
            }
        }
    }

    /**
     * Empties both lists without notifying, so the rows on screen stay until the next setContent
     * or setFilter rebuilds them.
     */
    public void clearContent() {
        content.clear();
        contentAll.clear();
    }

    /**
     * Null or empty input adds nothing but still rebuilds the shown list, which may then be just
     * the placeholder.
     */
    public void setContent(List<DashboardData> content, boolean skipZeros) {
        if (content != null && content.size() > 0)
            contentAll.addAll(content);

        updateContent(filter, skipZeros);
    }

    public void setFilter(DashboardData.DashboardFilter filter, boolean skipZeros) {
        // An unchanged filter returns at once, so a different skipZeros value is not applied here.
        if (filter == this.filter)
            return;

        this.filter = filter;
        updateContent(filter, skipZeros);
    }

    private void updateContent(DashboardData.DashboardFilter filter, boolean skipZeros) {
        content.clear();
        // With skipZeros set, the rows come from DashboardData.skipZeroTargets for the current
        // filter; otherwise all collected rows are used.
        List<DashboardData> dashboardDataList = !skipZeros ? contentAll : DashboardData.skipZeroTargets(contentAll, filter);

        // A single placeholder row keeps the list from showing empty; its serial makes
        // onBindViewHolder hide the bar and figures.
        if (dashboardDataList.size() <= 0)
            dashboardDataList = Arrays.asList(new DashboardData()
                    .setUI_TEMPLATE_NAME("No Data Found!")
                    .setUI_TEMPLATE_SERIAL(Integer.MAX_VALUE)
            );

        // Rows are ordered for the active filter by DashboardData.sortedList before the refresh.
        content.addAll(DashboardData.sortedList(filter, dashboardDataList));
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        public TextView achievedPercentText;
        public TextView acceptedPercentText;
        private ProgressBar ratioBar;

        public ViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.titleTextView);
            achievedPercentText = view.findViewById(R.id.achievedPercentText);
            acceptedPercentText = view.findViewById(R.id.acceptedPercentText);
            ratioBar = view.findViewById(R.id.ratioBar);
        }
    }
}
