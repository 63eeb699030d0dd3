/*
 * Feeds BeneficiaryInfoDTO entries to a RecyclerView, one item_daily_info_update_history row each,
 * by passing each entry's fields to InfoUpdateHistoryViewHolder.bindView. It keeps the list
 * reference it is given and counts rows from it, so the activity calls updateList after it
 * replaces its own list.
 */
package com.soltetro.psflow.toamapp.infoverification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.infoverification.data.entities.BeneficiaryInfoDTO;

import java.util.List;

public class InfoUpdateHistoryAdapter extends RecyclerView.Adapter<InfoUpdateHistoryViewHolder> {

    private List<BeneficiaryInfoDTO> infoDTOS;

    public InfoUpdateHistoryAdapter(List<BeneficiaryInfoDTO> infoDTOS) {

        this.infoDTOS = infoDTOS;
    }

    // Inflates the cell layout from xml when needed
    @Override
    public InfoUpdateHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_daily_info_update_history, parent, false);

        return new InfoUpdateHistoryViewHolder(view);
    }

    // Binds the data to the views in each cell
    @Override
    public void onBindViewHolder(InfoUpdateHistoryViewHolder holder, int position) {

        BeneficiaryInfoDTO info = infoDTOS.get(position);

        // Falls back to nameEnglish when name is null. If both are null, the holder shows its own
        // placeholder.
        String name = info.name != null ? info.name : info.nameEnglish;

        holder.bindView(name, info.beneficiaryID, info.nidBris, info.createDate, info.syncStatus);
    }

    // Total number of rows
    @Override
    public int getItemCount() {
        return infoDTOS.size();
    }

    // Update recyclerview data list
    public void updateList(List<BeneficiaryInfoDTO> list) {

        // The reference is replaced, not copied. notifyDataSetChanged rebinds every row, which
        // also picks up status changes made in place on the same list.
        infoDTOS = list;
        notifyDataSetChanged();
    }

}
