package unnamed;

/**
 * Binds every argument of BottomSheetHost.render so the call can be replayed as a two-argument
 * function that takes only the composer.
 */
public final class BoundFunctionLambda extends Lambda implements Function2 {
    public final AnimatableRunner runner;
    public final CoroutineContextOwner contextOwner;
    public final ActionCallback callback;
    public final Function1 action;
    public final Modifier2 modifier;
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
    public BoundFunctionLambda(AnimatableRunner runner, CoroutineContextOwner contextOwner, ActionCallback callback, Function1 action, Modifier2 modifier, BottomSheetModel sheetState, float maxWidth, SheetShape shape, long containerColor, long contentColor, float elevation, Function2 dragHandle, Function2 windowInsets, ContentBlock content, int flags) {
        // Arity 2 matches invoke(composer, changed).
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
        ComposerScope composer = (ComposerScope) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags always come from updateChangedFlags(71), whatever the caller passed.
        int changed = ClassifierBase.updateChangedFlags(71);
        BottomSheetHost.render(this.runner, this.contextOwner, this.callback, this.action, this.modifier, this.sheetState, this.maxWidth, this.shape, this.containerColor, this.contentColor, this.elevation, this.dragHandle, this.windowInsets, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
