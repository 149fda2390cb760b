/*
 * Two-argument composable lambda that captures the arguments of ListItemLayouts.surfaceContent
 * and, when invoked with a composer, calls surfaceContent again with them.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SurfaceContentLambda extends ArityLambda implements ComposeInvoker {
    public final long $borderColor;
    public final ComposeInvoker $content;
    public final long $endColor;
    public final AlignmentType $horizontalAlignment;
    public final Modifier $modifier;
    public final SurfaceState $shape;
    public final ComposableLambda $shapeState;
    public final long $startColor;
    public final ResolvedTextStyle $textStyle;
    public final ComposeInvoker $trailing;

    /**
     * Each argument except flags is stored in the matching field.
     */
    public SurfaceContentLambda(Modifier modifier, SurfaceState shape, long startColor, long endColor, long borderColor, ComposeInvoker content, ResolvedTextStyle textStyle, AlignmentType horizontalAlignment, ComposeInvoker trailing, ComposableLambda shapeState, int flags) {
        super(2);
        this.$modifier = modifier;
        this.$shape = shape;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$borderColor = borderColor;
        this.$content = content;
        this.$textStyle = textStyle;
        this.$horizontalAlignment = horizontalAlignment;
        this.$trailing = trailing;
        this.$shapeState = shapeState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        ((Number) changed).intValue();
        // A fixed flag word passed through updateChangedFlags is used rather than the incoming
        // changed value, so every call passes identical flags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(113246209);
        ListItemLayouts.surfaceContent(this.$modifier, this.$shape, this.$startColor, this.$endColor, this.$borderColor, this.$content, this.$textStyle, this.$horizontalAlignment, this.$trailing, this.$shapeState, composerScope, updated);
        return Unit.INSTANCE;
    }
}
