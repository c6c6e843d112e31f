package com.rennorio.haircolorchanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rennorio.haircolorchanger.R;

public class HorizontalImageAdapterFrames extends BaseAdapter {
    public static int[] mImageIds = {R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h,
            R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o};
    static int[] thumbIds = {R.raw.a_thumb, R.raw.b_thumb, R.raw.c_thumb, R.raw.d_thumb, R.raw.e_thumb,
            R.raw.f_thumb, R.raw.g_thumb, R.raw.h_thumb, R.raw.i_thumb, R.raw.j_thumb, R.raw.k_thumb,
            R.raw.l_thumb, R.raw.m_thumb, R.raw.n_thumb, R.raw.o_thumb};
    /**
     * Row drawn with the selection background; -1 marks no row.
     */
    public int selected = -1;
    private final LayoutInflater l_Inflater;

    /**
     * pos is accepted but not used; every instance shows the full list of frames.
     */
    public HorizontalImageAdapterFrames(Context context, int pos) {
        l_Inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return mImageIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.list_item_frame, null);
        }
        convertView.<android.widget.ImageView>findViewById(R.id.icon).setImageResource(thumbIds[position]);
        convertView.findViewById(R.id.bg).setVisibility(position == selected ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
