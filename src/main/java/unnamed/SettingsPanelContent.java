/*
 * Composes a server settings panel. invoke gets a Composer and change bits and, unless it may
 * skip, calls SrBatchPage.TopBar with three remembered lambdas. The first is built over the
 * connection, the second wraps the topBar action, and the third, ServerSettingsContent, receives
 * the scope, store, context, content action, enabled flag and all eight MutableState holders. The
 * object keeps no state beyond these captured references, so every recomposition passes the same
 * holders on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

public final class SettingsPanelContent implements Function2 {

    public final CoroutineScope settings;
    public final MutableState visible;
    public final MutableState error;
    public final MutableState details;
    public final Action content;
    public final MutableState subtitleText;
    public final Context context;
    public final MutableState loading;
    public final MutableState progress;
    public final MutableState selected;
    public final MutableState titleText;
    public final boolean enabled;
    public final KomgaConnectionStore repository;
    public final Action topBar;
    public final KomgaConnection state;

    /**
     * Constructor order differs from field order. The eight MutableState arguments become
     * titleText, subtitleText, progress, visible, selected, error, loading and details, in that
     * sequence.
     */
    public SettingsPanelContent(
            KomgaConnection komgaConnection,
            Action action,
            boolean z,
            CoroutineScope coroutineScope,
            KomgaConnectionStore komgaConnectionStore,
            Context context,
            Action action2,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3,
            MutableState mutableState4,
            MutableState mutableState5,
            MutableState mutableState6,
            MutableState mutableState7,
            MutableState mutableState8) {
        this.state = komgaConnection;
        this.topBar = action;
        this.enabled = z;
        this.settings = coroutineScope;
        this.repository = komgaConnectionStore;
        this.context = context;
        this.content = action2;
        this.titleText = mutableState;
        this.subtitleText = mutableState2;
        this.progress = mutableState3;
        this.visible = mutableState4;
        this.selected = mutableState5;
        this.error = mutableState6;
        this.loading = mutableState7;
        this.details = mutableState8;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Skipping is allowed only when bit 1 is set and bit 0 is clear, that is (changed & 3) ==
        // 2.
        boolean shouldCompose = (changed & 3) != 2;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, changed & 1)) {
            KomgaConnection connection = this.state;
            // Each lambda is remembered under a fixed key, so the same holder is reused across
            // recompositions and receives the current block each time. The ServerSettingsContent
            // arguments must follow that class's own constructor order, which differs from the
            // field order here.
            SrBatchPage.TopBar(
                    ComposableLambdaKt.rememberComposableLambda(-2058731641, true, new ServerDialogLambda(connection, (byte) 0), composerImpl, 54),
                    ComposableLambdaKt.rememberComposableLambda(162002501, true, new ActionIconLambda(this.topBar, (byte) 14), composerImpl, 54),
                    ComposableLambdaKt.rememberComposableLambda(
                            1728425212, true,
                            new ServerSettingsContent(
                                    this.settings,
                                    this.content,
                                    connection,
                                    this.repository,
                                    this.titleText,
                                    this.subtitleText,
                                    this.progress,
                                    this.visible,
                                    this.selected,
                                    this.error,
                                    this.loading,
                                    this.details,
                                    this.context,
                                    this.enabled),
                            composerImpl, 54),
                    composerImpl,
                    0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
