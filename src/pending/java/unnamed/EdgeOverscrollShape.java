/*
 * Builds an hr3 outline from a size packed into a long: the high 32 bits hold the width's float
 * bits and the low 32 bits the height's. Kind 0 stretches the rectangle vertically and kind 1
 * horizontally, each by density.o0(30) on both sides. Any other kind uses h62.d(0L, size).
 */
package unnamed;

public final class EdgeOverscrollShape implements f55 {
    public static final EdgeOverscrollShape vertical = new EdgeOverscrollShape((byte) 0);
    public static final EdgeOverscrollShape horizontal = new EdgeOverscrollShape((byte) 1);
    public final byte kind;

    public EdgeOverscrollShape(byte kindbyte) {
        this.kind = kindbyte;
    }

    @Override
    public final q62 a(long size, sn2 layoutDirection, by0 density) {
        switch (this.kind) {
            case 0:
                {
                    // bounds extended by 30 on the top and bottom edges
                    float offset = density.o0(30.0f);
                    // Example: width 100, height 200 and an offset of 30 give left 0, top -30,
                    // right 100 and bottom 230.
                    return new hr3(new nl4(0.0f, -offset, Float.intBitsToFloat((int) (size >> 32)),
                            Float.intBitsToFloat((int) (size & 4294967295L)) + offset));
                }
            case 1:
                {
                    // bounds extended by 30 on the left and right edges
                    float f = density.o0(30.0f);
                    return new hr3(new nl4(-f, 0.0f, Float.intBitsToFloat((int) (size >> 32)) + f,
                            Float.intBitsToFloat((int) (size & 4294967295L))));
                }
            default:
                return new hr3(h62.d(0L, size));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 2 has its own name. Kinds 0 and 1 fall back to Object.toString.
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
