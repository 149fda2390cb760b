package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The Compose calls of the SMB source screen (ResultKt.SmbSourceScreen) in the forms its Kotlin
 * calls them, with the composer it holds: the composables that Kotlin cannot call with an explicit
 * composer, and the composition's coroutine scope.
 */
public final class SourceScreenCalls {
    /** An empty slot, for the bars a screen leaves out. */
    private static final Function2 NONE = ComposableLambdaKt.composableLambdaInstance(-1147460218, false, (Function2) (composer, changed) -> kotlin.Unit.INSTANCE);

    private SourceScreenCalls() {
    }

    public static void LocalNetworkPermissionEffect(Composer composer, int changed) {
        LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composer, changed);
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int mask) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, mask);
    }

    public static CoroutineScope createCoroutineScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static State collectAsState(Flow flow, Object initial, Composer composer, int changed, int mask) {
        return SnapshotStateKt.collectAsState(flow, initial, null, composer, changed, mask);
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver) null, (String) null, (Function0<?>) init, composer, 0, 6);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The Material Scaffold with its top bar and content; the other slots take their defaults. */
    public static void scaffold(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton,
                                int fabPosition, long containerColor, long contentColor, Object windowInsets, Object content,
                                Composer composer, int changed, int mask) {
        BrowseScaffold.Scaffold((Function2) topBar, bottomBar != null ? (Function2) bottomBar : NONE,
                (Function3) content, composer, 0);
    }

    /** The Material AlertDialog with its buttons, title and text; the other slots take their defaults. */
    public static void alertDialog(Function0 onDismiss, Object confirmButton, Modifier modifier, Object dismissButton,
                                   Object title, Object text, Object shape, long containerColor, long iconColor,
                                   long titleColor, long textColor, Object properties, Composer composer, int changed, int mask) {
        LibraryUi.AlertDialog(onDismiss, (Function2) confirmButton, (Function2) dismissButton, (Function2) title,
                (Function2) text, composer, 0);
    }

    /** The SMB browser of one source (SmbBrowseUi.BrowseSmbScreen). */
    public static void browseScreen(long sourceId, Function0 onBack, ComposeInvoker onOpenBook, Function0 onOpenTasks,
                                    Composer composer, int changed) {
        SmbBrowseUi.BrowseSmbScreen(sourceId, (ActionCallback) onBack, onOpenBook, (ActionCallback) onOpenTasks, composer, changed);
    }

    /** The add/edit wizard of an SMB source (SmbWizard.kt). */
    public static void SmbWizardContent(Function0 onCancel, Function0 onFinish, SmbSourceEntity initial, Composer composer, int changed) {
        SmbWizard.SmbWizardContent(onCancel, onFinish, initial, composer, changed);
    }
}
