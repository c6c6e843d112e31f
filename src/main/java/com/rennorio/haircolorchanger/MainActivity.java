package com.rennorio.haircolorchanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

public class MainActivity extends Activity {
    static final int PICK_PHOTO = 1;
    public static Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap picked = null;
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                picked = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                picked = null;
            }
        }
        if (picked == null) {
            Toast.makeText(this, "No photo was picked.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scaled down to fit the screen, keeping its shape.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float scale = Math.min(1f, Math.min((float) dm.widthPixels / picked.getWidth(),
                (float) dm.heightPixels / picked.getHeight()));
        bitmap = Bitmap.createScaledBitmap(picked, Math.max(1, Math.round(picked.getWidth() * scale)),
                Math.max(1, Math.round(picked.getHeight() * scale)), true);
        startActivity(new Intent(this, HairColorChangerActivity.class));
    }
}
