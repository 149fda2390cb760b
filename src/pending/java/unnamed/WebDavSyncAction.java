package unnamed;

import android.content.Context;

import com.elroro.core.database.model.WebDavSourceEntity;

/**
 * Click handler that starts a coroutine for the given WebDAV source in the captured scope; $arity
 * 0 launches a library scan and any other value saves book notes.
 */
public final class WebDavSyncAction implements ActionCallback {
    public final byte $arity;
    public final CoroutineContextOwner scope;
    public final Context context;
    public final StateHolder navigator;
    public final WebDavSourceEntity source;

    public WebDavSyncAction(CoroutineContextOwner coroutineContextOwner, WebDavSourceEntity webDavSourceEntity, Context context, StateHolder stateHolder, byte b) {
        this.$arity = b;
        this.scope = coroutineContextOwner;
        this.source = webDavSourceEntity;
        this.context = context;
        this.navigator = stateHolder;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        CoroutineContextOwner coroutineContextOwner = this.scope;
        switch (this.$arity) {
            case 0:
                StateHolder navigator = this.navigator;
                WebDavSourceEntity source = this.source;
                Context context = this.context;
                // The trailing 3 tells launch to use its defaults for the two null arguments,
                // context and start.
                LaunchSupport.launch(coroutineContextOwner, null, null, new ScanLibraryCoroutine(source, context, navigator, null, (byte) 29), 3);
                return UnitValue.INSTANCE;
            default:
                StateHolder navigator2 = this.navigator;
                WebDavSourceEntity source2 = this.source;
                Context context2 = this.context;
                LaunchSupport.launch(coroutineContextOwner, null, null, new BookNoteSaveTask(source2, context2, navigator2, null, (byte) 12), 3);
                return UnitValue.INSTANCE;
        }
    }
}
