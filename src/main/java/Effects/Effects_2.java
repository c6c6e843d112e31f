/*
 * Declares native methods, each taking an RGB color and a pixel array and returning an int array;
 * the static initializer loads effectLib first.
 */
package Effects;

public class Effects_2 {

    static {
        System.loadLibrary("effectLib");
    }

    public static native int[] applyColorBlend(int red, int green, int blue, int[] pixels);

    public static native int[] applyOverlay(int red, int green, int blue, int[] pixels);

    public static native int[] applyMultiply(int red, int green, int blue, int[] pixels);

    public static native int[] applySoftLight(int red, int green, int blue, int[] pixels);


}
