package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.Competitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter listing competitor names. Positions match the list handed to updateData, so
 * the screen can index its own list with the selected position.
 */
public class CompetitorItemAdapter extends BaseAdapter {

    private final Context context;
    private List<Competitor> competitors = new ArrayList<>();

    /**
     * Starts empty; the list arrives later from Room or the server through updateData.
     */
    public CompetitorItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown competitors and redraws the spinner.
     */
    public void updateData(List<Competitor> competitors) {
        this.competitors = competitors;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return competitors.size();
    }

    @Override
    public Object getItem(int position) {
        return competitors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spiner_row, parent, false);
        }
        ((TextView) convertView).setText(competitors.get(position).getName());
        return convertView;
    }
}
