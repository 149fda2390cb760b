/*
 * Holds every argument of one bottom-sheet rendering call so the call can be repeated later. Each
 * time it is invoked with a composer and an integer, invoke passes the stored values unchanged to
 * BottomSheetHost.render, with that composer and with change flags it computes itself.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BoundFunctionLambda extends Lambda implements Function2 {
    public final AnimatableRunner runner;
    public final CoroutineScope contextOwner;
    public final Function0 callback;
    public final Function1 action;
    public final Modifier modifier;
    public final BottomSheetModel sheetState;
    public final float maxWidth;
    public final SheetShape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 dragHandle;
    public final Function2 windowInsets;
    public final ContentBlock content;

    // the trailing flags argument is accepted but not stored
    public BoundFunctionLambda(AnimatableRunner runner, CoroutineScope contextOwner, Function0 callback, Function1 action, Modifier modifier, BottomSheetModel sheetState, float maxWidth, SheetShape shape, long containerColor, long contentColor, float elevation, Function2 dragHandle, Function2 windowInsets, ContentBlock content, int flags) {
        // Arity 2 matches the two parameters of invoke.
        super(2);
        this.runner = runner;
        this.contextOwner = contextOwner;
        this.callback = callback;
        this.action = action;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxWidth = maxWidth;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.dragHandle = dragHandle;
        this.windowInsets = windowInsets;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ClassifierBase.updateChangedFlags(71);
        // Arguments follow the field order, with the composer and flags last, as render's
        // parameter list expects.
        BottomSheetHost.render(this.runner, this.contextOwner, this.callback, this.action, this.modifier, this.sheetState, this.maxWidth, this.shape, this.containerColor, this.contentColor, this.elevation, this.dragHandle, this.windowInsets, this.content, composer, changed);
        // Unit.INSTANCE is Kotlin's no-value result for a Function2.
        return Unit.INSTANCE;
    }
}
