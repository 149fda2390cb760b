package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Compose effect calls under the names the SMB browser's compiled code uses. */
public final class EffectHelpers {
    private EffectHelpers() {
    }

    /** A coroutine scope bound to the composition, to be remembered by the caller. */
    public static CoroutineScope rememberScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }
}
