/*
 * Holds four nullable, publicly writable drawing resources: an image bitmap, a platform canvas, a
 * Compose draw scope and a border path holder. equals and hashCode compare all four fields by
 * value, and toString prints all four.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Canvas;

import kotlin.jvm.internal.Intrinsics;

public final class BorderCache {
    public ImageBitmap imageBitmap = null;
    public Canvas canvas = null;
    public CanvasDrawScope canvasDrawScope = null;
    public PathHolder borderPath = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two fresh instances with all fields
        // null are equal.
        if (Intrinsics.areEqual(this.imageBitmap, borderCache.imageBitmap) && Intrinsics.areEqual(this.canvas, borderCache.canvas) && Intrinsics.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && Intrinsics.areEqual(this.borderPath, borderCache.borderPath)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ImageBitmap bitmap = this.imageBitmap;
        // Each null field adds 0 to the 31-based hash; with all fields null the hash is 0, and
        // with only borderPath set it is borderPath.hashCode().
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Canvas currentCanvas = this.canvas;
        int withCanvas = (hashCode + (currentCanvas == null ? 0 : currentCanvas.hashCode())) * 31;
        CanvasDrawScope drawScope = this.canvasDrawScope;
        int withDrawScope = (withCanvas + (drawScope == null ? 0 : drawScope.hashCode())) * 31;
        PathHolder pathHolder = this.borderPath;
        // The hash follows the current field values, so reassigning a field changes the hash of an
        // instance held in a hash-based collection.
        return withDrawScope + (pathHolder == null ? 0 : pathHolder.hashCode());
    }

    @Override
    public final String toString() {
        return "BorderCache(imageBitmap=" + this.imageBitmap + ", canvas=" + this.canvas + ", canvasDrawScope=" + this.canvasDrawScope + ", borderPath=" + this.borderPath + ')';
    }
}
