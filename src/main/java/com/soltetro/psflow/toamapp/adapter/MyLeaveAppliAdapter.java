/*
 * Fills a ListView with a user's leave applications, reusing convertView when the list offers one.
 * Each row shows the total days over a fixed second-line label, the date range and the purpose. It
 * also shows the status, coloured by its value. Dates arrive as yyyy-MM-dd and are shown as
 * yyyy-MMM-dd, so the month number becomes the locale's short month name.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.response.MyLeaveAppliResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyLeaveAppliAdapter extends BaseAdapter {

    private List<MyLeaveAppliResponse.Application> applications;
    private Context context;
    private SimpleDateFormat simpleDateFormat, simpleDateFormat2;
    /**
     * Shared by every getView call. If parsing fails, the dates left from the previous row are
     * shown, and on the first row null reaches format and throws.
     */
    private Date from = null, to = null;

    public MyLeaveAppliAdapter(List<MyLeaveAppliResponse.Application> applications, Context context) {
        this.applications = applications;
        this.context = context;
        this.simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        this.simpleDateFormat2= new SimpleDateFormat("yyyy-MMM-dd", Locale.getDefault());
    }
    @Override
    public int getCount() {
        return applications.size();
    }

    @Override
    public Object getItem(int position) {
        return applications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, since no other id is taken from the application.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyLeaveAppliResponse.Application application = applications.get(position);

        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.singleuserleaveapp, parent, false);
        }

        TextView tvNumberOfDays = convertView.findViewById(R.id.tvNumberOfDays);
        TextView tvFromAndTo = convertView.findViewById(R.id.tvFromAndTo);
        TextView tvLeaveDetails = convertView.findViewById(R.id.tvLeaveDetails);
        TextView tvStatus = convertView.findViewById(R.id.tvStatus);

        try {
            from = simpleDateFormat.parse(application.getFromDate());
            to = simpleDateFormat.parse(application.getTillDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The total days is followed by a line break and a fixed text label.
        tvNumberOfDays.setText(String.format("%s\n\u09a6\u09bf\u09a8", application.getTotalDays()));
        tvFromAndTo.setText(String.format("%s to %s", simpleDateFormat2.format(from), simpleDateFormat2.format(to)));
        tvLeaveDetails.setText(application.getPurposeDetail());
        tvStatus.setText(application.getStatus());

        // Only these three statuses set a colour. Any other keeps the colour left on a reused
        // view.
        switch (application.getStatus()) {
            case "APPROVED":
                tvStatus.setTextColor(Color.GREEN);
                break;

            case "REJECTED":
                tvStatus.setTextColor(Color.RED);
                break;

            case "PENDING":
                tvStatus.setTextColor(Color.BLUE);
                break;
        }

        return convertView;
    }
}
