package com.rennorio.haircolorchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class HorizontalView extends Gallery {

    public HorizontalView(Context context) {
        super(context);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
