package unnamed;

import android.content.Context;

/**
 * View whose composable body is held in a state slot, so replacing it recomposes rather than
 * rebuilding the view.
 */
public final class ComposeContentView extends AbstractComposeView {
    public final MutableState2 contentState;
    public boolean shouldCreateComposition;

    public ComposeContentView(Context context) {
        super(context);
        this.contentState = StateWriter.createState(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override // unnamed.AbstractComposeView
    public final void Content(ComposerScope composer, int changed) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(420213850);
        // Bit value 4 marks this instance as changed and 2 as unchanged; OR-ing with the caller's
        // flags keeps any forced-change bits.
        int $dirty = (composer2.changedInstance(this) ? 4 : 2) | changed;
        if (composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ComposeInvoker content = (ComposeInvoker) this.contentState.getValue();
            // A null body still opens and closes a group, so the group structure stays balanced
            // before content is set.
            if (content == null) {
                composer2.startReplaceableGroup(-1238823553);
            } else {
                composer2.startReplaceableGroup(98585282);
                content.invoke(composer2, 0);
            }
            composer2.end(false);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how to rerun this function when only this scope is invalidated.
            endRestartGroup.block = new UpdateBlock(this, changed, (byte) 2);
        }
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    @Override // unnamed.AbstractComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(ComposeInvoker content) {
        // Set before storing content so a later attach creates the composition even if this call
        // happens while detached.
        this.shouldCreateComposition = true;
        this.contentState.setValue(content);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
