/*
 * Decodes a Drawable through a DecodeTask that shares an OrientationLock, then applies animation
 * options to it. The result is wrapped and returned together with whether the lock was set.
 * Drawables that are not AnimatedImageDrawable pass through the options step unchanged.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable

class AnimatedDrawableDecoder(
    val pool: BitmapPool,
    val options: DecodeOptions,
    val animated: Boolean,
) : Decoder2 {

    override suspend fun decode(): DecodeResult {
        // DecodeTask receives this lock, and its isSet value after decoding becomes part of the
        // DecodeResult.
        val lock = OrientationLock()
        var drawable: Drawable = BitMath.runTask(DecodeTask(this, lock, 2.toByte()))
        drawable = applyAnimationOptions(drawable)
        val image = IconCache.wrap(drawable)
        return DecodeResult(image, lock.isSet)
    }

    suspend fun applyAnimationOptions(drawable: Drawable): Drawable {
        if (drawable !is AnimatedImageDrawable) return drawable

        // Set repeat count if specified
        val repeatCount = sr6.K(options, v76.F) as Int
        // A value of -2 leaves the drawable's own repeat count untouched.
        if (repeatCount != -2) {
            drawable.repeatCount = sr6.K(options, v76.F) as Int
        }

        // Set animation callbacks if specified
        val primaryCallback = sr6.K(options, v76.H) as ActionCallback?
        val secondaryCallback = sr6.K(options, v76.I) as ActionCallback?
        if (primaryCallback != null || secondaryCallback != null) {
            val drawableRef = drawable
            BuildersKt2.runOn(
                d53.a.n,
                CoverCoroutine(drawableRef, primaryCallback, secondaryCallback, null, 0.toByte()),
            )
        }

        // Only animated drawables get here, wrapped with options.scaling; other drawables were
        // returned earlier without wrapping.
        return DrawableResult(drawable, options.scaling)
    }
}
