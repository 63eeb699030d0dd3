/*
 * Shows one row per company with its name and its visibility share as a percentage. refreshData
 * swaps in a new list and redraws every row.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.CompanyVisibility;

import java.util.ArrayList;
import java.util.List;

public class MarketVisibilityAdapter extends RecyclerView.Adapter<MarketVisibilityAdapter.MyViewHolder> {

    private Context context;
    private List<CompanyVisibility> list= new ArrayList<>();
    public MarketVisibilityAdapter(Context context) {
        this.context= context;
    }

    /**
     * Keeps the given list reference and rebinds all rows.
     */
    public void refreshData(List<CompanyVisibility> companyVisibilityList){
        list= companyVisibilityList;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_visibilityPercent, tv_CompanyName;

        MyViewHolder(View v) {
            super(v);

            tv_visibilityPercent = v.findViewById(R.id.tv_visibilityPercent);
            tv_CompanyName = v.findViewById(R.id.tv_CompanyName);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_visiblity_share, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        CompanyVisibility companyVisibility= list.get(position);
        holder.tv_CompanyName.setText(companyVisibility.getName());
        // "%%" prints a literal percent sign, so a share of 42.5 shows as "42.5%".
        holder.tv_visibilityPercent.setText(String.format("%s%%", companyVisibility.getSharePercentage()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
