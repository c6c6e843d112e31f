/*
 * Supplies the rows of a family picker, one row per colour family. Each row shows a sample image
 * from hairImageIdMain and a name from this class's mColorsName, both read at the same position.
 * getView inflates collage_background_list_item, or reuses a recycled row through the holder
 * stored in its tag.
 */
package com.rennorio.haircolorchanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorio.haircolorchanger.R;

public class HorizontalImageAdapterHairColorMain extends BaseAdapter {
    /**
     * Row order here must match mColorsName and the cases in
     * HorizontalImageAdapterHairColor.selectFamily; position i shows a sample of the family that
     * selectFamily(i) loads.
     */
    static int[] hairImageIdMain = {
            R.drawable.mc_5,
            R.drawable.mc_22,
            R.drawable.mc_1,
            R.drawable.mc_24,
            R.drawable.mc_17,
            R.drawable.mc_7,
            R.drawable.mc_8,
            R.drawable.mc_26,
            R.drawable.mc_9,
            R.drawable.blonde_1,
            R.drawable.mc_6_1,
            R.drawable.mc_2,
            R.drawable.mc_21,
            R.drawable.mc_10,
            R.drawable.black_1,
            R.drawable.mc_3,
            R.drawable.mc_16,
            R.drawable.mc_20,
            R.drawable.mc_15,
            R.drawable.mc_19,
    };

    /**
     * This class reads only its own copy of the names, so it and
     * HorizontalImageAdapterHairColor.mColorsName have to be edited together.
     */
    public static String[] mColorsName = {
            "Copper pack",
            "Burgundy",
            "Red pack",
            "Vibrant purple",
            "Brown pack",
            "Purple",
            "magenta",
            "neon Green",
            "ultra blue",
            "Blonde pack",
            "Uv turquoise",
            "Spring green",
            "Coral Blue",
            "Dark purple",
            "Black",
            "Royal blue",
            "hunter Green",
            "Red violet",
            "Tropical green",
            "Emerald green"
    };

    private Context context;
    private static ImageView imageView;
    private static ViewHolder holder;
    private LayoutInflater l_Inflater;

    public HorizontalImageAdapterHairColorMain(Context context, int pos) {
        super();
        this.context = context;
        l_Inflater = LayoutInflater.from(context);
    }

    /**
     * Returns 20. mColorsName must be at least this long, or setText in getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getCount() {
        return hairImageIdMain.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // No recycled row, so the code inflates one and caches its image and text views in a
        // tag-stored holder for later reuse.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.collage_background_list_item, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.icon);
            holder.color = convertView.findViewById(R.id.color);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image and name come from two parallel arrays at the same index, so adding a family means
        // inserting into both at the same position.
        holder.imageView.setImageResource(hairImageIdMain[position]);
        holder.color.setText(mColorsName[position]);
        return convertView;
    }


    private static class ViewHolder {
        ImageView imageView;
        TextView color;
    }
}
