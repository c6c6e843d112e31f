// Stand-in for the com.example.jony_filters filter library, written from its callers.
package com.example.jony_filters;

import android.graphics.Bitmap;

public class Mix_Filters {

    public static Bitmap getSlumberEffect(Bitmap bitmap, int pos) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        filter(px, pos);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    static void filter(int[] px, int pos) {
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            int r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
            int y = (77 * r + 151 * g + 28 * b) >> 8;
            int nr = r, ng = g, nb = b;
            switch (pos) {
                case 0: nr = ng = nb = y; break;
                case 1:
                    nr = (393 * r + 769 * g + 189 * b) / 1000;
                    ng = (349 * r + 686 * g + 168 * b) / 1000;
                    nb = (272 * r + 534 * g + 131 * b) / 1000;
                    break;
                case 2: nr = 255 - r; ng = 255 - g; nb = 255 - b; break;
                case 3: nr = r + 30; ng = g + 10; nb = b - 20; break;
                case 4: nr = r - 20; ng = g + 5; nb = b + 30; break;
                case 5: nr = (r - 128) * 3 / 2 + 128; ng = (g - 128) * 3 / 2 + 128; nb = (b - 128) * 3 / 2 + 128; break;
                case 6: nr = r + 40; ng = g + 40; nb = b + 40; break;
                case 7: nr = r * 7 / 10; ng = g * 7 / 10; nb = b * 7 / 10; break;
                case 8: nr = r / 64 * 85; ng = g / 64 * 85; nb = b / 64 * 85; break;
                case 9: nr = y + (r - y) * 2; ng = y + (g - y) * 2; nb = y + (b - y) * 2; break;
                case 10: nr = (y + r) / 2; ng = (y + g) / 2; nb = (y + b) / 2; break;
                case 11: nr = g; ng = b; nb = r; break;
                case 12: nr = b; ng = r; nb = g; break;
                case 13: nr = r * 3 / 4 + 48; ng = g * 3 / 4 + 40; nb = b * 3 / 4 + 24; break;
                case 14: nr = ng = nb = y > 127 ? 255 : 0; break;
                case 15: nr = r > 127 ? 255 - r : r; ng = g > 127 ? 255 - g : g; nb = b > 127 ? 255 - b : b; break;
                case 16: nr = 20 + y * 235 / 255; ng = 30 + y * 180 / 255; nb = 90 + y * 60 / 255; break;
                default: break;
            }
            px[i] = p & 0xFF000000 | clamp(nr) << 16 | clamp(ng) << 8 | clamp(nb);
        }
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
