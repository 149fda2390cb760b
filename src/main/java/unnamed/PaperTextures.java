/*
 * Supplies paper background textures and tints colors to match them. Each entry in textures pairs
 * an asset path with a display label. loadBitmap decodes the asset for an index once and serves
 * later calls from bitmapCache, whose reads and writes are synchronized on the map. tint blends a
 * color toward a chosen row of tintTable by a strength from 0 to 100.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PaperTextures {
    public static final ExecutorService decodeExecutor;
    /**
     * Holds 13 RGB rows, as many as there are textures; tint clamps its row index to 0..12 to stay
     * inside them.
     */
    public static final int[][] tintTable;
    public static final Pair[] textures = {new Pair("textures/paper_cotton.webp", "棉纸（细纹）"), new Pair("textures/paper_cotton2.webp", "棉纸（粗纹）"), new Pair("textures/paper_kraft.webp", "牛皮纸"), new Pair("textures/paper_kraft2.webp", "牛皮纸2"), new Pair("textures/paper_kraft_box.webp", "牛皮纸盒"), new Pair("textures/paper_sketch.webp", "素描纸"), new Pair("textures/paper_xuan.webp", "宣纸"), new Pair("textures/paper_cream.webp", "米白纤维"), new Pair("textures/paper_woodfree.webp", "道林纸"), new Pair("textures/paper_laid.webp", "罗纹纸"), new Pair("textures/paper_newsprint.webp", "新闻纸"), new Pair("textures/paper_oldpage.webp", "仿旧书页"), new Pair("textures/paper_real.webp", "书卷纸")};
    public static final HashMap bitmapCache = new HashMap();
    public static final HashSet loadedTextures = new HashSet();

    static {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        decodeExecutor = executorService;
        tintTable = new int[][]{new int[]{245, 236, 216}, new int[]{246, 234, 214}, new int[]{246, 185, 117}, new int[]{243, 175, 112}, new int[]{245, 205, 159}, new int[]{240, 239, 234}, new int[]{246, 243, 233}, new int[]{246, 245, 238}, new int[]{247, 245, 241}, new int[]{246, 243, 235}, new int[]{246, 245, 237}, new int[]{245, 235, 204}, new int[]{247, 246, 239}};
    }

    public static Bitmap loadBitmap(Context context, int i) {
        // Out-of-range indices are clamped, so 20 loads the last texture and -3 the first.
        int iCoerceInInt = RangesKt.coerceIn(i, 0, textures.length - 1);
        HashMap map = bitmapCache;
        Bitmap bitmap;
        synchronized (map) {
            bitmap = (Bitmap) map.get(Integer.valueOf(iCoerceInInt));
        }
        if (bitmap != null) {
            return bitmap;
        }
        // Decoding runs outside the lock, so two callers that miss at the same time may each
        // decode, and the later put keeps its bitmap.
        Bitmap bitmap2;
        try (InputStream inputStream = context.getAssets().open((String) textures[iCoerceInInt].getFirst())) {
            bitmap2 = BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Log.e("PaperTexture", "decode failed: " + textures[iCoerceInInt].getFirst(), e);
            bitmap2 = null;
        }
        // A failed or null decode is not cached, so the next call tries the asset again.
        if (bitmap2 != null) {
            HashMap map2 = bitmapCache;
            synchronized (map2) {
                map2.put(Integer.valueOf(iCoerceInInt), bitmap2);
            }
        }
        return bitmap2;
    }

    /**
     * The alpha of i is dropped and the result is opaque; strength i3 is clamped to 0..100 and
     * scaled to 0..1.
     */
    public static int tint(int i, int i2, int i3) {
        int[] iArr = tintTable[RangesKt.coerceIn(i2, 0, 12)];
        float fCoerceInInt = RangesKt.coerceIn(i3, 0, 100) / 100.0f;
        int i4 = (i >> 16) & 255;
        return Color.rgb(blendChannel(i4, fCoerceInInt, iArr[0]), blendChannel((i >> 8) & 255, fCoerceInInt, iArr[1]), blendChannel(i & 255, fCoerceInInt, iArr[2]));
    }

    /**
     * Scales channel i by a factor that moves from 1 at f = 0 to i2/255 at f = 1; for example i =
     * 200, f = 0.5, i2 = 216 gives 200 × 235.5 / 255 ≈ 184 after truncation.
     */
    public static final int blendChannel(int i, float f, int i2) {
        return RangesKt.coerceIn((int) ((i * (((1.0f - f) * 255.0f) + (i2 * f))) / 255.0f), 0, 255);
    }
}
