/*
 * Holds one audit history row and fills in its name, number, date and sync icon, putting
 * placeholder text in place of any null value.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.daily_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;

public class DailyAuditHistoryViewHolder extends RecyclerView.ViewHolder {

  private final View itemView;

  public DailyAuditHistoryViewHolder(@NonNull View itemView) {
    super(itemView);
    this.itemView = itemView;
  }

  public void bindView(String uddoktaName, String uddoktaNumber, String auditDate, int syncStatus) {
    // The views are looked up again on every bind instead of being kept in fields.
    TextView textUddoktaName = itemView.findViewById(R.id.textUddoktaName);
    TextView textUddoktaNumber = itemView.findViewById(R.id.textUddoktaNumber);
    TextView textAuditDate = itemView.findViewById(R.id.textAuditDate);
    ImageView imageSyncStatus = itemView.findViewById(R.id.imageSyncStatus);

    textUddoktaName.setText(uddoktaName == null ? "Name not found" : uddoktaName);
    textUddoktaNumber.setText(uddoktaNumber == null ? "Number not found" : uddoktaNumber);
    // The date is wrapped in parentheses, and a null date gets a placeholder in parentheses too.
    textAuditDate.setText(auditDate != null ? "(" + auditDate + ")" : "(Date not found)");

    // Only 0 counts as unsynced and shows the queued cloud. Every other value, such as the 1 set
    // after a successful send, shows the done cloud.
    if (syncStatus == 0) {
      imageSyncStatus.setBackgroundResource(R.drawable.ic_baseline_cloud_queue_24);
    } else {
      imageSyncStatus.setBackgroundResource(R.drawable.ic_baseline_cloud_done_24);
    }
  }
}
