/*
 * Adapts a list of MTDAuditHistory items to a RecyclerView. onCreateViewHolder inflates one
 * item_mtd_audit_history row, and onBindViewHolder passes the item at that position to the
 * holder's bindView. updateList swaps in a whole new list and redraws every row.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.mtd_history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.MTDAuditHistory;

import java.util.List;

public class MTDAuditHistoryAdapter extends RecyclerView.Adapter<MTDAuditHistoryViewHolder> {

    /**
     * Holds the caller's list by reference, not a copy. It must not be null, because getItemCount
     * calls size() on it.
     */
    private List<MTDAuditHistory> auditHistoryList;

    public MTDAuditHistoryAdapter(List<MTDAuditHistory> auditHistoryList) {
        this.auditHistoryList = auditHistoryList;
    }

    @Override
    public MTDAuditHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        return new MTDAuditHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mtd_audit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MTDAuditHistoryViewHolder holder, int position) {
        holder.bindView(auditHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return auditHistoryList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<MTDAuditHistory> auditHistoryList) {
        this.auditHistoryList = auditHistoryList;
        // Without per-item change info every visible row rebinds; the SuppressLint only silences
        // the lint hint about this.
        notifyDataSetChanged();
    }
}
