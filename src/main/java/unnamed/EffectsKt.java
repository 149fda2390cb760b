package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose's effects as the WebDAV browser's Java code calls them (the composer first or last). */
public final class EffectsKt {
    private EffectsKt() {
    }

    /** The scope a remembered coroutine scope holds: one tied to the composition. */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        WebDavBrowseCallsKt.BrowseLaunchedEffect(key, null, block, composer, 0);
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        WebDavBrowseCallsKt.BrowseLaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        WebDavBrowseCallsKt.BrowseDisposableEffect(key, effect, composer, 0);
    }
}
