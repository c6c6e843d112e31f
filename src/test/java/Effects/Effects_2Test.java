package Effects;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * W3C compositing formulas worked by hand for the colour Cs = (200, 120, 40) / 255 = (.784, .471, .157).
 * Each call also gets a backdrop 0x40202020 (Cb = .125 on each channel, alpha 0x40, which must be kept).
 * Run in Robolectric's sandbox only so that the native library is loaded by the same class loader as in the
 * editor tests: the JVM lets one library be loaded by one class loader, and surefire runs all classes in one JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class Effects_2Test {
    private static int[] pixels(int first) {
        return new int[] {first, 0x40202020};
    }

    @Test
    public void multiplyScalesEachChannel() {
        // 0x33*200/255 = 40, 0x66*120/255 = 48, 0x99*40/255 = 24; 32*(200, 120, 40)/255 = 25.1, 15.1, 5.0
        assertArrayEquals(new int[] {0xFF283018, 0x40190F05}, Effects_2.applyMultiply(200, 120, 40, pixels(0xFF336699)));
    }

    @Test
    public void overlayScreensLightAndMultipliesDarkBackdrops() {
        // Cb = 128/255 > .5: screen(Cs, 2Cb - 1 = 1/255) = 200 + 55/255, 120 + 135/255, 40 + 215/255 -> 200, 121, 41
        // Cb = 32/255 <= .5: 2 Cb Cs = 50.2, 30.1, 10.0
        assertArrayEquals(new int[] {0x80C87929, 0x40321E0A}, Effects_2.applyOverlay(200, 120, 40, pixels(0x80808080)));
    }

    @Test
    public void softLightFollowsAllThreeBranches() {
        // Cb = .502: R (Cs > .5) Cb + (2Cs - 1)(sqrt(Cb) - Cb) = .502 + .569 * .207 = .619 -> 158;
        //   G, B (Cs <= .5) Cb - (1 - 2Cs) Cb (1 - Cb) = .502 - .059 * .25 = .487 -> 124, .502 - .686 * .25 = .330 -> 84
        // Cb = .125 <= .25: R uses D = ((16Cb - 12)Cb + 4)Cb = .345: .125 + .569 * .219 = .250 -> 64;
        //   G .125 - .059 * .110 = .119 -> 30, B .125 - .686 * .110 = .050 -> 13
        assertArrayEquals(new int[] {0x809E7C54, 0x40401E0D}, Effects_2.applySoftLight(200, 120, 40, pixels(0x80808080)));
    }

    @Test
    public void colourBlendTakesHueFromColourAndLuminosityFromBackdrop() {
        // Lum(Cb) = .3*.2 + .59*.4 + .11*.6 = .362, Lum(Cs) = .530: Cs - .168 = (.616, .302, -.011);
        //   ClipColor (min < 0): L + (C - L) L / (L - min) = (.608, .304, 0) -> 155, 78, 0
        // Lum = .125: Cs - .405 = (.380, .066, -.248); clipped with L / (L - min) = .336: (.211, .105, 0) -> 54, 27, 0
        assertArrayEquals(new int[] {0xFF9B4E00, 0x40361B00}, Effects_2.applyColorBlend(200, 120, 40, pixels(0xFF336699)));
    }
}
