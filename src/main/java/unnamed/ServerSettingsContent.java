package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

/**
 * Composable body for a server settings screen, shared by two variants; kind picks which one runs,
 * and the fields are reused with different meanings per variant.
 */
public final class ServerSettingsContent implements Function3 {

    public final /* synthetic */ byte kind;
    public final boolean inputValid;
    public final CoroutineScope scope;
    public final Object provider;
    public final MutableState urlState;
    public final MutableState messageState;
    public final MutableState successState;
    public final MutableState nameState;
    public final MutableState authTypeState;
    public final MutableState apiKeyState;
    public final MutableState tokenState;
    public final MutableState usernameState;
    public final Object store;
    public final Object context;
    public final Object action;

    // Constructor for Komga connection
    public ServerSettingsContent(CoroutineScope scope, ActionCallback action,
                                  KomgaConnection connection, KomgaConnectionStore store,
                                  MutableState urlState, MutableState messageState, MutableState successState,
                                  MutableState nameState, MutableState authTypeState, MutableState apiKeyState,
                                  MutableState tokenState, MutableState usernameState,
                                  Context context, boolean inputValid) {
        // Kind 1 selects the Komga variant in invoke; any value other than 0 takes that branch.
        this.kind = 1;
        this.inputValid = inputValid;
        this.scope = scope;
        this.provider = connection;
        this.store = store;
        this.context = context;
        this.action = action;
        this.urlState = urlState;
        this.messageState = messageState;
        this.successState = successState;
        this.nameState = nameState;
        this.authTypeState = authTypeState;
        this.apiKeyState = apiKeyState;
        this.tokenState = tokenState;
        this.usernameState = usernameState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only 0 is tested; every other kind falls to the Komga branch.
        switch (this.kind) {
            default:
                return this.invokeKomga((RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    private Unit invokeKomga(RowScope rowScope, Composer composerScope, int bits) {
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        KomgaConnection connection = (KomgaConnection) this.provider;
        KomgaConnectionStore store = (KomgaConnectionStore) this.store;
        Context context = (Context) this.context;
        ActionCallback action = (ActionCallback) this.action;
        // Equals 16 only when bits 1 and 16 are clear, mirroring the OPDS check without the scope
        // bits.
        boolean changedAny = (bits & 0x11) != 16;
        Composer composer = composerScope;
        if (composer.shouldExecute(changedAny, bits & 1)) {
            boolean inputValid = this.inputValid;
            CoroutineScope scope = this.scope;
            // All inputs captured by the action are compared, so a change in any of them replaces
            // the remembered action.
            boolean scopeChanged = composer.changed(inputValid)
                    | composer.changedInstance(scope)
                    | composer.changedInstance(connection)
                    | composer.changedInstance(store)
                    | composer.changedInstance(context)
                    | composer.changed(action);
            Object buttonAction = composer.rememberedValue();
            // in this variant the first shared state holds the loading flag
            MutableState loadingState = this.urlState;
            if (scopeChanged || buttonAction == empty) {
                StartupAction startupAction = new StartupAction(scope, action, connection, store, loadingState,
                        this.messageState, this.successState, this.nameState, this.authTypeState, this.apiKeyState,
                        this.tokenState, this.usernameState, context, inputValid);
                composer.updateRememberedValue(startupAction);
                buttonAction = startupAction;
            }
            ChannelFactory.launchSection((ActionCallback) buttonAction, null,
                    inputValid && !(Boolean) loadingState.getValue(), null, null, null, IconCache.defaultContent,
                    composer, 805306368, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
