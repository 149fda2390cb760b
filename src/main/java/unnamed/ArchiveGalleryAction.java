/*
 * Click handler for an archive gallery entry in the remote browser. While selection mode is on and
 * the entry has a name, it toggles that name in the selected-entries set held in Compose state.
 * Otherwise it builds the gallery's path under the current directory and starts a remote task with
 * that path, the display name and the file extension, reporting through the download state and the
 * failure dialog state.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.sydedex.elroro.library.BrowseEntryRemote;

import java.util.Locale;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class ArchiveGalleryAction implements Function0 {

    public final String entryName;
    /**
     * When true, a click in selection mode removes the name from the set; when false, it adds the
     * name.
     */
    public final boolean add;
    public final BrowseEntryRemote.ArchiveGallery gallery;
    public final MutableState selectionMode;
    public final MutableState selectedEntries;
    public final MutableState currentPath;
    public final CoroutineScope scope;
    public final MutableState downloadState;
    public final ComposeInvoker failureDialogState;

    public ArchiveGalleryAction(String str, boolean z, BrowseEntryRemote.ArchiveGallery archiveGallery, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope scope, MutableState mutableState4, ComposeInvoker composeInvoker) {
        this.entryName = str;
        this.add = z;
        this.gallery = archiveGallery;
        this.selectionMode = mutableState;
        this.selectedEntries = mutableState2;
        this.currentPath = mutableState3;
        this.scope = scope;
        this.downloadState = mutableState4;
        this.failureDialogState = composeInvoker;
    }

    @Override
    public final Object invoke() {
        String value;
        // A null entry name falls through to opening the gallery, even in selection mode.
        if (SmbBrowseUi.getBooleanValue(this.selectionMode) && (value = this.entryName) != null) {
            boolean add = this.add;
            MutableState mutableState = this.selectedEntries;
            if (add) {
                // SetsKt.minus and plus return new sets, so the state receives a fresh value
                // rather than a mutated one, and observers see the change.
                mutableState.setValue(SetsKt.minus((Set) mutableState.getValue(), value));
            } else {
                mutableState.setValue(SetsKt.plus((Set) mutableState.getValue(), value));
            }
        } else {
            String archivePath = SmbBrowseUi.childPath(this.currentPath, this.gallery.getFileName());
            String name = this.gallery.getName();
            // Takes the text after the last dot and lower-cases it with the root locale, so
            // 'Vol1.CBZ' gives 'cbz' and a name with no dot gives an empty string.
            String extension = StringsKt.substringAfterLast(this.gallery.getFileName(), '.', "").toLowerCase(Locale.ROOT);

            SmbBrowseUi.launchRemoteTask(this.scope, this.downloadState, this.failureDialogState, archivePath, name, extension);
        }
        return Unit.INSTANCE;
    }
}
