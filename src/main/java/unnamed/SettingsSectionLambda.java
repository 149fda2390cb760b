package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.RowScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequest;
import io.ktor.client.statement.HttpResponse;

import java.util.List;

// Three-argument lambdas shared by several screens; kind picks the body. ActionScope and UiComposer
// stand for the RowScope and the Composer, under the names the compiled code gives them.
public final class SettingsSectionLambda<ActionScope extends RowScope, UiComposer extends Composer> implements SuspendFunction3 {
    /**
     * Selects which body invoke runs. Values 0 to 28 map to their own cases; any other byte value,
     * including negative ones, falls through to the HTTP retry check.
     */
    public final byte kind;

    public SettingsSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case casts its three arguments to the types that case expects. Passing the wrong
        // kind for a call site throws ClassCastException here rather than drawing the wrong
        // content.
        switch (kind) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                // The first argument is bit 0 of the flags. The second is true unless bit 4 is set
                // and bit 0 is clear. For example, flags of 16 give (16 & 17) == 16, so the result
                // is false and the body may be skipped, while flags of 17 give 17, so the body is
                // composed.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ActionButton.text("去设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    // Skipping keeps the content emitted on the previous pass, so the button text
                    // only changes when the body is composed again.
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                UiComposer composer = (UiComposer) composerScope;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ButtonItem.icon(AppIcons.download(), null, PaddingModifier.size(ModifierCompanion.EMPTY, 18.0f), 0L, composer, 432, 8);
                    UiHelpers.spacer(composer, PaddingModifier.width(ModifierCompanion.EMPTY, 4.0f));
                    ActionButton.text("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("SettingsSectionLambda kind " + kind + " is not built (see SettingsSectionLambdaUnbuilt.txt)");
        }
    }
}
