/*
 * Placement callback that draws one item range onto a canvas. Both switch branches make the same
 * placeItem call, so every mode value gives the same result.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PageRenderAction implements Function1 {
    public PageRenderAction(ItemView state, int startIndex, int endIndex, byte mode) {
        this.mode = mode;

        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final byte mode;

    public final ItemView state;
    public final int startIndex;
    public final int endIndex;

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a Canvas2, or a ClassCastException follows.
        Canvas2 canvas = (Canvas2) p1;

        switch (this.mode) {

            case 0: {
                Canvas2.placeItem(canvas, state, startIndex, endIndex);

                return Unit.INSTANCE;
            }

            default: {
                Canvas2.placeItem(canvas, state, startIndex, endIndex);

                return Unit.INSTANCE;
            }
        }
    }
}
