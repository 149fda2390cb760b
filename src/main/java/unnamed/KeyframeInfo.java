/*
 * Value pairing a FloatChannel with an Easing, compared by both fields. The hash and the text also
 * carry a fixed arc-mode term of 0 that is not stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.Easing;

public final class KeyframeInfo {
  public final FloatChannel vectorValue;
  public final Easing easing;

  public KeyframeInfo(FloatChannel vectorValue, Easing easing) {
    this.vectorValue = vectorValue;
    this.easing = easing;
  }

  @Override
  public final boolean equals(Object _other) {
    if (this == _other) {
      return true;
    }
    if (!(_other instanceof KeyframeInfo)) {
      return false;
    }
    KeyframeInfo other = (KeyframeInfo) _other;
    return Intrinsics.areEqual(this.vectorValue, other.vectorValue) && Intrinsics.areEqual(this.easing, other.easing);
  }

  @Override
  public final int hashCode() {
    // For field hashes a and b the result is (a*31 + b)*31 + 0. A null field throws here, even
    // though equals accepts nulls through areEqual.
    return (((this.vectorValue.hashCode() * 31) + this.easing.hashCode()) * 31) + Integer.hashCode(0);
  }

  @Override
  public final String toString() {
    return "VectorizedKeyframeSpecElementInfo(vectorValue=" + this.vectorValue + ", easing=" + this.easing + ", arcMode=ArcMode(value=0))";
  }
}
