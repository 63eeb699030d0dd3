/*
 * Shows messages as cards with a two-line date, the body and a status icon. Clicking a card hands
 * that Message to the DeliverMessage callback. setMessageList replaces the list and redraws every
 * row.
 */
package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.Message;
import com.soltetro.psflow.toamapp.operation.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    private Context context;
    private List<Message> messageList = new ArrayList<>();
    private DeliverMessage deliverMessage;

    public MessageAdapter(Context context, DeliverMessage deliverMessage) {
        this.context = context;
        this.deliverMessage = deliverMessage;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }

    public interface DeliverMessage{
        void deliverMessage(Message message);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageDate, tvMessageBody;
        private ImageView ivMessageStatus;
        private CardView card;

        MyViewHolder(View v) {
            super(v);

            tvMessageDate = v.findViewById(R.id.tvMessageDate);
            tvMessageBody = v.findViewById(R.id.tvMessageBody);
            ivMessageStatus = v.findViewById(R.id.ivMessageStatus);
            card = v.findViewById(R.id.card);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_notification, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Message message = messageList.get(position);

        // The date text is shown only when DateUtil returns exactly two parts, placed on two
        // lines; null or any other length shows "Unknown".
        String[] str = DateUtil.getDateTimeFromString(message.getSendingDateTime());
        if(str != null && str.length== 2) {
            holder.tvMessageDate.setText(String.format("%s\n%s", str[0], str[1]));
        } else{
            holder.tvMessageDate.setText("Unknown");
        }

        holder.tvMessageBody.setText(message.getBody());

        // "received" and "new" get the unread styling and "opened" the read styling. Any other
        // status sets nothing, so a reused view keeps the colours and icon from its earlier row. A
        // null status makes the String switch throw a NullPointerException.
        switch (message.getStatus()){
            case "received":
            case "new":
                holder.ivMessageStatus.setImageResource(R.drawable.mail);
                holder.card.setBackgroundColor(Color.parseColor("#ecb390"));
                holder.tvMessageBody.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvMessageDate.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case "opened":
                holder.ivMessageStatus.setImageResource(R.drawable.mailopen);
                holder.card.setBackgroundColor(Color.parseColor("#fcf8e8"));
                holder.tvMessageBody.setTextColor(Color.BLACK);
                holder.tvMessageDate.setTextColor(Color.BLACK);
                break;
        }

        // The lambda captures this row's Message, so the callback gets the bound item even after
        // the list changes.
        holder.itemView.setOnClickListener((v)-> deliverMessage.deliverMessage(message));

    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }
}
