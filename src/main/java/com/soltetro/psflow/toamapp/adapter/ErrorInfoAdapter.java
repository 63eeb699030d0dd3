/*
 * Shows stored error messages in reverse of the order given, styling each row by its status value.
 * Status 0 shows bold text, a closed mail icon and the primary colour. Status 1 shows normal text,
 * an open mail icon and a white background. A tap flips the status and saves the row through the
 * database DAO on a background thread. The row is not rebound afterwards.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.ErrorInfo;
import com.soltetro.psflow.toamapp.offlinework.TMODatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ErrorInfoAdapter extends RecyclerView.Adapter<ErrorInfoAdapter.MyViewHolder> {

    private Context context;
    private List<ErrorInfo> errorList = new ArrayList<>();

    public ErrorInfoAdapter(Context context, List<ErrorInfo> errorList) {
        this.context = context;
        this.errorList = errorList;
        // Reverses the caller's list in place, since the same reference is kept, so its last
        // element shows first.
        Collections.reverse(this.errorList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.error_visits_rv, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ErrorInfo info = errorList.get(position);
        holder.message.setText(info.getError());
        // Only status 0 is bold and uses the closed icon, while only status 1 gets white. A status
        // of 2 would therefore show normal text and an open icon on the primary colour.
        holder.message.setTypeface(null, info.getStatus() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        holder.status.setImageResource(info.getStatus() == 0 ? R.drawable.mail : R.drawable.mailopen);
        holder.layout.setBackgroundColor(info.getStatus() == 1 ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.global__primary));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 becomes 1, and any other value becomes 0.
                info.setStatus(info.getStatus() == 0 ? 1 : 0);
                // The DAO write runs off the UI thread. No notify call follows, so the row keeps
                // its old styling until it is next bound.
                new Thread(() -> TMODatabase.getInstance(context).getDatasDao().updateError(info)).start();
            }
        });
    }

    @Override
    public int getItemCount() {
        return errorList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView message;
        private ImageView status;
        private LinearLayout layout;

        MyViewHolder(View v) {
            super(v);
            message = v.findViewById(R.id.message);
            status = v.findViewById(R.id.status);
            layout = v.findViewById(R.id.layout);
        }
    }

    public interface DeliverErrorInfo {
        void deliverErrorInfo(ErrorInfo info);
    }
}
