/*
 * Immutable value that pairs a rectangle with a color packed in a long and a text label, with
 * equality based on all three.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class NavZone {
  public final Rect rect;
  public final long color;
  public final String label;

  public NavZone(Rect rect, long color, String label) {
    this.rect = rect;
    this.color = color;
    this.label = label;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavZone)) {
      return false;
    }
    NavZone that = (NavZone) other;
    // The color comparison goes through ColorValues.areEqual. rect and label must be non-null, or
    // equals throws.
    return this.rect.equals(that.rect)
        && ColorValues.areEqual(this.color, that.color)
        && this.label.equals(that.label);
  }

  @Override
  public final int hashCode() {
    // Starts from the rect hash times 31, folds in the color with hashCombine, then adds the label
    // hash. Equal zones therefore get equal hashes.
    return this.label.hashCode()
        + MiscHelpersKt.hashCombine(this.color, this.rect.hashCode() * 31, 31);
  }

  @Override
  public final String toString() {
    // The color is printed through colorText rather than as the raw long.
    String colorStr = ColorTextKt.colorText(this.color);
    return ComposerStore.appendAndClose(
        new StringBuilder("NavZone(rect=").append(this.rect).append(", color=").append(colorStr).append(", label="),
        this.label, ')');
  }
}
