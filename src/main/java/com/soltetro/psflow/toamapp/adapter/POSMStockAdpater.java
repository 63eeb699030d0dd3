/*
 * Fills a ListView with stock items, each row showing a 1-based serial, the item name and its
 * quantity, reusing convertView when one is passed in.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.response.POSMStockResponse;

import java.util.List;

public class POSMStockAdpater extends BaseAdapter {

    private Context context;
    private List<POSMStockResponse.Item> items;

    public POSMStockAdpater(Context context, List<POSMStockResponse.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView= LayoutInflater.from(context).inflate(R.layout.singlestockitem, parent, false);
        }

        TextView tv_Serial= convertView.findViewById(R.id.tv_Serial);
        TextView tv_InstalledItedmName= convertView.findViewById(R.id.tv_InstalledItedmName);
        TextView tvNoOfInstalledItem= convertView.findViewById(R.id.tvNoOfInstalledItem);

        // Serials start at 1, so position 0 shows "1. ".
        tv_Serial.setText(String.format("%s. ", String.valueOf(position+ 1)));
        tv_InstalledItedmName.setText(items.get(position).getPosm());
        // The quantity goes to setText exactly as the item returns it.
        tvNoOfInstalledItem.setText(items.get(position).getQty());

        return convertView;
    }
}
