package com.rennorio.haircolorchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * getNextStartedActivity takes the intent off the queue, so each call returns the pick that
     * this click started, and later checks see only what comes after it.
     */
    private Intent pickFromMain(Activity main) {
        main.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        return pick;
    }

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() throws Exception {
        Bitmap photo = Editor.photo();
        File file = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the picked file keeps the exact pixel values that are compared
            // below.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        // Delivers the result to the request that pickFromMain's intent made, as if the gallery
        // had returned this file.
        shadow.receiveResult(pickFromMain(main), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(HairColorChangerActivity.class.getName(), editor.getComponent().getClassName());
        HairColorChangerActivity activity = Editor.open(editor);
        Bitmap shown = ((PaintView) activity.findViewById(R.id.paintview)).paintbitmap;
        // The size must stay 200 by 150, and pixels near opposite corners must match, so the photo
        // is shown unscaled and unshifted.
        assertEquals(200, shown.getWidth());
        assertEquals(150, shown.getHeight());
        assertEquals(photo.getPixel(10, 10), shown.getPixel(10, 10));
        assertEquals(photo.getPixel(190, 140), shown.getPixel(190, 140));
    }

    @Test
    public void cancelledPickOrNoPictureStaysWithAToast() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        shadow.receiveResult(pickFromMain(main), Activity.RESULT_CANCELED, null);
        assertEquals("No photo was picked.", ShadowToast.getTextOfLatestToast());

        File text = folder.newFile("notes.txt");
        Files.write(text.toPath(), "not a picture".getBytes());
        // Clearing the toasts ensures that the check below sees a toast raised by the bad file,
        // not the one left from the cancelled pick.
        ShadowToast.reset();
        shadow.receiveResult(pickFromMain(main), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals("No photo was picked.", ShadowToast.getTextOfLatestToast());
        // Null means neither failure started the editor.
        assertNull(shadow.getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
