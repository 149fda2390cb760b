/*
 * Base policy whose four intrinsic size queries all fail with an IllegalStateException carrying
 * the message given at construction.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements IntrinsicMeasurePolicy {
    public final String message;

    /**
     * The same message is reported whichever intrinsic query is made.
     */
    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutHolder d, List list, int w) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(LayoutHolder d, List list, int w) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(LayoutHolder d, List list, int w) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(LayoutHolder d, List list, int w) {
        throw new IllegalStateException(this.message.toString());
    }
}
