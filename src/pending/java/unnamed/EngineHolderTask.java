/*
 * Forwards a composable item's lifecycle to a CoverImagePainter. On enter the painter gets the
 * owner scope and then its remembered callback, on exit its forgotten callback, and on cancel its
 * model is cleared. The painter is also returned as the item's owner handle.
 */
package unnamed;

public final class EngineHolderTask extends ComposableItem {
    public final CoverImagePainter painter;

    public EngineHolderTask(CoverImagePainter coverImagePainter, EngineOwner engineOwner, EngineConfig engineConfig, String name, ConstrainedMeasurer measurePolicy) {
        // The painter is not part of the superclass call; it is stored only after super returns.
        super(engineOwner, engineConfig, 1.0f, true, name, measurePolicy);
        this.painter = coverImagePainter;
    }

    @Override // unnamed.ComposableItem
    public final void onCancel() {
        this.painter.setModel(null);
    }

    @Override // unnamed.ComposableItem
    public final void onEnter() {
        CoroutineContextOwner scope = ownerScope();
        CoverImagePainter coverImagePainter = this.painter;
        // The scope is assigned before onRemembered runs, so the painter already has it during
        // that call.
        coverImagePainter.scope = scope;
        coverImagePainter.onRemembered();
    }

    @Override // unnamed.ComposableItem
    public final void onExit() {
        this.painter.onForgotten();
    }

    @Override // unnamed.ComposableItem
    public final EngineHandle getOwner() {
        return this.painter;
    }
}
