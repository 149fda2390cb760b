/*
 * Acts as a no-argument callback that starts a coroutine in the stored scope, passing it the
 * WebDAV source, the context and the state holder. Kind 0 launches a ScanLibraryCoroutine, and
 * every other kind launches a BookNoteSaveTask. In both cases invoke returns at once without
 * waiting for the coroutine to finish.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.elroro.core.database.model.WebDavSourceEntity;

public final class WebDavSyncAction implements Function0 {
    public final byte $arity;
    /**
     * The launched coroutine belongs to this scope, so cancelling the scope cancels any work
     * started here.
     */
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState navigator;
    public final WebDavSourceEntity source;

    /**
     * The parameters come in a different order from the fields: scope, source, context, then
     * state.
     */
    public WebDavSyncAction(CoroutineScope coroutineContextOwner, WebDavSourceEntity webDavSourceEntity, Context context, MutableState stateHolder, byte b) {
        this.$arity = b;
        this.scope = coroutineContextOwner;
        this.source = webDavSourceEntity;
        this.context = context;
        this.navigator = stateHolder;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineContextOwner = this.scope;
        switch (this.$arity) {
            case 0:
                MutableState navigator = this.navigator;
                WebDavSourceEntity source = this.source;
                Context context = this.context;
                // Launched with the default context and start.
                BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ScanLibraryCoroutine(source, context, navigator, null, (byte) 29));
                // launch only schedules the scan, so Unit comes back before any of its work has
                // run.
                return Unit.INSTANCE;
            default:
                // Every byte other than 0 reaches this branch, and it passes the same three values
                // to the note-saving task.
                MutableState navigator2 = this.navigator;
                WebDavSourceEntity source2 = this.source;
                Context context2 = this.context;
                BuildersKt.launch(coroutineContextOwner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new BookNoteSaveTask(source2, context2, navigator2, null, (byte) 12));
                return Unit.INSTANCE;
        }
    }
}
