package unnamed;

import android.graphics.BitmapFactory;

import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.internal.PersistentCompositionLocalMapKt;

public abstract class Defaults {
	/**
	 * Shared default PersistentCompositionLocalMap value.
	 */
	public static final PersistentCompositionLocalMap defaultValue = PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf();

	/** Animated images (GIF, APNG, animated WebP) are decoded at full size. */
	public static boolean isExemptFromDownsample(byte[] bytes) {
		return IconBuilder.INSTANCE.decodeAnim(bytes.length, bytes) != AnimKind.NONE;
	}

	/** True when the bytes decode to an image with a size. */
	public static boolean isValidImage(byte[] bytes) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
		return bounds.outWidth > 0 && bounds.outHeight > 0;
	}
}
