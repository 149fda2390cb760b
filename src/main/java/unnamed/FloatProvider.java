/*
 * Declares one method that maps a long and a FloatAnimationSpec to a float.
 */
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;

public interface FloatProvider {
    float sample(long value, FloatAnimationSpec floatAnimationSpec);
}
