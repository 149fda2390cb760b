package unnamed;

import kotlin.jvm.functions.Function2;

/** The centre-seam test of PageView.cropGutter. */
public final class GutterDetector {
    private GutterDetector() {
    }

    /**
     * Whether column x of an image height rows high is a gutter: every step-th pixel that pixel
     * (x, y) gives is near white.
     */
    public static boolean isGutterColumn(int height, Function2<Integer, Integer, Integer> pixel, int step, int x) {
        for (int y = 0; y < height; y += step) {
            int p = pixel.invoke(x, y);
            int luma = (((p >> 16) & 255) * 299 + ((p >> 8) & 255) * 587 + (p & 255) * 114) / 1000;
            if (luma < 235) return false;
        }
        return true;
    }
}
