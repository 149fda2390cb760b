/*
 * Mutable holder for a text layout's counts, size, offsets, and box and line collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Vector;

public final class TextLayoutData {
    public int count;
    public int width;
    public int height;
    public int[] offsets;
    public Vector sourceBoxes;
    public Vector sourceLines;
    public ArrayList boxes;
    public ArrayList lines;
}
