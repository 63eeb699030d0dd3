/*
 * Lists InstalledPOSM items, one row each, with the item's name and a spinner of quantities up to
 * its installation limit, and writes the chosen quantity back into that item. A caller hands a
 * list to updateData, lets the user pick, then reads the same list back through getUpdatePosmList
 * to collect the choices. A map from position to spinner index is shared across binds so a
 * recycled row shows the pick made earlier for its position. updateData clears that map because
 * old positions no longer match the new list.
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
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.operation.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosmInstallAdapter extends RecyclerView.Adapter<PosmInstallAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first updateData call.
     */
    private List<InstalledPOSM> installedPOSMs = new ArrayList<>();
    /**
     * Keys are adapter positions and values are the spinner index last chosen at that position.
     */
    private Map<Integer,Integer> myMap = new HashMap<>();

    private Context context;
    public PosmInstallAdapter(Context context) {
        this.context = context;
    }

    public List<InstalledPOSM> getUpdatePosmList(){
        return installedPOSMs;
    }

    public void updateData(List<InstalledPOSM> infoList) {
        this.installedPOSMs=infoList;
        myMap.clear();
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt;
        private Spinner spnrSelectQty;

        MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_InstalledItedmName);
            spnrSelectQty = itemView.findViewById(R.id.spnrSelectQty);
        }
    }

    @NonNull
    @Override
    public PosmInstallAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.installableitem, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PosmInstallAdapter.MyViewHolder holder, int position) {

        int maxValue = 0;

        try{
            // The limit is held as text. If it is missing or not a whole number, the exception is
            // swallowed and the spinner is built from 0. For example, "4" gives 4 but "4.5" gives
            // 0.
            maxValue=Integer.parseInt(installedPOSMs.get(position).getMaxInstallationLimit());
        }catch (Exception e){}

        holder.txt.setText(installedPOSMs.get(position).getPOSMName());
        ArrayAdapter<String> attensationAdapter = new ArrayAdapter<>(context,R.layout.spiner_row, Operation.getPosmQtys(maxValue));
        holder.spnrSelectQty.setAdapter(attensationAdapter);

        holder.spnrSelectQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                InstalledPOSM posmModel = installedPOSMs.get(position);
                // The item keeps the selected entry's text, not its index. A spinner also reports
                // its first entry once it is laid out, so the item gets that value even when the
                // user never touches it.
                posmModel.setNumOfInstalledPOSM(parent.getSelectedItem().toString());
                myMap.put(position, i);


            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        try {
            // This runs after the new adapter is set, so the saved index points into this row's
            // own entries. Any failure here is ignored and the spinner stays on its default entry.
            if (myMap.containsKey(position))
                holder.spnrSelectQty.setSelection(myMap.get(position));
        } catch (Exception e) {


        }
    }


    @Override
    public int getItemCount() {
        return installedPOSMs.size();

    }
}
