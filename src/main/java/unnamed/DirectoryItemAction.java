/*
 * A no-argument callback bound to one remote directory entry and a path. When invoked it copies
 * the entry's name and the path into two observable states and sets a third state to true, so
 * whatever reads those states can react.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.sydedex.elroro.library.BrowseEntryRemote;

public final class DirectoryItemAction implements Function0 {
    public final BrowseEntryRemote.Directory directory;
    public final String path;
    public final MutableState nameState;
    public final MutableState pathState;
    public final MutableState visibleState;

    public DirectoryItemAction(
            BrowseEntryRemote.Directory directory,
            String str,
            MutableState mutableState,
            MutableState mutableState2,
            MutableState mutableState3) {
        this.directory = directory;
        this.path = str;
        this.nameState = mutableState;
        this.pathState = mutableState2;
        this.visibleState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // The name is read from the entry each time the callback runs rather than stored at
        // construction.
        String name = this.directory.getName();
        this.nameState.setValue(name);
        this.pathState.setValue(this.path);
        this.visibleState.setValue(Boolean.TRUE);
        // Returns Unit because the Function0 contract requires an object result.
        return Unit.INSTANCE;
    }
}
