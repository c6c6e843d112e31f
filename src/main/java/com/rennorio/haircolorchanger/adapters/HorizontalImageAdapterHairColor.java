/*
 * Supplies the rows of a swatch list for one hair colour family. selectFamily maps a family index
 * from 0 to 19 to one image array and one matching array of "r,g,b" strings, stores both in static
 * fields, and notifies this adapter's observers. getCount and getView then read the static image
 * array, so every instance shows the family chosen last by any instance. getView inflates a row or
 * reuses a recycled one, sets the swatch image, and shows the second image only on the row whose
 * position equals selected. The public static mhashcolorsIds lets other code read the RGB string
 * for the same index.
 */
package com.rennorio.haircolorchanger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rennorio.haircolorchanger.R;

/**
 * Each instance holds its own hairImageId arrays, but selectFamily copies the chosen references
 * into static fields, so the state that decides what is shown belongs to the class, not to one
 * adapter.
 */
@SuppressWarnings("ALL")
public class HorizontalImageAdapterHairColor extends BaseAdapter {
    /**
     * Shared by every instance because it is static: calling selectFamily on any adapter changes
     * what all adapters of this class show. It is replaced wholesale by one of the hairImageId
     * arrays, so its own initial contents matter only until the constructor runs.
     */
    static int[] mImageIds = {
            R.drawable.blonde_1,
            R.drawable.blonde_2,
            R.drawable.blonde_3,
            R.drawable.blonde_4,
            R.drawable.blonde_5,
    };

    /**
     * Static and reassigned by selectFamily, so it always holds the RGB strings of the last family
     * chosen by any instance. Each entry is "r,g,b" in decimal, for example "253,170,59" is red
     * 253, green 170, blue 59. Index i is meant to pair with mImageIds[i].
     */
    public static String[] mhashcolorsIds = {
        "253,170,59",
            "255,205,145",
            "255,216,60",
            "255,176,91",
            "254,207,160",

    };
    /**
     * Same values as the initial mhashcolorsIds; selectFamily uses this one for position 9 so the
     * initial array can be overwritten without losing them.
     */
    public static String[] mhashcolorsIds0 = {
        "253,170,59",
            "255,205,145",
            "255,216,60",
            "255,176,91",
            "254,207,160",

    };
    /**
     * The numbered colour arrays are chosen by selectFamily. The number in each name matches the
     * hairImageId array it is paired with, not the pos value, so mhashcolorsIds1 is used for pos 2
     * ("Red pack") and mhashcolorsIds5 for pos 0.
     */
    public static String[] mhashcolorsIds1 = {
        "102,0,0",
        "153,0,0",
        "204,0,0",
        "255,0,0",
        "255,51,51"
    };
    public static String[] mhashcolorsIds2 = {
        "0,102,0",
        "0,153,0",
        "0,204,0",
        "0,255,0",
        "51,255,51",
    };
    public static String[] mhashcolorsIds3 = {
        "0,0,102",
        "0,0,153",
        "0,0,204",
        "0,0,255",
        "51,51,255",
    };
    public static String[] mhashcolorsIds4 = {
        "102,102,0",
        "153,153,0",
        "204,204,0",
        "255,255,0",
        "255,255,51",
    };
    public static String[] mhashcolorsIds5 = {
        "102,51,0",
        "153,76,0",
        "204,102,0",
        "255,128,0",
        "255,153,51",
    };
    public static String[] mhashcolorsIds6 = {
        "0,102,102",
        "0,153,153",
        "0,204,204",
        "0,255,255",
        "51,255,255",
    };
    public static String[] mhashcolorsIds7 = {"102,0,102",
        "153,0,153",
        "204,0,204",
        "255,0,255",
        "255,51,255",
    };
    public static String[] mhashcolorsIds8 = {
        "102,0,51",
        "153,0,76",
        "204,0,102",
        "255,0,127",
        "255,51,153",
    };
    public static String[] mhashcolorsIds9 = {
        "51,0,102",
        "76,0,153",
        "102,0,204",
        "127,0,255",
        "153,51,255",
    };
    public static String[] mhashcolorsIds10 = {
        "146,39,143",
            "163,63,161",
            "165,78,163",
            "175,97,173",
            "185,121,184",

    };
    /**
     * Used for pos 14, "Black", together with the black_ drawables. Its first three entries differ
     * by only a few units ("6,6,7", "10,10,10", "11,11,11") before jumping to "204,204,204".
     */
    public static String[] mhashcolorsIds11 = {
            "6,6,7",
            "10,10,10",
            "11,11,11",
            "204,204,204",
            "255,255,255"
    };
    public static String[] mhashcolorsIds12 = {
        "0,102,51",
        "0,153,76",
        "0,204,102",
        "0,255,128",
        "51,255,153",
    };
    public static String[] mhashcolorsIds13 = {
        "0,51,102",
        "0,76,153",
        "0,102,204",
        "0,128,255",
        "51,153,255",
    };

    public static String[] mhashcolorsIds15 = {
            "0,128,128",
            "18,144,144",
            "45,159,159",
            "81,179,179",
            "110,194,194",

    };
    public static String[] mhashcolorsIds16 = {
            "0,129,46",
            "22,154,69",
            "48,176,93",
            "82,188,119",
            "116,199,145",

    };
    public static String[] mhashcolorsIds17 = {
            "119,59,0",
            "150,79,8",
            "173,101,30",
            "184,119,56",
            "193,139,86",
    };
    public static String[] mhashcolorsIds18 = {
            "62,88,0",
            "91,124,12",
            "124,162,32",
            "150,187,60",
            "168,202,86",

    };
    public static String[] mhashcolorsIds19 = {
            "0,106,47",
            "12,142,70",
            "29,178,96",
            "54,199,119",
            "77,218,140"
    };
    public static String[] mhashcolorsIds20 = {
            "136,0,93",
            "165,14,117",
            "190,36,141",
            "204,64,160",
            "210,91,172",
    };
    public static String[] mhashcolorsIds21 = {
            "0,69,109",
            "8,96,147",
            "26,120,173",
            "53,145,198",
            "83,165,213",

    };
    public static String[] mhashcolorsIds22 = {
            "116,0,33",
            "148,13,51",
            "183,32,75",
            "201,60,100",
            "212,98,130",
    };
    public static String[] mhashcolorsIds23 = {
            "111,107,0",
            "146,141,9",
            "176,177,23",
            "192,187,47",
            "210,205,69",

    };
    public static String[] mhashcolorsIds24 = {
            "45,0,107",
            "62,6,138",
            "89,24,177",
            "114,48,204",
            "131,77,204",
    };
    public static String[] mhashcolorsIds25 = {
            "86,0,105",
            "114,6,137",
            "153,22,181",
            "181,44,210",
            "196,73,222"
    };
    public static String[] mhashcolorsIds26 = {
            "0,97,37",
            "8,137,57",
            "25,177,82",
            "44,209,106",
            "81,209,129"
    };
    public static String[] mhashcolorsIds27 = {
            "113,0,69",
            "136,13,88",
            "164,39,116",
            "174,65,132",
            "188,100,154"
    };
    public static String[] mhashcolorsIds28 = {
            "78,0,124",
            "99,16,146",
            "114,33,161",
            "136,59,180",
            "148,83,185"
    };
    public static String[] mhashcolorsIds29 = {
            "63,74,0",
            "95,109,10",
            "123,140,23",
            "134,149,46",
            "151,164,74"
    };
    public static String[] mhashcolorsIds30 = {
            "30,0,86",
            "51,14,118",
            "73,34,143",
            "101,63,171",
            "116,86,171"
    };
    public static String[] mhashcolorsIds31 = {
            "40,73,0",
            "69,116,13",
            "94,141,39",
            "115,157,66",
            "136,170,95"
    };
    public static String[] mhashcolorsIds32 = {
            "0,0,0",
            "32,32,32",
            "99,99,99",
            "124,124,124",
            "171,171,171"
    };
    /**
     * Same order as the pos values accepted by selectFamily and as the list in
     * HorizontalImageAdapterHairColorMain, so index 0 is "Copper pack" and maps to family 5.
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
    /**
     * The row position whose bg image getView shows. The default -1 matches no row, because
     * positions start at 0, so at first no row is marked. getView reads it on every call, and
     * nothing in this class redraws when it changes.
     */
    public int selected = -1;
    /**
     * Static, so every getView call of every instance overwrites it. It carries a holder only
     * within one getView call; the holder that belongs to each row is kept in that row view's tag.
     */
    private static ViewHolder holder;
    /**
     * Set in the constructor from the given context. getView calls it whenever it needs a fresh
     * row, so it must be set before the first getView.
     */
    private LayoutInflater l_Inflater;
    /**
     * Instance arrays of drawable ids, five per family. selectFamily points the static mImageIds
     * at one of them by assigning the reference, so the array itself is shared, not copied.
     */
    int[] hairImageId0 = new int[]{
            R.drawable.blonde_1,
            R.drawable.blonde_2,
            R.drawable.blonde_3,
            R.drawable.blonde_4,
            R.drawable.blonde_5,
    };
    int[] hairImageId1 = new int[]{
            R.drawable.mc_1_1,
            R.drawable.mc_1_2,
            R.drawable.mc_1_3,
            R.drawable.mc_1_4,
            R.drawable.mc_1_5,


    };
    int[] hairImageId2 = new int[]{
            R.drawable.mc_2_1,
            R.drawable.mc_2_2,
            R.drawable.mc_2_3,
            R.drawable.mc_2_4,
            R.drawable.mc_2_5,
    };
    int[] hairImageId3 = new int[]{
            R.drawable.mc_3_1,
            R.drawable.mc_3_2,
            R.drawable.mc_3_3,
            R.drawable.mc_3_4,
            R.drawable.mc_3_5,
    };
    int[] hairImageId5 = new int[]{
            R.drawable.mc_5_1,
            R.drawable.mc_5_2,
            R.drawable.mc_5_3,
            R.drawable.mc_5_4,
            R.drawable.mc_5_5,
    };
    int[] hairImageId6 = new int[]{
            R.drawable.mc_6_1,
            R.drawable.mc_6_2,
            R.drawable.mc_6_3,
            R.drawable.mc_6_4,
            R.drawable.mc_6_5,
    };
    int[] hairImageId7 = new int[]{
            R.drawable.mc_7_1,
            R.drawable.mc_7_2,
            R.drawable.mc_7_3,
            R.drawable.mc_7_4,
            R.drawable.mc_7_5,
    };
    int[] hairImageId8 = new int[]{
            R.drawable.mc_8_1,
            R.drawable.mc_8_2,
            R.drawable.mc_8_3,
            R.drawable.mc_8_4,
            R.drawable.mc_8_5,
    };

    int[] hairImageId9 = new int[]{
            R.drawable.mc_9_1,
            R.drawable.mc_9_2,
            R.drawable.mc_9_3,
            R.drawable.mc_9_4,
            R.drawable.mc_9_5,
    };
    int[] hairImageId10 = new int[]{
            R.drawable.mc_10_1,
            R.drawable.mc_10_2,
            R.drawable.mc_10_3,
            R.drawable.mc_10_4,
            R.drawable.mc_10_5,
    };
    /**
     * Used for pos 14 together with mhashcolorsIds11. It is the only family besides pos 9 whose
     * images are not mc_ drawables.
     */
    int[] hairImageId11 = new int[]{
            R.drawable.black_1,
            R.drawable.black_2,
            R.drawable.black_3,
            R.drawable.black_4,
            R.drawable.black_5,
    };
    int[] hairImageId15 = new int[]{
            R.drawable.mc_15_1,
            R.drawable.mc_15_2,
            R.drawable.mc_15_3,
            R.drawable.mc_15_4,
            R.drawable.mc_15_5,
    };
    int[] hairImageId16 = new int[]{
            R.drawable.mc_16_1,
            R.drawable.mc_16_2,
            R.drawable.mc_16_3,
            R.drawable.mc_16_4,
            R.drawable.mc_16_5,
    };
    int[] hairImageId17 = new int[]{
            R.drawable.mc_17_1,
            R.drawable.mc_17_2,
            R.drawable.mc_17_3,
            R.drawable.mc_17_4,
            R.drawable.mc_17_5,
    };
    int[] hairImageId19 = new int[]{
            R.drawable.mc_19_1,
            R.drawable.mc_19_2,
            R.drawable.mc_19_3,
            R.drawable.mc_19_4,
            R.drawable.mc_19_5,
    };
    /**
     * Five images, one for each colour string in mhashcolorsIds20.
     */
    int[] hairImageId20 = new int[]{
            R.drawable.mc_20_1,
            R.drawable.mc_20_2,
            R.drawable.mc_20_3,
            R.drawable.mc_20_4,
            R.drawable.mc_20_5,
    };
    int[] hairImageId21 = new int[]{
            R.drawable.mc_21_1,
            R.drawable.mc_21_2,
            R.drawable.mc_21_3,
            R.drawable.mc_21_4,
            R.drawable.mc_21_5,
    };
    int[] hairImageId22 = new int[]{
            R.drawable.mc_22_1,
            R.drawable.mc_22_2,
            R.drawable.mc_22_3,
            R.drawable.mc_22_4,
            R.drawable.mc_22_5,
    };

    int[] hairImageId24 = new int[]{
            R.drawable.mc_24_1,
            R.drawable.mc_24_2,
            R.drawable.mc_24_3,
            R.drawable.mc_24_4,
            R.drawable.mc_24_5,
    };
    int[] hairImageId26 = new int[]{
            R.drawable.mc_26_1,
            R.drawable.mc_26_2,
            R.drawable.mc_26_3,
            R.drawable.mc_26_4,
            R.drawable.mc_26_5,
    };

    /**
     * pos picks the colour family, as listed in selectFamily. Selection happens before the inflater
     * is created; this works because selectFamily only swaps arrays and notifies.
     */
    public HorizontalImageAdapterHairColor(Context context, int pos) {
        super();
        this.context = context;
        // Runs before l_Inflater is set. No observer can be registered on a newly built adapter
        // yet, so the notifyDataSetChanged inside selectFamily has no effect here.
        selectFamily(pos);
        l_Inflater = LayoutInflater.from(context);
    }

    /**
     * The pairing from pos to family is irregular: pos 0 loads family 5, pos 9 loads the blonde
     * family 0, and pos 14 loads family 11. The case order must therefore stay in step with
     * mColorsName and hairImageIdMain. A pos outside 0..19 matches no case, leaves both static
     * arrays as they were, and still notifies.
     */
    public void selectFamily(int pos) {
        switch (pos) {
            case 0:
                mImageIds = hairImageId5;
                mhashcolorsIds = mhashcolorsIds5;
                break;
            case 1:
                mImageIds = hairImageId22;
                mhashcolorsIds = mhashcolorsIds22;
                break;
            case 2:
                mImageIds = hairImageId1;
                mhashcolorsIds = mhashcolorsIds1;
                break;
            case 3:
                mImageIds = hairImageId24;
                mhashcolorsIds = mhashcolorsIds24;
                break;
            case 4:
                mImageIds = hairImageId17;
                mhashcolorsIds = mhashcolorsIds17;
                break;
            case 5:
                mImageIds = hairImageId7;
                mhashcolorsIds = mhashcolorsIds7;
                break;
            case 6:
                mImageIds = hairImageId8;
                mhashcolorsIds = mhashcolorsIds8;
                break;
            case 7:
                mImageIds = hairImageId26;
                mhashcolorsIds = mhashcolorsIds26;
                break;
            case 8:
                mImageIds = hairImageId9;
                mhashcolorsIds = mhashcolorsIds9;
                break;

            // Pairs hairImageId0 with mhashcolorsIds0. This brings back the same blonde images and
            // RGB strings that the static fields start with.
            case 9:
                mImageIds = hairImageId0;
                mhashcolorsIds = mhashcolorsIds0;
                break;

            case 10:
                mImageIds = hairImageId6;
                mhashcolorsIds = mhashcolorsIds6;
                break;
            case 11:
                mImageIds = hairImageId2;
                mhashcolorsIds = mhashcolorsIds2;
                break;
            case 12:
                mImageIds = hairImageId21;
                mhashcolorsIds = mhashcolorsIds21;
                break;
            case 13:
                mImageIds = hairImageId10;
                mhashcolorsIds = mhashcolorsIds10;
                break;

            case 14:
                mImageIds = hairImageId11;
                mhashcolorsIds = mhashcolorsIds11;
                break;
            case 15:
                mImageIds = hairImageId3;
                mhashcolorsIds = mhashcolorsIds3;
                break;
            case 16:
                mImageIds = hairImageId16;
                mhashcolorsIds = mhashcolorsIds16;
                break;
            case 17:
                mImageIds = hairImageId20;
                mhashcolorsIds = mhashcolorsIds20;
                break;
            case 18:
                mImageIds = hairImageId15;
                mhashcolorsIds = mhashcolorsIds15;
                break;
            case 19:
                mImageIds = hairImageId19;
                mhashcolorsIds = mhashcolorsIds19;
                break;


        }
        // Only observers of this instance are told. Another adapter of this class reads the new
        // static arrays the next time its getCount or getView runs, but it gets no notification of
        // its own.
        notifyDataSetChanged();
    }

    /**
     * Follows the current family, 5 for each.
     */
    public int getCount() {
        // Each family array has five entries, so this returns 5 after any selectFamily. Because it
        // reads the static array, the value follows whichever instance selected a family last.
        return mImageIds.length;
    }

    /**
     * Rows are not exposed as objects: getItem returns null and getItemId returns 0 for every
     * position, so an item id cannot tell rows apart. The position is the only key into mImageIds
     * and mhashcolorsIds.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * position must be below getCount(); otherwise mImageIds[position] throws
     * ArrayIndexOutOfBoundsException.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no row to recycle. The code inflates list_item and
        // stores both ImageViews in a holder set as the tag, so later reuse skips findViewById.
        if (convertView == null) {
            convertView = l_Inflater.inflate(R.layout.list_item, null);
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.icon);
            holder.imageview1 = convertView.findViewById(R.id.bg);
            convertView.setTag(holder);

        } else {
            // A recycled row. Its holder was attached by the branch above when the row was first
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.imageView.setImageResource(mImageIds[position]);
        // Both branches set visibility because a recycled row keeps the state it had at its
        // previous position. For example, with selected = 2, a row reused from position 2 to show
        // position 4 would otherwise still show bg.
        if (position == (selected)) {
            holder.imageview1.setVisibility(View.VISIBLE);
        } else {
            holder.imageview1.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * imageView is the R.id.icon swatch, and imageview1 is the R.id.bg marker that is shown or
     * hidden by comparing with selected.
     */
    private static class ViewHolder {
        ImageView imageView;

        ImageView imageview1;
    }
}
