/*
 * Finds the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name when the class
 * loads; either one the running platform lacks falls back to ALIGN_NORMAL.
 */
package unnamed;

import java.util.Objects;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    static {
        Layout.Alignment[] alignments = Layout.Alignment.values();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        int length = alignments.length;
        Layout.Alignment left = alignment;
        Layout.Alignment right = left;
        int i = 0;
        while (i < length) {
            Layout.Alignment candidate = alignments[i];
            // Matching by name means an absent constant just leaves the fallback in place.
            if (Objects.equals(candidate.name(), "ALIGN_LEFT")) {
                left = candidate;
            } else if (Objects.equals(candidate.name(), "ALIGN_RIGHT")) {
                right = candidate;
            }
            i++;
        }
        LEFT_ALIGNMENT = left;
        RIGHT_ALIGNMENT = right;
    }
}
