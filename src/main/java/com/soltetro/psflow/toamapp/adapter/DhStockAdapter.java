/*
 * Lists stock items, each with its name, stock quantity and a spinner for a requested quantity
 * filled from Operation.getPosmQtys(80). Choosing an entry writes its text into that item's
 * request quantity and stores the chosen index in myMap under the row position. Rebinding a row
 * sets the spinner back to that index. getUpdatePosmList returns the same list object the adapter
 * shows, so it carries the request quantities set so far.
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
import com.soltetro.psflow.toamapp.operation.Operation;
import com.soltetro.psflow.toamapp.response.DhStockResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DhStockAdapter extends RecyclerView.Adapter<DhStockAdapter.MyViewHolder> {


    private Context context;
    private List<DhStockResponse.PosmItem> posmItems = new ArrayList<DhStockResponse.PosmItem>();
    /**
     * Adapter position to chosen spinner index, used to restore a row's choice when it is bound
     * again.
     */
    private Map<Integer, Integer> myMap = new HashMap<>();


    public DhStockAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored list itself, including request quantities written by the spinner
     * listeners.
     */
    public List<DhStockResponse.PosmItem> getUpdatePosmList() {
        return posmItems;
    }

    /**
     * myMap is keyed by position, so it is cleared here and earlier selections do not apply to
     * the new list.
     */
    public void updateData(List<DhStockResponse.PosmItem> list) {
        this.posmItems = list;
        myMap.clear();
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txt;
        private Spinner spnrSelectQty;
        private TextView tvStockQty;

        MyViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.tv_InstalledItedmName);
            spnrSelectQty = itemView.findViewById(R.id.spnrSelectQty);
            tvStockQty = itemView.findViewById(R.id.tvStockAmount);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.installitem, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        holder.txt.setText(posmItems.get(position).getPosmName());
        holder.tvStockQty.setText(posmItems.get(position).getStockQuantity());

        // A new spinner adapter is set on every bind, so the spinner starts at its first entry
        // until the restore step below runs.
        ArrayAdapter spnrAdapter = new ArrayAdapter<>(context, R.layout.spiner_row, Operation.getPosmQtys(80));
        holder.spnrSelectQty.setAdapter(spnrAdapter);

        // A Spinner also reports its initial selection to this listener, so an item can get the
        // first entry as its request quantity without a tap.
        holder.spnrSelectQty.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                // position is the one captured at bind time; the selected entry's text becomes
                // this item's request quantity.
                posmItems.get(position).setRequestQty(parent.getSelectedItem().toString());
                myMap.put(position, index);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // restore the quantity previously chosen for this row
        try {
            // Rows never chosen keep the default first entry.
            if (myMap.containsKey(position)) {
                holder.spnrSelectQty.setSelection(myMap.get(position));
            }
        } catch (Exception ignored) {

        }


    }

    @Override
    public int getItemCount() {
        return posmItems.size();
    }
}
