/*
 * Computes how many pixels of the display height the window can actually use.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class WindowHelper {
    public static final WindowHelper INSTANCE = new WindowHelper();
    
    public final int getVisibleHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int i2 = rect.top;
        int i3 = rect.bottom;
        // Subtracts the visible frame's top and any part of its bottom past the display height:
        // height 2400, top 80 and bottom 2400 give 2320, while bottom 2450 gives 2400 - (80 + 50)
        // = 2270.
        return i - (i2 + (i3 > i ? i3 - i : 0));
    }
}
