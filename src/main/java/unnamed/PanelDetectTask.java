/*
 * Runs as a coroutine body that prepares a bitmap and runs panel detection on it. It picks a
 * maximum side length from mode and level and copies a HARDWARE bitmap to ARGB_8888 so its pixels
 * can be read. It then shrinks the image if needed, turns each pixel into a luma value, and also
 * keeps the 24-bit colour when mode is non-zero. Those arrays go to PanelDetector.detect, and the
 * result is logged with its timing and returned. invoke builds a fresh instance through create and
 * runs invokeSuspend on it; temporary bitmaps are recycled, and the passed-in bitmap is left as it
 * is.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

public final class PanelDetectTask extends SuspendLambda implements ComposeInvoker<Object, Object, Object> {
    public final int $mode;
    public final int $level;
    public final Bitmap $bitmap;
    public final boolean $darkBackground;
    public final float $minConfidence;
    public final boolean $useColor;

    public PanelDetectTask(int mode, int level, Bitmap bitmap, boolean darkBackground, float minConfidence, boolean useColor, Continuation completion) {
        super(2, completion);
        this.$mode = mode;
        this.$level = level;
        this.$bitmap = bitmap;
        this.$darkBackground = darkBackground;
        this.$minConfidence = minConfidence;
        this.$useColor = useColor;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PanelDetectTask(this.$mode, this.$level, this.$bitmap, this.$darkBackground, this.$minConfidence, this.$useColor, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new task with the same captured inputs, so no state carries over
        // between runs.
        return ((PanelDetectTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in on resume is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        long startTime = SystemClock.elapsedRealtime();
        // Mode 0 always uses 960; otherwise level 0 gives 720 and any other level gives 960.
        int maxSide = 960;
        int mode = this.$mode;
        if (mode != 0) {
            int defaultPreset = DetectionPresets.DEFAULT;
            int level = this.$level;
            maxSide = (level == 0 ? new DetectionPreset(720, 0.05f, 3, 3) : new DetectionPreset(960, 0.02f, 2, 4)).maxSide;
        }
        Bitmap original = this.$bitmap;
        Bitmap.Config config = original.getConfig();
        Bitmap.Config hardware = Bitmap.Config.HARDWARE;
        // Pixels of a HARDWARE bitmap cannot be read with getPixels, so such a bitmap is first
        // copied to ARGB_8888.
        Bitmap source = config == hardware ? original.copy(Bitmap.Config.ARGB_8888, false) : original;
        try {
            int longest = Math.max(source.getWidth(), source.getHeight());
            // Only shrinks, never enlarges: 1920 by 1080 with a limit of 960 gives a scale of 0.5
            // and a size of 960 by 540.
            float scale = longest > maxSide ? (float) maxSide / longest : 1.0f;
            int width = (int) ((float) Math.rint(source.getWidth() * scale));
            // Very thin images can round to zero, for example 4000 by 1 at 0.24 gives a height of
            // 0, so each side is clamped to at least 1.
            if (width < 1) {
                width = 1;
            }
            int height = (int) ((float) Math.rint(source.getHeight() * scale));
            if (height < 1) {
                height = 1;
            }
            // At scale 1 the rounded size equals the source size, so pixels are read straight from
            // the source without making a copy.
            Bitmap scaled = scale < 1.0f ? Bitmap.createScaledBitmap(source, width, height, true) : source;
            int count = width * height;
            int[] pixels = new int[count];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
            // The scaled copy is freed as soon as its pixels are in the array; the source is
            // handled in the finally block.
            if (scaled != source) {
                scaled.recycle();
            }
            int[] luma = new int[count];
            // The colour array exists only when mode is non-zero; mode 0 passes null to the
            // detector.
            int[] rgb = mode == 0 ? null : new int[count];
            // grayscale from the RGB channels, plus the raw colour when colour mode is on
            for (int index = 0; index < count; index++) {
                int pixel = pixels[index];
                // Weights 0.299, 0.587 and 0.114 apply to red, green and blue, then truncate; pure
                // red 255 gives 76.245, stored as 76.
                luma[index] = (int) ((0.114f * (pixel & 255)) + ((0.587f * ((pixel >> 8) & 255)) + ((0.299f * ((pixel >> 16) & 255)) + 0.0f)) + 0.0f);
                if (rgb != null) {
                    // The mask keeps the low 24 bits, dropping the alpha byte.
                    rgb[index] = pixel & 16777215;
                }
            }
            PanelDetection detection = PanelDetector.detect(luma, width, height, this.$darkBackground, this.$minConfidence, this.$level, rgb, this.$useColor, mode);
            Log.d("PanelDetector", "detect " + width + "x" + height + " boxes=" + detection.boxes.size() + " conf=" + detection.confidence + " fallback=" + detection.fallback + " " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            return detection;
        } finally {
            // Recycles the ARGB copy only when one was made, even if detection throws, and never
            // recycles the caller's bitmap.
            if (source != original) {
                source.recycle();
            }
        }
    }
}
