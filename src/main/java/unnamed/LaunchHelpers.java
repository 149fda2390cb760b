package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch in the form the app's compiled calls use: bit 0 of [mask] leaves the context
 * empty, bit 1 the start at DEFAULT.
 */
public final class LaunchHelpers {
    private LaunchHelpers() {
    }

    /** The launcher of [contract]'s activity, its result handed to [callback]. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberLauncher(ActivityResultContract contract, ValueCallback callback, Composer composer, int changed) {
        return (T) ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, callback, composer, changed);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }
}
