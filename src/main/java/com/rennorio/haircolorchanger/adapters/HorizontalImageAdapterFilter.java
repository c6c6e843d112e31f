package com.rennorio.haircolorchanger.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rennorio.haircolorchanger.R;

import java.util.ArrayList;

public class HorizontalImageAdapterFilter extends BaseAdapter {
    private final ArrayList<Bitmap> thumbnails;
    private final LayoutInflater l_Inflater;

    public HorizontalImageAdapterFilter(Context context, ArrayList<Bitmap> thumbnails) {
        this.thumbnails = thumbnails;
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return thumbnails.size();
    }

    public Object getItem(int position) {
        return thumbnails.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.filterlist_item, null);
        }
        ((ImageView) convertView).setImageBitmap(thumbnails.get(position));
        return convertView;
    }
}
