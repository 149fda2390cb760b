/*
 * Hosts a composable function inside an Android view. setContent stores the function in snapshot
 * state and allows a composition to be created. Content reads that state on each composition and
 * invokes the function if one is set. Because the function lives in observable state, replacing it
 * recomposes the view instead of rebuilding the composition.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AbstractComposeView;

import kotlin.Unit;

public final class ComposeContentView extends AbstractComposeView {
    /**
     * Holds the current composable and stays null until setContent runs. With structural equality,
     * setting an equal function does not trigger recomposition.
     */
    public final MutableState contentState;
    /**
     * Stays false until setContent runs, so attaching the view before any content exists creates
     * no composition.
     */
    public boolean shouldCreateComposition;

    public ComposeContentView(Context context) {
        super(context);
        this.contentState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override // androidx.compose.ui.platform.AbstractComposeView
    public final void Content(Composer composer, int changed) {
        Composer composer2 = composer.startRestartGroup(420213850);
        // Adds 4 when this view instance changed and 2 when it did not. When the low two bits
        // equal 2, the composer may skip the body.
        int $dirty = (composer2.changedInstance(this) ? 4 : 2) | changed;
        if (composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) this.contentState.getValue();
            // Null and non-null content open replace groups with different keys, so the composer
            // never matches one group's contents against the other's.
            if (content == null) {
                composer2.startReplaceGroup(-1238823553);
            } else {
                composer2.startReplaceGroup(98585282);
                content.invoke(composer2, 0);
            }
            composer2.endReplaceGroup();
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda so that Compose can later recompose just this function,
            // with the lowest bit added to the original flags.
            endRestartGroup.updateScope((c, i) -> {
                Content(c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        return ComposeContentView.class.getName();
    }

    @Override // androidx.compose.ui.platform.AbstractComposeView
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    public final void setContent(kotlin.jvm.functions.Function2 content) {
        // The flag is set before the content is stored, so a later attach creates the composition.
        // If the view is already attached, the composition is created at once.
        this.shouldCreateComposition = true;
        this.contentState.setValue(content);
        if (isAttachedToWindow()) {
            createComposition();
        }
    }
}
