package com.rennorio.haircolorchanger;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.rennorio.haircolorchanger.adapters.HorizontalImageAdapterHairColor;
import com.rennorio.haircolorchanger.widget.ScrollSeek;

import Effects.Effects_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColourTest {
    private final Bitmap photo = Editor.photo();
    private HairColorChangerActivity a;
    private PaintView p;

    @Before
    public void openEditor() {
        a = Editor.open();
        p = a.findViewById(R.id.paintview);
    }

    private void tap(int id) {
        assertTrue(a.getResources().getResourceEntryName(id) + " is not on screen", a.findViewById(id).isShown());
        Editor.click(a, id);
    }

    private static void drag(View v, float fromX, float toX) {
        float y = v.getHeight() / 2f;
        Editor.touch(v, ACTION_DOWN, fromX, y);
        Editor.touch(v, ACTION_MOVE, (fromX + toX) / 2, y);
        Editor.touch(v, ACTION_MOVE, toX, y);
        Editor.touch(v, ACTION_UP, toX, y);
        Editor.idle();
    }

    private int alpha(int x, int y) {
        return p.canvasBitmap.getPixel(x, y) >>> 24;
    }

    private Bitmap softLight(int colour) {
        int[] px = new int[200 * 150];
        photo.getPixels(px, 0, 200, 0, 0, 200, 150);
        px = Effects_2.applySoftLight(Color.red(colour), Color.green(colour), Color.blue(colour), px);
        return Bitmap.createBitmap(px, 200, 150, Bitmap.Config.ARGB_8888);
    }

    /** The stroke layer's alpha at (x, y) mixes the hair colour over the photo. */
    private void assertMixed(int hair, Bitmap shown, int x, int y) {
        int k = alpha(x, y), ph = photo.getPixel(x, y);
        for (int s = 0; s <= 16; s += 8) {
            float want = ((hair >> s & 255) * k + (ph >> s & 255) * (255 - k)) / 255f;
            assertEquals("(" + x + "," + y + ") >>" + s, want, shown.getPixel(x, y) >> s & 255, 2);
        }
    }

    private float rowMass(int y) {
        float m = 0;
        for (int x = 0; x < 200; x++) {
            m += alpha(x, y) / 255f;
        }
        return m;
    }

    @Test
    public void colourToolsAskForHairFirst() {
        for (int id : new int[] {R.id.hair_color, R.id.hue_linear, R.id.hair_feather, R.id.hair_opacity}) {
            int toasts = ShadowToast.shownToastCount();
            tap(id);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Please Select Hair First.", ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((ViewFlipper) a.findViewById(R.id.vFlipper)).getDisplayedChild());
        }
    }

    @Test
    public void presetShadeRecoloursOnlyThePaintedHair() {
        Editor.stroke(p, 20, 40, 180, 40);
        tap(R.id.hair_color);
        Editor.pick(a, R.id.hairlist, 17); // Red violet
        int last = ((HorizontalView) a.findViewById(R.id.hairselectlist)).getAdapter().getCount() - 1;
        assertEquals(4, last);
        Editor.pick(a, R.id.hairselectlist, last);
        String[] rgb = HorizontalImageAdapterHairColor.mhashcolorsIds[last].split(",");
        Bitmap shade = softLight(Color.rgb(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2])));
        tap(R.id.applylinear); // keeps the shade and steps back to the families
        tap(R.id.backlinear);
        tap(R.id.nextlinear);
        Bitmap next = HairColorChangerActivity.next_bitmap;
        assertMixed(shade.getPixel(50, 40), next, 50, 40);
        assertMixed(shade.getPixel(150, 40), next, 150, 40);
        assertEquals(photo.getPixel(50, 120), next.getPixel(50, 120));
        assertEquals(photo.getPixel(150, 120), next.getPixel(150, 120));
    }

    @Test
    public void eachBrushSizePaintsAStrokeOfItsWidth() {
        int[] ids = {R.id.brush_size_1, R.id.brush_size_2, R.id.brush_size_3, R.id.brush_size_4, R.id.brush_size_5};
        int[] widths = {10, 15, 25, 35, 45};
        int[] xs = {185, 160, 127, 85, 32}; // vertical strokes side by side, 12 px apart
        for (int i = 0; i < 5; i++) {
            float before = rowMass(60);
            tap(ids[i]);
            Editor.stroke(p, xs[i], 10, xs[i], 110);
            // the blur spreads the stroke but keeps its mass: the alpha summed across it is its width
            assertEquals("brush_size_" + (i + 1), widths[i], rowMass(60) - before, 1);
        }
    }

    @Test
    public void clearedOrReplacedStrokeLayerTakesOnlyNewStrokes() {
        Editor.stroke(p, 20, 40, 180, 40);
        p.clearPaint();
        tap(R.id.paintlinear); // rebuilds the layer from the strokes that are left
        assertEquals(0, alpha(150, 40));
        p.setCanvasBitmapPathDraw(p.canvasBitmap);
        Editor.stroke(p, 20, 40, 180, 40); // lands on the new layer
        assertTrue(alpha(150, 40) > 200);
    }

    @Test
    public void eraserClearsPartOfTheHairAndUndoRedoIt() {
        Editor.stroke(p, 20, 40, 180, 40);
        tap(R.id.brush_size_5);
        tap(R.id.eraserlinear);
        Editor.stroke(p, 20, 40, 90, 40);
        assertEquals(0, alpha(50, 40));
        assertTrue(alpha(150, 40) > 200);
        p.onClickUndo();
        assertTrue(alpha(50, 40) > 200);
        p.onClickRedo();
        assertEquals(0, alpha(50, 40));
        p.onClickUndo();
        Editor.stroke(p, 20, 40, 90, 40); // the eraser still erases after an undo
        assertEquals(0, alpha(50, 40));
        tap(R.id.nextlinear);
        Bitmap next = HairColorChangerActivity.next_bitmap;
        assertEquals(photo.getPixel(50, 40), next.getPixel(50, 40));
        assertMixed(p.mainbitmap.getPixel(150, 40), next, 150, 40);
        assertTrue(Math.abs(Color.blue(next.getPixel(150, 40)) - Color.blue(photo.getPixel(150, 40))) > 20);
    }

    @Test
    public void ownColourFromThePickerRecoloursTheHair() {
        Editor.stroke(p, 20, 40, 180, 40);
        tap(R.id.hair_color);
        tap(R.id.color_pic_txt);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View field = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        Editor.touch(field, ACTION_DOWN, 60, 50);
        Editor.touch(field, ACTION_UP, 60, 50);
        Editor.idle();
        assertFalse(d.isShowing());
        // x 60 of 300 is hue 72, y 50 of 200 is saturation 0.75
        assertTrue(p.mainbitmap.sameAs(softLight(Color.HSVToColor(new float[] {72, 0.75f, 1}))));
    }

    @Test
    public void hueWheelAndButtonsTurnTheHairHue() {
        Editor.stroke(p, 20, 40, 180, 40);
        Bitmap before = p.mainbitmap.copy(Bitmap.Config.ARGB_8888, false);
        tap(R.id.hue_linear);
        ScrollSeek wheel = a.findViewById(R.id.scroll_seek);
        drag(wheel, 20, 220); // 20 steps of 10 px from 50
        assertEquals(70, wheel.getValue());
        assertFalse(p.mainbitmap.sameAs(before));
        assertTrue(p.mainbitmap.sameAs(ColorFilter.setHue(before, 252 - 180)));
        tap(R.id.scroll_button_plus);
        assertEquals(71, wheel.getValue());
        assertTrue(p.mainbitmap.sameAs(ColorFilter.setHue(before, 256 - 180))); // ceil(71 * 3.6)
        tap(R.id.scroll_button_minus);
        assertEquals(70, wheel.getValue());
        assertTrue(p.mainbitmap.sameAs(ColorFilter.setHue(before, 252 - 180)));
    }

    @Test
    public void opacityFadesTheHairIntoThePhoto() {
        Editor.stroke(p, 20, 40, 180, 40);
        Bitmap coloured = p.mainbitmap.copy(Bitmap.Config.ARGB_8888, false);
        tap(R.id.hair_opacity);
        View seek = a.findViewById(R.id.seek_opac);
        drag(seek, seek.getWidth() / 2f, -50);
        assertTrue(p.mainbitmap.sameAs(photo));
        drag(seek, seek.getWidth() / 2f, seek.getWidth() + 50);
        assertTrue(p.mainbitmap.sameAs(coloured));
        p.setColorAlpha(0); // the result layer's alpha: the screen shows what is saved
        float[] at = {50, 120};
        p.getImageMatrix().mapPoints(at);
        assertEquals(p.getsavingBitmap().getPixel(50, 120), Editor.draw(p).getPixel((int) at[0], (int) at[1]));
        assertNotEquals(photo.getPixel(50, 120), p.getsavingBitmap().getPixel(50, 120));
    }

    private int featherTo(float x) {
        tap(R.id.hair_feather);
        drag(a.findViewById(R.id.seek_feather), 100, x);
        Editor.draw(p);
        tap(R.id.applylinear);
        int partlyClear = 0; // rows across the stroke that are neither clear nor opaque
        for (int y = 0; y < 150; y++) {
            partlyClear += alpha(100, y) % 255 > 0 ? 1 : 0;
        }
        return partlyClear;
    }

    @Test
    public void higherFeatherSoftensTheStrokeEdge() {
        Editor.stroke(p, 20, 40, 180, 40);
        int low = featherTo(-50);
        int high = featherTo(1000);
        assertTrue(low + " vs " + high, low > 0 && high > 4 * low);
    }

    @Test
    public void backDropsAnUnappliedHueChange() {
        Editor.stroke(p, 20, 40, 180, 40);
        tap(R.id.nextlinear);
        Bitmap result = HairColorChangerActivity.next_bitmap.copy(Bitmap.Config.ARGB_8888, false);
        tap(R.id.backlinear);
        Bitmap before = p.mainbitmap.copy(Bitmap.Config.ARGB_8888, false);
        tap(R.id.hue_linear);
        tap(R.id.scroll_button_plus);
        assertFalse(p.mainbitmap.sameAs(before));
        tap(R.id.backlinear);
        assertTrue(p.mainbitmap.sameAs(before));
        tap(R.id.nextlinear);
        assertTrue(HairColorChangerActivity.next_bitmap.sameAs(result));
    }
}
