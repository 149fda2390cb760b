/*
 * Holds six values fixed at construction and, on every invoke, passes them unchanged to
 * ListItemUi.render together with flags from ClassifierBase.updateChangedFlags, then returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ListItemUi.render with the captured layout and colour values.
 */
public final class ExportContent extends ArityLambda implements Function2 {
    public final Modifier2 modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final ColumnScope columnScope;
    public final ShapeSpec shape;
    public final ContentLambda content;

    public ExportContent(Modifier2 modifier, long backgroundColor, long contentColor,
            ColumnScope columnScope, ShapeSpec shape, ContentLambda content, int changed) {
        // Passes 2 to ArityLambda, the number of arguments invoke takes.
        super(2);
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.columnScope = columnScope;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object scope) {
        // The first argument must be a Composer and the second a Number, or the casts throw
        // ClassCastException; the int read from the second argument is never used.
        Composer composerScope = (Composer) composer;
        ((Number) scope).intValue();

        // The flag value 1572865 is fixed, and the constructor's changed argument is not kept.
        int changedFlags = ClassifierBase.updateChangedFlags(1572865);
        ListItemUi.render(this.modifier, this.backgroundColor, this.contentColor, this.columnScope, this.shape, this.content, composerScope, changedFlags);
        return Unit.INSTANCE;
    }
}
