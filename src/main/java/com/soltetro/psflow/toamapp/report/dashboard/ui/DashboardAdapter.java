/*
 * Feeds dashboard rows to a RecyclerView, keeping the full item list beside a filtered list that
 * rows are actually drawn from. The constructor and each update method store one input (items,
 * period filter or target-only flag) and then rebuild the filtered list through updateList, which
 * ends by asking the view to redraw everything. Each bound row receives its item plus the current
 * filter, so a filter change alters both which items show and which period's figures they display.
 */
package com.soltetro.psflow.toamapp.report.dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardViewHolder> {

    /**
     * Full list as last supplied; this class only reads it, inside updateList.
     */
    private List<DashboardItem> dashboardItems;
    /**
     * What the adapter counts and binds: either a new list of the items that passed the target
     * check, or the very same list object as dashboardItems.
     */
    private List<DashboardItem> filteredItems;
    private DashboardData.DashboardFilter filter;
    private Context context;
    private boolean isTargetOnly;

    public DashboardAdapter(List<DashboardItem> dashboardItems,
                            DashboardData.DashboardFilter filter,
                            boolean isTargetOnly) {
        this.dashboardItems = dashboardItems;
        this.filter = filter;
        this.isTargetOnly = isTargetOnly;
        updateList();
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept so the holder can build child views and load resources with
        // it.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_dashboard, parent, false);
        view.setTag(new DashboardViewHolder(context, view));
        return (DashboardViewHolder) view.getTag();
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        // Positions index the filtered list, not the full one.
        holder.bindView(filteredItems.get(position), filter);
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    public void updateDashboardItems(List<DashboardItem> dashboardItems) {
        this.dashboardItems = dashboardItems;
        updateList();
    }

    public void updateFilter(DashboardData.DashboardFilter filter) {
        this.filter = filter;
        updateList();
    }

    public void updateIsTargetOnly(boolean isTargetOnly) {
        this.isTargetOnly = isTargetOnly;
        updateList();
    }

    /**
     * Rebuilds filteredItems from the three stored inputs. In target-only mode an item stays when
     * its target for the chosen period is nonzero; for PD and LTD, items whose trimmed,
     * lower-cased template name begins with the given prefix are dropped too, while the default
     * branch (MTD or any other filter) checks only the MTD target. For example, under LTD an item
     * with TARGET_LTD 0 is removed even if its MTD target is 500.
     */
    private void updateList() {
        if (isTargetOnly) {
            List<DashboardItem> list = new ArrayList<>();
            for (DashboardItem item : dashboardItems) {
                switch (this.filter) {
                    case PD:
                        if (item.getData().getTARGET_PD().intValue() != 0 &&
                                !item.getData().getUI_TEMPLATE_NAME().trim().toLowerCase().startsWith("active uddokta (ci+co)")) {
                            list.add(item);
                        }
                        break;
                    case LTD:
                        if (item.getData().getTARGET_LTD().intValue() != 0 &&
                                !item.getData().getUI_TEMPLATE_NAME().trim().toLowerCase().startsWith("active uddokta (ci+co)")) {
                            list.add(item);
                        }
                        break;
                    default:
                        if (item.getData().getTARGET_MTD().intValue() != 0) {
                            list.add(item);
                        }
                        break;
                }
            }
            this.filteredItems = list;
        } else {
            // No copy is made, so the adapter shows whatever that list holds at the next notify.
            this.filteredItems = this.dashboardItems;
        }
        // A full refresh is signalled because the filtered list may have changed in any way.
        this.notifyDataSetChanged();
    }
}
