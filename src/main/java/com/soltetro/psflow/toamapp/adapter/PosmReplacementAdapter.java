/*
 * Renders ReplacedPosm items as rows of name plus quantity spinner, where the spinner range is
 * derived from each item's maximum replace count. Selecting an entry stores its text through
 * setReplacedQty and records the index by position. The caller then reads the edited items back
 * from getReplacedPosmList. Calling updateData replaces the list and forgets every saved index
 * before redrawing.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.ReplacedPosm;
import com.soltetro.psflow.toamapp.operation.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosmReplacementAdapter extends RecyclerView.Adapter<PosmReplacementAdapter.MyViewHolder> {

    private List<ReplacedPosm> replacedPosmList = new ArrayList<>();
    /**
     * Position to selected spinner index, which survives view recycling but not a call to
     * updateData.
     */
    private Map<Integer,Integer> myMap = new HashMap<>();
    private Context context;

    public PosmReplacementAdapter(Context context) {
        this.context = context;
    }


    /**
     * The map is cleared because a saved index for position 2 would otherwise be applied to
     * whatever item is now at position 2.
     */
    public void updateData(List<ReplacedPosm> infoList) {
        this.replacedPosmList=infoList;
        myMap.clear();
        notifyDataSetChanged();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView posmName;
        private Spinner spnrSelectQty;

        MyViewHolder(View itemView) {
            super(itemView);
            posmName = itemView.findViewById(R.id.tv_InstalledItedmName);
            spnrSelectQty = itemView.findViewById(R.id.spnrSelectQty);
        }
    }

    @NonNull
    @Override
    public PosmReplacementAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.installableitem, parent, false);
        return new MyViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull PosmReplacementAdapter.MyViewHolder holder, int position) {


        int maxValue = 0;
        try{
            // If reading the count throws, the spinner is built from 0 instead.
            maxValue=replacedPosmList.get(position).getMaxReplaceCount();
        }catch (Exception e){}

        holder.posmName.setText(replacedPosmList.get(position).getPosmName());
        ArrayAdapter<String> attensationAdapter = new ArrayAdapter<>(context,R.layout.spiner_row, Operation.getPosmQtys(maxValue));
        holder.spnrSelectQty.setAdapter(attensationAdapter);


        holder.spnrSelectQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {

                // Writes the chosen entry's text into the item at the bound position and remembers
                // the index for later rebinds.
                replacedPosmList.get(position).setReplacedQty(parent.getSelectedItem().toString());
                myMap.put(position, i);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        try {
            // The saved index is applied after setAdapter, so it selects among the entries just
            // built for this row. Failures are ignored.
            if (myMap.containsKey(position))
                holder.spnrSelectQty.setSelection(myMap.get(position));
        } catch (Exception e) {


        }
    }

    @Override
    public int getItemCount() {
        return replacedPosmList.size();
    }


    /**
     * Returns the list passed to updateData, including any quantities set through the spinners.
     */
    public List<ReplacedPosm> getReplacedPosmList() {
        return replacedPosmList;
    }
}
