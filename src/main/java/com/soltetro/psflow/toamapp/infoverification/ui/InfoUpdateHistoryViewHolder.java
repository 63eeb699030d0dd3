/*
 * Holds one history row and fills it from plain values on each bindView call, looking up its text
 * and image views again every time. A null name, ID, NID/BRIS or date is replaced with fixed
 * placeholder text. Sync status 0 shows the queue icon and 1 the done icon. Any other value,
 * including the failed status 2, shows the off icon.
 */
package com.soltetro.psflow.toamapp.infoverification.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;

public class InfoUpdateHistoryViewHolder extends RecyclerView.ViewHolder {

    private final View itemView;

    public InfoUpdateHistoryViewHolder(View itemView) {
        super(itemView);

        // This field keeps the row view for bindView. It hides the public itemView inherited from
        // RecyclerView.ViewHolder but refers to the same view passed to super.
        this.itemView = itemView;
    }

    public void bindView(String name,
                         String beneficiaryID,
                         String nidBris,
                         String date,
                         int syncStatus) {

        // Content holders
        TextView textName = itemView.findViewById(R.id.textBeneficiaryName);
        TextView textBeneficiaryId = itemView.findViewById(R.id.textBeneficiaryId);
        TextView textNid = itemView.findViewById(R.id.textBeneficiaryNid);
        TextView textDate = itemView.findViewById(R.id.textSubmissionDate);

        // Status icon
        ImageView imageSyncStatus = itemView.findViewById(R.id.imageSyncStatus);

        // Name
        if (name == null)
            name = "Name not found";

        textName.setText(name);

        // Beneficiary Info
        beneficiaryID = beneficiaryID != null ? "BID: " + beneficiaryID : "Beneficiary ID not found";
        // A known ID gets a "BID: " prefix, while a missing one shows the placeholder alone with
        // no prefix.
        textBeneficiaryId.setText(beneficiaryID);

        nidBris = nidBris != null ? "NID/BRIS: " + nidBris : "NID/BRIS not found";
        textNid.setText(nidBris);

        // The placeholder is bracketed like a real date, so the row reads the same either way.
        date = date != null ? "(" + date + ")" : "(Date not found)";
        textDate.setText(date);

        // Sync status icon
        if (syncStatus == 0) {

            // Not synced
            imageSyncStatus.setBackgroundResource(R.drawable.ic_baseline_cloud_queue_24);

        } else if (syncStatus == 1) {

            // Synced
            imageSyncStatus.setBackgroundResource(R.drawable.ic_baseline_cloud_done_24);

        } else {

            // Failed to sync
            imageSyncStatus.setBackgroundResource(R.drawable.ic_baseline_cloud_off_24);
        }
    }
}
