// Stand-in for the colour picker library's dialog, written from its callers.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerDialog extends Dialog {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int W = 300;
    private static final int H = 200;
    private OnColorChangedListener listener;

    /**
     * initialColor is ignored in this stub, unlike the library's dialog, which opens set to that
     * colour.
     */
    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setContentView(new FieldView(context));
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        listener = l;
    }

    // Hue 0..360 across the width, saturation 1 (top) to 0 (bottom), brightness 1.
    private static int colorAt(float x, float y) {
        float cx = Math.max(0, Math.min(W - 1, x));
        float cy = Math.max(0, Math.min(H - 1, y));
        return Color.HSVToColor(new float[] {cx * 360f / W, 1f - cy / H, 1f});
    }

    private class FieldView extends View {
        private Bitmap bitmap;

        FieldView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int wSpec, int hSpec) {
            setMeasuredDimension(W, H);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
                for (int y = 0; y < H; y++) {
                    for (int x = 0; x < W; x++) {
                        bitmap.setPixel(x, y, colorAt(x, y));
                    }
                }
            }
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Lifting a finger reports the colour and closes the dialog here, while the library
            // reports only when its new-colour panel is clicked.
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                if (listener != null) listener.onColorChanged(colorAt(e.getX(), e.getY()));
                dismiss();
            }
            return true;
        }
    }
}
