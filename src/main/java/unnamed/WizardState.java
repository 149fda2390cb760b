package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's rememberCoroutineScope and LaunchedEffect under the names the app's compiled calls use.
 */
public final class WizardState {
    private WizardState() {
    }

    /** The scope that rememberCoroutineScope remembers: its coroutines run in the composition's context. */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key) running [block] (a suspend lambda taking the scope). */
    public static void effect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(first, second) running [block]. */
    public static void effectWithKeys(Object first, Object second, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(first, second, block, composer, 0);
    }
}
