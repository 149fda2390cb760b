/*
 * Wraps a loaded Bitmap as a BitmapState value whose equality, hash code and text form all come
 * from that bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ReadyBitmapState implements BitmapState {
    public final Bitmap bitmap;

    public ReadyBitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReadyBitmapState) {
                final ReadyBitmapState ready = (ReadyBitmapState) o;
                // Two instances are equal when their bitmaps are equal by Bitmap.equals, which
                // keeps equals consistent with hashCode below.
                if (bitmap.equals(ready.bitmap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(bitmap=" + bitmap + ")";
    }
}
