/*
 * Puts the Compose skip check in front of another column content lambda, which runs with the
 * caller's column scope.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A card's column body (kind 11): shows the wrapped content, skipping when nothing changed. */
public final class ContentWrapperLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
    public final byte kind;
    public final Function3<? super ColumnScope, ? super Composer, ? super Integer, ?> content;

    public ContentWrapperLambda(byte kind, Function3<? super ColumnScope, ? super Composer, ? super Integer, ?> content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
        // changed & 17 == 16 means the inputs are marked unchanged and the low force bit is clear,
        // the one case that lets the composer skip.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            content.invoke(scope, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
