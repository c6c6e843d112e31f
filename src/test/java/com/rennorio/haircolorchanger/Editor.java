package com.rennorio.haircolorchanger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helpers: a photo, the editor opened on it, finger strokes on the paint view. */
final class Editor {
    private Editor() {
    }

    /** 200x150: a light grey-brown left half, a dark blue right half. */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawColor(Color.rgb(150, 120, 100));
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                b.setPixel(x, y, Color.rgb(30, 40, 90));
            }
        }
        return b;
    }

    /** Opens the editor as MainActivity does, with background tasks run at once. */
    static HairColorChangerActivity open(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<HairColorChangerActivity> c =
                Robolectric.buildActivity(HairColorChangerActivity.class, intent).setup();
        idle();
        return c.get();
    }

    static HairColorChangerActivity open() {
        MainActivity.bitmap = photo();
        return open(null);
    }

    /** The result screen: the editor, a stroke over part of the photo, then Next. */
    static HairColorChangerActivity result() {
        HairColorChangerActivity a = open();
        stroke((PaintView) a.findViewById(R.id.paintview), 20, 30, 80, 30);
        click(a, R.id.nextlinear);
        return a;
    }

    /** A tap on a row of a list that is on screen. */
    static void pick(HairColorChangerActivity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        assertTrue(list.isShown());
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        idle();
    }

    /** The bitmap an ImageView shows. */
    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(HairColorChangerActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static Bitmap draw(View v) {
        Bitmap screen = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(screen));
        return screen;
    }

    /** Drags the offset cursor so that the brush goes from (ax, ay) to (bx, by) of the photo. */
    static void stroke(PaintView v, float ax, float ay, float bx, float by) {
        draw(v);
        float p = 90 * v.getResources().getDisplayMetrics().density;
        float[] origin = {0, 0};
        new Matrix(v.getImageMatrix()).mapPoints(origin);
        float ox = origin[0] + p / 2, oy = origin[1] + p;
        float ex = ax + origin[0], ey = ay + origin[1];
        if (Math.abs(v.xt - ex) < p / 2 && Math.abs(v.yt - ey) < p / 2) {
            tap(v, ex + p, ey);
        }
        tap(v, ex, ey);
        touch(v, MotionEvent.ACTION_DOWN, ax + ox, ay + oy);
        for (int i = 1; i <= 10; i++) {
            touch(v, MotionEvent.ACTION_MOVE, ax + (bx - ax) * i / 10 + ox, ay + (by - ay) * i / 10 + oy);
        }
        touch(v, MotionEvent.ACTION_UP, bx + ox, by + oy);
        draw(v);
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
