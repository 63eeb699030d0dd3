/*
 * Feeds audit records into a RecyclerView, one row per ServerBody. Each row shows the uddokta name
 * found by the record's agent phone, the phone itself, the reformatted creation date and the sync
 * state. The owning fragment replaces both the list and the phone-to-name map through updateList.
 */
package com.soltetro.psflow.toamapp.audit_history.ui.daily_history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.post_body.ServerBody;

import java.util.List;
import java.util.Map;

public class DailyAuditHistoryAdapter extends RecyclerView.Adapter<DailyAuditHistoryViewHolder> {

  /**
   * The list is held by reference, so changes the fragment makes in place appear after the next
   * refresh.
   */
  private List<ServerBody> bodies;

  private Map<String, String> uddoktas;

  public DailyAuditHistoryAdapter(List<ServerBody> bodies, Map<String, String> uddoktas) {
    this.bodies = bodies;
    this.uddoktas = uddoktas;
  }

  @NonNull
  @Override
  public DailyAuditHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new DailyAuditHistoryViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_daily_audit_history, parent, false
            )
    );
  }

  @Override
  public void onBindViewHolder(@NonNull DailyAuditHistoryViewHolder holder, int position) {
    ServerBody currentBody = bodies.get(position);
    // A phone that is missing from the map yields a null name, which the holder replaces with
    // placeholder text.
    holder.bindView(
        uddoktas.get(currentBody.getAgentPhone()),
        currentBody.getAgentPhone(),
        Operation.getNewFormattedDate(currentBody.getCreate_date()),
        currentBody.getIsSynced()
    );
  }

  @Override
  public int getItemCount() {
    return bodies.size();
  }

  public void updateList(List<ServerBody> bodies, Map<String, String> uddoktas) {
    this.bodies = bodies;
    this.uddoktas = uddoktas;
    // Every row is redrawn, because the list and the map may both have been replaced as a whole.
    notifyDataSetChanged();
  }
}
