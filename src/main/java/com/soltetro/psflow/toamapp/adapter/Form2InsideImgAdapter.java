package com.soltetro.psflow.toamapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltetro.psflow.toamapp.R;
import com.soltetro.psflow.toamapp.model.ShopImageItem;
import com.soltetro.psflow.toamapp.operation.Operation;

import java.util.List;

/**
 * GridView adapter for the photo steps of the POSM form. Each cell shows one Base64 photo; the
 * sentinel item whose image string is "arif" is the camera tile the user taps to take a photo.
 */
public class Form2InsideImgAdapter extends BaseAdapter {

    private final List<ShopImageItem> items;
    private final Context context;

    /**
     * The list is kept by reference, so the screen adds or removes photos and then calls
     * notifyDataSetChanged.
     */
    public Form2InsideImgAdapter(List<ShopImageItem> items, Context context) {
        this.items = items;
        this.context = context;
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

    /**
     * The camera tile shows the shop placeholder; any other item shows its decoded photo.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String image = items.get(position).getBase64ImageString();
        if ("arif".equals(image)) {
            imageView.setImageResource(R.drawable.shopimg);
        } else {
            imageView.setImageBitmap(Operation.getBitmapFromString(image));
        }
        return imageView;
    }
}
