/*
 * Robolectric tests for saving and for a cancelled result. Saving is expected to write next_bitmap
 * as a single PNG in the "Hair Color Changer" folder on external storage, show a toast, and start
 * SaveActivity showing that picture, where back finishes the activity. A cancelled result only
 * shows a short "Canceled" toast.
 */
package com.rennorio.haircolorchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    @Test
    public void saveWritesThePngAndShowsIt() throws Exception {
        HairColorChangerActivity a = Editor.result();
        Bitmap picture = HairColorChangerActivity.next_bitmap;
        Editor.click(a, R.id.savelinear);

        File dir = new File(Environment.getExternalStorageDirectory(), "Hair Color Changer");
        // Exactly one PNG is expected, so the folder must hold no other PNG before the save.
        File[] saved = dir.listFiles((d, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertTrue(picture.sameAs(BitmapFactory.decodeStream(in)));
        }
        assertEquals("Picture Is Saved!", ShadowToast.getTextOfLatestToast());

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveActivity.class.getName(), next.getComponent().getClassName());
        // SaveActivity is built from the captured intent, so it receives whatever extras the save
        // passed along.
        Activity save = Robolectric.buildActivity(SaveActivity.class, next).setup().get();
        assertTrue(picture.sameAs(Editor.shown(save.findViewById(R.id.iv_imageView))));
        save.findViewById(R.id.ll_back).performClick();
        assertTrue(save.isFinishing());
    }

    @Test
    public void cancelledResultToastsCanceled() {
        HairColorChangerActivity a = Editor.open();
        // Request code 1 with result code 0, which is RESULT_CANCELED, and no data.
        a.onActivityResult(1, 0, null);
        assertEquals("Canceled", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
