/*
 * Composable body that draws two buttons for one connection, both disabled when compact is true.
 * Each button's click handler is cached in the composer's remembered slots and rebuilt only when
 * the objects it captures change. The first handler is a ConnectionAction built over scope,
 * connection, context, nameState and checkingState, and its label comes from ConnectionButtonLabel
 * given the compact flag. The second handler stores the connection in resultState. When the
 * composer reports that nothing changed, the whole body is skipped.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class KomgaConnectionScreen implements Function3 {
    public final boolean compact;
    public final CoroutineScope scope;
    public final KomgaConnection connection;
    public final Context context;
    public final MutableState nameState;
    public final KomgaConnectionStore store;
    public final MutableState checkingState;
    public final MutableState resultState;

    public KomgaConnectionScreen(boolean compact, CoroutineScope scope, KomgaConnection connection, Context context, MutableState nameState, KomgaConnectionStore store, MutableState checkingState, MutableState resultState) {
        this.compact = compact;
        this.scope = scope;
        this.connection = connection;
        this.context = context;
        this.nameState = nameState;
        this.store = store;
        this.checkingState = checkingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object innerPadding = p1;
        Composer composer = (Composer)p2;
        int changed = ((Number)p3).intValue();
        // getClass() only forces a NullPointerException when the padding is null; the padding is
        // not read otherwise.
        innerPadding.getClass();
        // Worked example: changed 0x10 masks to 16, so shouldRun is false and the group may be
        // skipped; 0x11 or 0x01 mask to 17 or 1, so it runs.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer impl = composer;

        if (impl.shouldExecute(shouldRun, skipFlag)) {
            boolean compact = this.compact;
            // enabled is the inverse of compact, and both buttons use it.
            boolean enabled = !compact;
            CoroutineScope scope = this.scope;
            boolean scopeChanged = impl.changedInstance(scope);
            KomgaConnection connection = this.connection;
            boolean inputsChanged = scopeChanged | impl.changedInstance(connection) | impl.changedInstance(this.context);
            MutableState nameState = this.nameState;
            // The first handler is keyed on scope, connection, context and nameState; a change to
            // any of them drops the cached action, so a click does not run against old captures.
            boolean invalid = inputsChanged | impl.changed(nameState);
            Object remembered = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Empty marks a slot with no stored value yet, as on first composition, so an action
            // is built and stored there.
            if (invalid || remembered == empty) {
                ConnectionAction action = new ConnectionAction(this.scope, connection, this.context, nameState, this.checkingState, (byte) 1);
                impl.updateRememberedValue(action);
                remembered = action;
            }

            ButtonKt.Button((Function0)remembered, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.composableLambda(impl, 420015308, true, new ConnectionButtonLabel((byte) 0, compact)), impl, 805306368, 506);
            boolean secondChanged = impl.changedInstance(scope);
            KomgaConnectionStore store = this.store;
            boolean secondInvalid = secondChanged | impl.changedInstance(store) | impl.changedInstance(connection);
            Object secondRemembered = impl.rememberedValue();
            // Same rule for the second action, keyed on scope, store and connection. 删除 asks
            // first: it hands the connection to resultState, whose prompt (ServerDialogLambda mode
            // 1) deletes it through DeferredValueAction.
            if (secondInvalid || secondRemembered == empty) {
                MutableState asked = this.resultState;
                Function0<Unit> action = () -> {
                    asked.setValue(connection);
                    return Unit.INSTANCE;
                };
                impl.updateRememberedValue(action);
                secondRemembered = action;
            }

            ButtonKt.Button((Function0)secondRemembered, null, enabled, null, null, null, null, null, null, ConnectionScreenLambdas.secondButtonContent, impl, 805306368, 506);
        } else {
            // Skipping leaves the previously composed buttons in place.
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
