package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;

public final class GalleryNameUpdater implements ActionCallback
{

    public final BrowseEntryRemote.FolderGallery folder;

    public final String folderName;

    public final MutableValueState nameState, pathState, loadingState;

    public GalleryNameUpdater(final BrowseEntryRemote.FolderGallery folder, final String folderName, final MutableValueState nameState, final MutableValueState pathState, final MutableValueState loadingState)
    {
        this.folder = folder;
        this.folderName = folderName;
        this.nameState = nameState;
        this.pathState = pathState;
        this.loadingState = loadingState;
    }

    /**
     * Copies the folder's name and the given folder name into their states, then sets the loading
     * flag last.
     */
    @Override
    public final Object invoke()
    {
        nameState.setValue(folder.getName());
        pathState.setValue(folderName);
        StateUtils.SetBooleanValue(loadingState, true);
        return UnitResult.INSTANCE;
    }

}
