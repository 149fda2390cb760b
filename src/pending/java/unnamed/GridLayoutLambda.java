/*
 * A two-argument callback that passes a Canvas2, the second argument as a float and the stored
 * TypedHolder array to ReaderUtils.chooseMaxValue. Mode 0 sets the flag to true; every other mode
 * sets it to false.
 */
package unnamed;

public final class GridLayoutLambda extends ArityLambda implements ComposeInvoker {
    public final byte mode;
    public final TypedHolder[] gridItems;

    public GridLayoutLambda(TypedHolder[] array, byte b) {
        super(2);
        this.mode = b;
        this.gridItems = array;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        TypedHolder[] array = this.gridItems;
        switch (b) {
            case 0:
                return ReaderUtils.chooseMaxValue((Canvas2) obj, true, array, ((Number) obj2).floatValue());
            default:
                return ReaderUtils.chooseMaxValue((Canvas2) obj, false, array, ((Number) obj2).floatValue());
        }
    }
}
