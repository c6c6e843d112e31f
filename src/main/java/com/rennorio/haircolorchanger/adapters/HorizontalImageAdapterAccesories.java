package com.rennorio.haircolorchanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rennorio.haircolorchanger.R;

public class HorizontalImageAdapterAccesories extends BaseAdapter {
    /**
     * Full images of the category in use: 0 sunglasses, 1 headbands, 2 necklaces, 3 earrings.
     */
    private static final int[][] images = {
            {R.raw.g1, R.raw.g2, R.raw.g3, R.raw.g4, R.raw.g5, R.raw.g6, R.raw.g7, R.raw.g8, R.raw.g9, R.raw.g10},
            {R.raw.h1, R.raw.h2, R.raw.h3, R.raw.h4, R.raw.h5, R.raw.h6, R.raw.h7, R.raw.h8, R.raw.h9, R.raw.h10},
            {R.raw.n1, R.raw.n2, R.raw.n3, R.raw.n4, R.raw.n5, R.raw.n6, R.raw.n7, R.raw.n8, R.raw.n9, R.raw.n10},
            {R.raw.e1, R.raw.e2, R.raw.e3, R.raw.e4, R.raw.e5, R.raw.e7, R.raw.e8, R.raw.e9, R.raw.e10},
    };
    private static final int[][] thumbs = {
            {R.raw.g1_t, R.raw.g2_t, R.raw.g3_t, R.raw.g4_t, R.raw.g5_t, R.raw.g6_t, R.raw.g7_t, R.raw.g8_t, R.raw.g9_t, R.raw.g10_t},
            {R.raw.h1_t, R.raw.h2_t, R.raw.h3_t, R.raw.h4_t, R.raw.h5_t, R.raw.h6_t, R.raw.h7_t, R.raw.h8_t, R.raw.h9_t, R.raw.h10_t},
            {R.raw.n1_t, R.raw.n2_t, R.raw.n3_t, R.raw.n4_t, R.raw.n5_t, R.raw.n6_t, R.raw.n7_t, R.raw.n8_t, R.raw.n9_t, R.raw.n10_t},
            {R.raw.e1_t, R.raw.e2_t, R.raw.e3_t, R.raw.e4_t, R.raw.e5_t, R.raw.e7_t, R.raw.e8_t, R.raw.e9_t, R.raw.e10_t},
    };
    public static int[] mImageIds = images[0];
    private final int[] thumbIds;
    private final LayoutInflater l_Inflater;

    public HorizontalImageAdapterAccesories(Context context, int category) {
        mImageIds = images[category];
        thumbIds = thumbs[category];
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return thumbIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.listview_item, null);
        }
        ((ImageView) convertView).setImageResource(thumbIds[position]);
        return convertView;
    }
}
