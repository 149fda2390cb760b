/*
 * Holds an integer rectangle whose x0..x1 and y0..y1 edges are both inclusive, and measures its
 * size and its overlap with another. Equality and hashing use all four coordinates, and toString
 * labels it Box.
 */
package unnamed;

public final class IntRect {
    public final int x0;
    public final int y0;
    public final int x1;
    public final int y1;

    public IntRect(int x0, int y0, int x1, int y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public final int area() {
        return width() * height();
    }

    /**
     * The +1 counts both edges: y0 = 2, y1 = 4 covers rows 2, 3 and 4, so the height is 3; y1 one
     * below y0 gives 0.
     */
    public final int height() {
        return (this.y1 - this.y0) + 1;
    }

    public final int width() {
        return (this.x1 - this.x0) + 1;
    }

    public final int intersectionArea(IntRect other) {
        other.getClass();
        // Overlap width is the nearest right edge minus the farthest left edge, plus 1: for
        // (0,0,4,4) and (3,3,10,10), w = 4 - 3 + 1 = 2 and h = 2, so the result is 4.
        int w = (Math.min(this.x1, other.x1) - Math.max(this.x0, other.x0)) + 1;
        int h = (Math.min(this.y1, other.y1) - Math.max(this.y0, other.y0)) + 1;
        // Disjoint rectangles give a zero or negative extent; returning 0 here keeps two negative
        // extents from multiplying into a positive area.
        if (w <= 0 || h <= 0) {
            return 0;
        }
        return w * h;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntRect)) {
            return false;
        }
        IntRect other = (IntRect) o;
        if (this.x0 != other.x0) {
            return false;
        }
        if (this.y0 != other.y0) {
            return false;
        }
        if (this.x1 != other.x1) {
            return false;
        }
        return this.y1 == other.y1;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.x0);
        int i = (Integer.hashCode(this.y0) + result * 31) * 31;
        int i2 = (Integer.hashCode(this.x1) + i) * 31;
        return Integer.hashCode(this.y1) + i2;
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder("Box(x0=").append(this.x0);
        output.append(", y0=").append(this.y0);
        output.append(", x1=").append(this.x1);
        output.append(", y1=").append(this.y1);
        output.append(")");
        return output.toString();
    }
}
