package com.rennorio.haircolorchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static int background(HairColorChangerActivity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void firstRunShowsHelpAndNewTagsAndTheNextRunDoesNot() {
        HairColorChangerActivity first = Editor.open();
        assertEquals(View.VISIBLE, first.findViewById(R.id.paintlinear).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tutoriial_toShown).getVisibility());
        assertEquals(R.drawable.feather_newtag, background(first, R.id.color_feather));
        assertEquals(R.drawable.opacity_newtag, background(first, R.id.color_opacity));

        HairColorChangerActivity next = Editor.open();
        assertEquals(View.INVISIBLE, next.findViewById(R.id.tutoriial_toShown).getVisibility());
        assertEquals(R.drawable.feather_newtag, background(next, R.id.color_feather));
    }

    @Test
    public void eachNewTagGoesOnceItsToolIsOpened() {
        HairColorChangerActivity a = Editor.open();
        Editor.stroke((PaintView) a.findViewById(R.id.paintview), 20, 40, 80, 40);
        Editor.click(a, R.id.hair_feather);
        assertEquals(R.drawable.feather, background(a, R.id.color_feather));
        a.onBackPressed();
        Editor.click(a, R.id.hair_opacity);
        assertEquals(R.drawable.opacity, background(a, R.id.color_opacity));

        HairColorChangerActivity next = Editor.open();
        assertEquals(R.drawable.feather, background(next, R.id.color_feather));
        assertEquals(R.drawable.opacity, background(next, R.id.color_opacity));
    }

    @Test
    public void helpOpensAndCrossClosesIt() {
        HairColorChangerActivity a = Editor.open();
        Editor.click(a, R.id.cross);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tutoriial_toShown).getVisibility());
        Editor.click(a, R.id.help_linear);
        GifWebView help = a.findViewById(R.id.tutoriial_toShown);
        assertEquals(View.VISIBLE, help.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cross).getVisibility());
        assertEquals("file:///android_asset/responsive/hair-cilor_final.html",
                shadowOf(help).getLastLoadedUrl());
        Editor.click(a, R.id.cross);
        assertEquals(View.INVISIBLE, help.getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.cross).getVisibility());
    }

    @Test
    public void backWithNothingOpenAsksBeforeExiting() {
        HairColorChangerActivity a = Editor.open();
        a.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are You Sure ? Do you want to exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Editor.idle();
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Editor.idle();
        assertTrue(a.isFinishing());
    }
}
