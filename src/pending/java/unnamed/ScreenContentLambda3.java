/*
 * Calls ReaderSurface.PageNavigator with the twelve values captured at construction and the
 * composer supplied at call time. The second call argument is converted to int but its value is
 * not used. The two flag words passed on are derived from the stored fields through BitMath.J.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda3 extends LambdaBase implements ComposeInvoker {
    public final Function0 content;
    public final jc0 colors;
    public final Modifier2 modifier;
    public final ComposeInvoker leadingSlot;
    public final ComposeInvoker trailingSlot;
    public final ComposeInvoker supportingSlot;
    public final f55 shape;
    public final long startMillis;
    public final long endMillis;
    public final long delayMillis;
    public final long timeoutMillis;
    public final l21 insets;
    /**
     * Stored from the constructor's contentColorHint; invoke sets the value 1 on it before
     * BitMath.J.
     */
    public final int changedFlags;
    /**
     * Stored from packedHint and passed through BitMath.J with its bits unchanged.
     */
    public final int flags;

    public ScreenContentLambda3(
            final Function0 content,
            final jc0 colors,
            final Modifier2 modifier,
            final ComposeInvoker leadingSlot,
            final ComposeInvoker trailingSlot,
            final ComposeInvoker supplementalSlot,
            final f55 shape,
            final long startMillis,
            final long endMillis,
            final long delayMillis,
            final long timeoutMillis,
            final l21 insets,
            final int contentColorHint,
            final int packedHint) {
        super(2);
        this.content = content;
        this.colors = colors;
        this.modifier = modifier;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.supportingSlot = supplementalSlot;
        this.shape = shape;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.delayMillis = delayMillis;
        this.timeoutMillis = timeoutMillis;
        this.insets = insets;
        this.changedFlags = contentColorHint;
        this.flags = packedHint;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer controller = (Composer) obj1;
        ((Number) obj2).intValue();
        // The OR with 1 affects only the first word; for example, 6 becomes 7 before BitMath.J,
        // while flags goes in as it is.
        int h = BitMath.J(this.changedFlags | 1);
        int h2 = BitMath.J(this.flags);
        ReaderSurface.PageNavigator(this.content, this.colors, this.modifier, this.leadingSlot, this.trailingSlot, this.supportingSlot, this.shape, this.startMillis,
                this.endMillis, this.delayMillis, this.timeoutMillis, this.insets, controller, h, h2);
        return Unit.INSTANCE;
    }
}
