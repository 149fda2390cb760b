/*
 * No-argument callback that, each time it is invoked, writes the remote folder's current name into
 * one state, the captured folder name into a second, and true into a loading flag, in that order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.sydedex.elroro.library.BrowseEntryRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GalleryNameUpdater implements Function0
{

    public final BrowseEntryRemote.FolderGallery folder;

    public final String folderName;

    public final MutableState nameState, pathState, loadingState;

    public GalleryNameUpdater(final BrowseEntryRemote.FolderGallery folder, final String folderName, final MutableState nameState, final MutableState pathState, final MutableState loadingState)
    {
        this.folder = folder;
        this.folderName = folderName;
        this.nameState = nameState;
        this.pathState = pathState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke()
    {
        // getName is read at invoke time, so a rename after construction is picked up.
        nameState.setValue(folder.getName());
        pathState.setValue(folderName);
        loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

}
