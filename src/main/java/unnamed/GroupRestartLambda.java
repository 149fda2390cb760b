/*
 * Keeps the arguments of one settings-group call so Compose can call CacheSettingsUi.settingsGroup
 * again with the same title, content and flags when that group's scope is redrawn. The composer's
 * Integer argument is ignored, and kind is stored but not read here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Replays a settings group (kind 27) when its scope is invalidated. */
public final class GroupRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final ComposableLambda content;
    public final int changed;
    public final byte kind;

    public GroupRestartLambda(String title, ComposableLambda content, int changed, byte kind) {
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 of the recorded flags makes the replayed call recompose instead of being
        // skipped as unchanged.
        CacheSettingsUi.settingsGroup(title, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
