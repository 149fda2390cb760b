/*
 * Holds one shared Paint built with flags 3, Paint.ANTI_ALIAS_FLAG (1) plus
 * Paint.FILTER_BITMAP_FLAG (2).
 */
package unnamed;

import android.graphics.Paint;

public abstract class DefaultPaints {
    public static final Paint defaultPaint = new Paint(3);
}
