/*
 * Holds one history row view and fills its name, wallet and audit-count text views from an
 * MTDAuditHistory in bindView.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.mtd_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.MTDAuditHistory;

public class MTDAuditHistoryViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;

    public MTDAuditHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bindView(MTDAuditHistory mtdAuditHistory) {
        // The views are looked up on every bind rather than cached, so each rebind repeats three
        // findViewById calls.
        TextView tvUddoktaName = itemView.findViewById(R.id.textUddoktaName);
        TextView tvUddoktaNumber = itemView.findViewById(R.id.textUddoktaNumber);
        TextView tvAuditCount = itemView.findViewById(R.id.textAuditCount);

        tvUddoktaName.setText(mtdAuditHistory.getUddoktaName());
        tvUddoktaNumber.setText(mtdAuditHistory.getUddoktaWallet());
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        tvAuditCount.setText(String.valueOf(mtdAuditHistory.getAuditCount()));
    }
}
