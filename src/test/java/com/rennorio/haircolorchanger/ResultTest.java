/*
 * Robolectric tests that drive the editor's result screen by view id and check the pictures it
 * holds. Each test starts from the activity Editor.result() returns, opens a panel (filters,
 * accessories or frames), picks an item by list position, and then applies it with applylinear or
 * drops it with back. The applied picture is read from the static
 * HairColorChangerActivity.next_bitmap, and previews are read from imgView or from drawings of the
 * editing views.
 */
package com.rennorio.haircolorchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.jony_filters.Mix_Filters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private HairColorChangerActivity a;
    private ImageView imgView;

    /**
     * Runs before every test, so each test gets its own activity from Editor.result() and imgView
     * is looked up again from it.
     */
    @Before
    public void openResult() {
        a = Editor.result();
        imgView = a.findViewById(R.id.imgView);
    }

    /** A finger tap at the middle of the view, as the screen routes it. */
    private void tap(int id) {
        View v = a.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // This is the view's centre in window coordinates: a view at (100, 300) sized 80 by 40 is
        // tapped at (140, 320).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
            // Going through the decor view lets the parents hit-test and intercept the touch on
            // its way, which calling performClick on the target view would skip.
            a.getWindow().getDecorView().dispatchTouchEvent(e);
            e.recycle();
        }
        Editor.idle();
    }

    private int centreColour(int rawId) {
        Bitmap b = BitmapFactory.decodeResource(a.getResources(), rawId);
        // Integer division picks the middle pixel: a 400 by 300 image is read at (200, 150).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void filterPreviewsAppliesAndBackDropsIt() {
        Bitmap edited = HairColorChangerActivity.next_bitmap;
        Editor.click(a, R.id.filterlinear);
        AdapterView<?> list = a.findViewById(R.id.hrv_filterList);
        assertTrue(list.isShown());
        assertEquals(16, list.getAdapter().getCount());
        Editor.click(a, R.id.applylinear); // no filter picked yet: the picture stays
        assertTrue(edited.sameAs(HairColorChangerActivity.next_bitmap));
        Editor.click(a, R.id.filterlinear);
        // Picking list position 7 is expected to preview getSlumberEffect with 8 in imgView before
        // anything is applied.
        Editor.pick(a, R.id.hrv_filterList, 7);
        Bitmap filtered = Mix_Filters.getSlumberEffect(edited, 8);
        assertTrue(filtered.sameAs(Editor.shown(imgView)));
        Editor.click(a, R.id.applylinear);
        assertTrue(filtered.sameAs(HairColorChangerActivity.next_bitmap));

        Editor.click(a, R.id.filterlinear);
        Editor.pick(a, R.id.hrv_filterList, 2);
        // A second preview, from position 2, must replace the applied picture in imgView, so the
        // back press below has something to undo.
        assertFalse(filtered.sameAs(Editor.shown(imgView)));
        a.onBackPressed();
        // assertSame requires the very next_bitmap object back in imgView, while next_bitmap
        // itself still holds the filtered picture.
        assertSame(HairColorChangerActivity.next_bitmap, Editor.shown(imgView));
        assertTrue(filtered.sameAs(HairColorChangerActivity.next_bitmap));
        Editor.click(a, R.id.filterlinear);
        Editor.click(a, R.id.applylinear); // the dropped preview is not applied
        assertTrue(filtered.sameAs(HairColorChangerActivity.next_bitmap));
    }

    @Test
    public void accessoryIsMergedIntoThePicture() {
        Editor.click(a, R.id.accesrieslinear);
        Editor.click(a, R.id.goggle);
        ZoomAdjuster editView = a.findViewById(R.id.editView);
        Bitmap plain = Editor.draw(editView);
        Editor.pick(a, R.id.accserieslist, 2);
        int colour = centreColour(R.raw.g3);
        int w = plain.getWidth(), h = plain.getHeight();
        assertEquals(colour, Editor.draw(editView).getPixel(w / 2, h / 2));
        // The plain centre must differ from the accessory's colour, or the check above could pass
        // without any accessory.
        assertNotEquals(colour, plain.getPixel(w / 2, h / 2));

        Editor.click(a, R.id.applylinear);
        Bitmap merged = HairColorChangerActivity.next_bitmap;
        assertEquals(colour, merged.getPixel(w / 2, h / 2));
        // Pixels 5 in from the left and right edges at mid height must match the plain drawing, so
        // the merged accessory covers the centre but not the full width.
        assertEquals(plain.getPixel(5, h / 2), merged.getPixel(5, h / 2));
        assertEquals(plain.getPixel(w - 5, h / 2), merged.getPixel(w - 5, h / 2));
    }

    @Test
    public void accessoryListShowsAgainOnSecondVisit() {
        View categories = a.findViewById(R.id.accesrieslinearcat);
        View list = a.findViewById(R.id.accserieslist);
        for (int visit = 1; visit <= 2; visit++) {
            Editor.click(a, R.id.accesrieslinear);
            tap(R.id.goggle);
            assertTrue("visit " + visit, list.isShown() && !categories.isShown());
            // Two back presses per visit are expected to leave the list and then the accessory
            // panel, so the second visit repeats the first from the start.
            a.onBackPressed();
            a.onBackPressed();
        }
    }

    @Test
    public void frameIsKeptAroundThePhoto() {
        Editor.click(a, R.id.frame_linear);
        View frameRelative = a.findViewById(R.id.frame_relative);
        Bitmap plain = Editor.draw(frameRelative);
        Editor.pick(a, R.id.frameslist, 2);
        Bitmap frame = BitmapFactory.decodeResource(a.getResources(), R.raw.c);
        assertTrue(frame.sameAs(Editor.shown(a.findViewById(R.id.frame_view))));

        Editor.click(a, R.id.applylinear);
        Bitmap framed = HairColorChangerActivity.next_bitmap;
        int w = plain.getWidth(), h = plain.getHeight();
        // Frame pixels are compared at scaled positions, (5, 200) against the left edge at mid
        // height and (200, 395) against three rows above the bottom centre, so the frame is
        // expected to stretch over the whole picture while the centre keeps the photo.
        assertEquals(frame.getPixel(5, 200), framed.getPixel(5, h / 2));
        assertNotEquals(frame.getPixel(5, 200), plain.getPixel(5, h / 2));
        assertEquals(frame.getPixel(200, 395), framed.getPixel(w / 2, h - 3));
        assertEquals(plain.getPixel(w / 2, h / 2), framed.getPixel(w / 2, h / 2));
    }

    @Test
    public void beforeAfterShowsThePhotoThenTheEdit() {
        Bitmap edited = HairColorChangerActivity.next_bitmap;
        assertFalse(edited.sameAs(MainActivity.bitmap));
        Editor.click(a, R.id.ab);
        assertTrue(MainActivity.bitmap.sameAs(Editor.shown(imgView)));
        Editor.click(a, R.id.ab);
        assertTrue(edited.sameAs(Editor.shown(imgView)));
    }
}
