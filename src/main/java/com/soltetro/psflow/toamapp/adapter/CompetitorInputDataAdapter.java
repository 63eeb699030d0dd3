/*
 * Shows one row per CompetitionInputModel, with its title and the item amount recorded for the
 * competitor last passed to setOrUpdateData. The plus and minus buttons never edit the row or the
 * model themselves: they work out the new absolute amount from the text now shown and hand it,
 * with the row position and the competitor's id and name, to the SendData callback. A row only
 * shows the new amount once its owner calls setOrUpdateData again, which replaces the list and
 * competitor and rebinds every row.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.databinding.PosmInputFieldBinding;
import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.Competitor;
import com.soltetro.psflow.toamapp.model.CompetitorInputData;

import java.util.ArrayList;
import java.util.List;

public class CompetitorInputDataAdapter extends RecyclerView.Adapter<CompetitorInputDataAdapter.MyViewHolder> {

    private List<CompetitionInputModel> competitionInputModels = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private Competitor competitor = new Competitor();
    private SendData sendData;


    public CompetitorInputDataAdapter(Context context, SendData sendData) {
        this.context = context;
        this.sendData = sendData;
    }

    public interface SendData {
        /**
         * increment is the new total amount for the row, not a step; position is the adapter
         * position captured when the row was bound.
         */
        void sendData(int position, int competitorId, String competitorName, int increment);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created once from the first parent's context, then reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        PosmInputFieldBinding posmInputFieldBinding = PosmInputFieldBinding.inflate(inflater, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(posmInputFieldBinding);
        // No holder is recycled, so each row keeps the views and click listeners bound for its own
        // position.
        myViewHolder.setIsRecyclable(false);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // Any exception, such as a non-numeric competitor id or value text, stops binding for this
        // row and is swallowed, leaving the row partly filled.
        try {
            CompetitionInputModel competitionInputModel = competitionInputModels.get(position);
            holder.binding.title.setText(competitionInputModel.getPosmName());


            // Only the first entry whose id matches is used; if none matches, the value view keeps
            // whatever text the layout gives it.
            for (CompetitorInputData competitorInputData : competitionInputModel.getCompetitorInputDataList()) {
                if (Integer.parseInt(competitor.getId()) == competitorInputData.getCompetitorId())
                {
                    holder.binding.value.setText(String.valueOf(competitorInputData.getItemAmount()));
                    break;
                }
            }

            holder.binding.increment.setOnClickListener(view -> {
                // Example: shown text "3" gives 4, which is sent as the new total.
                int increment = Integer.parseInt(holder.binding.value.getText().toString()) + 1;
                sendData.sendData(position, Integer.parseInt(competitor.getId()), competitor.getName(), increment);

            });
            holder.binding.decrement.setOnClickListener(view -> {

                // The amount never goes below zero: at "0" nothing is sent, at "1" the callback
                // gets 0.
                if (Integer.parseInt(holder.binding.value.getText().toString()) > 0) {
                    int increment = Integer.parseInt(holder.binding.value.getText().toString()) - 1;
                    sendData.sendData(position, Integer.parseInt(competitor.getId()), competitor.getName(), increment);
                }
            });


        } catch (Exception ex) {
        }

    }


    @Override
    public int getItemCount() {
        return competitionInputModels.size();
    }

    /**
     * Keeps the given list reference as is; notifyDataSetChanged rebinds all rows against the new
     * competitor.
     */
    public void setOrUpdateData(List<CompetitionInputModel> list, Competitor competitor) {
        this.competitionInputModels = list;
        this.competitor = competitor;
        notifyDataSetChanged();

    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        PosmInputFieldBinding binding;

        MyViewHolder(PosmInputFieldBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
