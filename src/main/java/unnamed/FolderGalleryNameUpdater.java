/*
 * When invoked with no arguments, copies the folder's name and the fixed title into two states,
 * then sets the loading state to true and returns Unit. The three states come from the code that
 * built it, and the writes happen in that order on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.sydedex.elroro.library.BrowseEntryRemote;

public final class FolderGalleryNameUpdater implements Function0 {
    public final BrowseEntryRemote.FolderGallery folder;
    public final MutableState loadingState;
    public final MutableState nameState;
    public final String title;
    public final MutableState titleState;

    public FolderGalleryNameUpdater(BrowseEntryRemote.FolderGallery folderGallery, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.folder = folderGallery;
        this.title = str;
        this.nameState = mutableState;
        this.titleState = mutableState2;
        this.loadingState = mutableState3;
    }

    @Override
    public final Object invoke() {
        this.nameState.setValue(this.folder.getName());
        this.titleState.setValue(this.title);
        this.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
