/*
 * Handles a tap on one entry of a remote browse list. In selection mode it adds or removes the
 * entry's name in the shared selected-paths set. Otherwise it acts by entry kind: a directory is
 * entered by extending the current-path state, and folder galleries, image files and archives go
 * to WebDavBrowseKt launchers with the captured scope, states and context. Results go out through
 * those states and launchers, and invoke returns Unit.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Built with the row's current values; isMarked says whether name is already in the selection,
 * which decides between removing and adding.
 */
public final class BrowseEntryAction implements Function0 {
    public final String name;
    public final boolean isMarked;
    public final BrowseEntryRemote item;
    public final MutableState isSelectionMode;
    public final MutableState selectedPaths;
    public final MutableState currentPath;
    public final ComposeInvoker onNavigate;
    public final CoroutineScope scope;
    public final MutableState galleryState;
    public final MutableState parseError;
    public final MutableState isLoading;
    public final Context context;
    public final List files;

    public BrowseEntryAction(String str, boolean z, BrowseEntryRemote browseEntryRemote, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, ComposeInvoker composeInvoker, CoroutineScope coroutineContextOwner, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Context context, List list) {
        this.name = str;
        this.isMarked = z;
        this.item = browseEntryRemote;
        this.isSelectionMode = mutableState;
        this.selectedPaths = mutableState2;
        this.currentPath = mutableState3;
        this.onNavigate = composeInvoker;
        this.scope = coroutineContextOwner;
        this.galleryState = mutableState4;
        this.parseError = mutableState5;
        this.isLoading = mutableState6;
        this.context = context;
        this.files = list;
    }

    @Override
    public final Object invoke() {
        // A null name falls through to the open branch even in selection mode, so such an entry is
        // opened rather than selected.
        if (WebDavBrowseKt.readBoolean(this.isSelectionMode) && this.name != null) {
            if (this.isMarked) {
                // Kotlin's Set minus and plus return new sets, and the result is written back so
                // observers of selectedPaths see a new value; adding a name already present leaves
                // the contents unchanged.
                this.selectedPaths.setValue(SetsKt.minus((Set) this.selectedPaths.getValue(), this.name));
            } else {
                this.selectedPaths.setValue(SetsKt.plus((Set) this.selectedPaths.getValue(), this.name));
            }
        } else {
            BrowseEntryRemote browseEntryRemote = this.item;
            if (browseEntryRemote instanceof BrowseEntryRemote.Directory) {
                MutableState mutableState = this.currentPath;
                // An empty path means the root, so no separator is added: "" with "comics" gives
                // "comics", while "a" gives "a/comics".
                if (((String) mutableState.getValue()).length() == 0) {
                    mutableState.setValue(((BrowseEntryRemote.Directory) this.item).getRelativeName());
                } else {
                    mutableState.setValue(MiscHelpersKt.concatThree((String) mutableState.getValue(), "/", ((BrowseEntryRemote.Directory) this.item).getRelativeName()));
                }
            } else if (browseEntryRemote instanceof BrowseEntryRemote.FolderGallery) {
                WebDavBrowseKt.launchFolderDownload(this.currentPath, this.onNavigate, this.scope, this.galleryState, this.parseError, this.isLoading, this.context, ((BrowseEntryRemote.FolderGallery) this.item).getRelativeName());
            } else if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
                BrowseEntryRemote.ArchiveGallery archiveGallery = (BrowseEntryRemote.ArchiveGallery) this.item;
                // The format key is the file name's text after its last dot, lower-cased with
                // Locale.ROOT so it does not vary with the device locale; "Vol1.CBZ" gives "cbz",
                // and a name without a dot gives "".
                WebDavBrowseKt.launchRemoteAction(this.scope, this.galleryState, this.onNavigate, WebDavBrowseKt.resolvePath(this.currentPath, archiveGallery.getFileName()), archiveGallery.getName(), StringsKt.substringAfterLast(archiveGallery.getFileName(), '.', "").toLowerCase(Locale.ROOT));
            } else {
                // Here the extension comes from getName(), with the same last-dot and lower-case
                // rule.
                String strToLowerCase = StringsKt.substringAfterLast(browseEntryRemote.getName(), '.', "").toLowerCase(Locale.ROOT);
                // Only RegularFile entries with an image extension open the image gallery, which
                // also receives the whole files list; an entry whose extension is in the scanner's
                // archive set opens as an archive, and anything else is ignored.
                if ((browseEntryRemote instanceof BrowseEntryRemote.RegularFile) && MediaTypesKt.getIMAGE_EXTENSIONS().contains(strToLowerCase)) {
                    WebDavBrowseKt.launchImageGalleryDownload(this.files, this.currentPath, this.galleryState, this.onNavigate, this.scope, this.parseError, this.isLoading, this.context, (BrowseEntryRemote.RegularFile) this.item);
                } else if (WebDavScanner.INSTANCE.getArchiveExtensions().contains(strToLowerCase)) {
                    WebDavBrowseKt.launchRemoteAction(this.scope, this.galleryState, this.onNavigate, WebDavBrowseKt.resolvePath(this.currentPath, this.item.getName()), this.item.getName(), strToLowerCase);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
