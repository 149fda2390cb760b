package unnamed;

import kotlin.Unit;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;

import android.net.Uri;

import com.dorvatix.MainActivity;

import java.util.List;
import java.util.Set;

/**
 * Bundles several three-argument lambdas into one class, chosen by kind. The cast applied to
 * payload and to each argument depends on kind, so a mismatched caller fails with
 * ClassCastException.
 */
public final class ActionDispatcher4 implements SuspendTriFunction {
    public final byte kind;
    public final Object payload;

    public ActionDispatcher4(byte kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Each kind is a separate lambda body; payload is the value it captured.
    @Override // unnamed.SuspendTriFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Modifier.Companion model = Modifier.Companion;
        boolean handled = false;
        Unit value = Unit.INSTANCE;
        Object captured = this.payload;
        switch (kind) {
            // Kinds 0-3, 5-13 and the default branch stand in ActionDispatcher4UncreatedKinds.txt:
            // nothing the library creates them.
            case 4: {
                PaneModel paneModel = (PaneModel) captured;
                RowScope composeParams = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeParams.getClass();
                // In the change flags, bit 0 and bit 4 together mark the unchanged case. Exactly
                // 16 (bit 4 set, bit 0 clear) lets the composer skip, and every other combination
                // forces a redraw.
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                int force = changedFlags & 1;
                Composer composerCore = (Composer) composer;
                if (composerCore.shouldExecute(changed, force)) {
                    PaneState paneState = (PaneState) paneModel;
                    // The count suffix appears only when something is selected. Three items give
                    // "确认删除 (3)", while zero gives the bare label.
                    ActionButton.text(paneState.selectedCount() > 0 ? ConcatBuilder.joinWithInt(paneState.selectedCount(), "确认删除 (", ")") : "确认删除", null, LibraryUi.error((ColorScheme) composerCore.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 0, 0, 131066);
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            default:
                throw new IllegalArgumentException("ActionDispatcher4 kind " + kind);
        }
    }
}
