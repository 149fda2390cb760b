/*
 * Handles a tap on one remote browse entry by choosing a branch from the entry's variant. Each
 * branch joins the current basePath value with the entry's name parts using "/", drops empty
 * parts, and clears the four listing states through RemoteBrowser.resetStates. Directories, folder
 * galleries and regular files then store the joined path in selectedPath. Archive galleries
 * instead pass the path to RemoteBrowser.openArchive along with scope, errorMessage, onSuccess and
 * url. An entry of any other variant changes nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.ZipAsDirListing;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns a tapped remote entry into a new browse path, or opens an archive, after clearing the
 * listing states.
 */
public final class BrowsePathBuilder implements Function0 {
    /**
     * The tapped entry; invoke checks its variant with instanceof, so exactly one branch runs.
     */
    public final BrowseEntryRemote entry;
    /**
     * Read only by the archive branch, which forwards it to openArchive.
     */
    public final String url;
    /**
     * Read at invoke time and never written here, so a tap uses whatever base is current when it
     * fires. It must hold a non-null String, since each part is cast and asked for its length.
     */
    public final MutableState basePath;
    /**
     * The four reset states are always passed to resetStates in first-to-fourth order.
     */
    public final MutableState firstResetState;
    public final MutableState secondResetState;
    public final MutableState thirdResetState;
    public final MutableState fourthResetState;
    /**
     * Written by every branch except the archive branch; it is the path the next listing is
     * expected to use.
     */
    public final MutableState selectedPath;
    /**
     * Passed only to openArchive, which runs its work in this scope.
     */
    public final CoroutineScope scope;
    /**
     * Handed to openArchive so a failed open can be reported without changing selectedPath.
     */
    public final MutableState errorMessage;
    public final ComposeInvoker onSuccess;

    /**
     * Only stores references; no path is built and no state is touched until invoke runs.
     */
    public BrowsePathBuilder(BrowseEntryRemote entry, String url, MutableState basePath, MutableState firstResetState, MutableState secondResetState, MutableState thirdResetState, MutableState fourthResetState, MutableState selectedPath, CoroutineScope scope, MutableState errorMessage, ComposeInvoker onSuccess) {
        this.entry = entry;
        this.url = url;
        this.basePath = basePath;
        this.firstResetState = firstResetState;
        this.secondResetState = secondResetState;
        this.thirdResetState = thirdResetState;
        this.fourthResetState = fourthResetState;
        this.selectedPath = selectedPath;
        this.scope = scope;
        this.errorMessage = errorMessage;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        BrowseEntryRemote browseEntryRemote = this.entry;
        boolean z = browseEntryRemote instanceof BrowseEntryRemote.Directory;
        MutableState mutableState = this.selectedPath;
        MutableState mutableState2 = this.fourthResetState;
        MutableState mutableState3 = this.thirdResetState;
        MutableState mutableState4 = this.secondResetState;
        MutableState mutableState5 = this.firstResetState;
        MutableState basePath = this.basePath;
        if (z) {
            // Empty parts are dropped before joining so an empty base yields "name" rather than
            // "/name".
            Iterable iterable = CollectionUtils.asList(new String[]{(String) basePath.getValue(), ((BrowseEntryRemote.Directory) browseEntryRemote).getRelativeName()});
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            // Keeps only non-empty parts; a null part would throw on the length call instead of
            // being skipped.
            while (it.hasNext()) {
                Object next = it.next();
                if (((String) next).length() > 0) {
                    arrayList.add(next);
                }
            }
            // Example: base "lib" and name "comics" give "lib/comics". Base "lib" and an empty
            // name give just "lib".
            String path = CollectionsKt___CollectionsKt.joinToString$default(arrayList, "/", null, null, null, 62);
            // Reset comes before the path changes so stale listing results are never shown under
            // the new path.
            RemoteBrowser.resetStates(mutableState5, mutableState4, mutableState3, mutableState2);
            mutableState.setValue(path);
        } else if (browseEntryRemote instanceof BrowseEntryRemote.ArchiveGallery) {
            // The parts are base, the archive's parent folder and its file name, in that order.
            String[] strArr = new String[3];
            strArr[0] = (String) basePath.getValue();
            BrowseEntryRemote.ArchiveGallery archiveGallery = (BrowseEntryRemote.ArchiveGallery) browseEntryRemote;
            strArr[1] = archiveGallery.getParentRelativeName();
            strArr[2] = archiveGallery.getFileName();
            Iterable iterable2 = CollectionUtils.asList(strArr);
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (((String) next2).length() > 0) {
                    arrayList2.add(next2);
                }
            }
            // Example: base "lib", parent "sub" and file "a.zip" give "lib/sub/a.zip". An empty
            // parent gives "lib/a.zip".
            String archivePath = CollectionsKt___CollectionsKt.joinToString$default(arrayList2, "/", null, null, null, 62);
            // The reset runs before the archive is opened, so the old listing is cleared even if
            // opening later fails.
            RemoteBrowser.resetStates(mutableState5, mutableState4, mutableState3, mutableState2);
            String name = archiveGallery.getName();
            String url = this.url;
            // selectedPath stays unchanged here; opening success or failure is reported through
            // onSuccess and errorMessage.
            RemoteBrowser.openArchive(this.scope, this.errorMessage, this.onSuccess, archivePath, name, url);
        } else if (browseEntryRemote instanceof BrowseEntryRemote.FolderGallery) {
            // Backslashes become slashes so names from Windows-style sources split and join like
            // the others.
            String relativeName = StringPredicates.replaceChar(((BrowseEntryRemote.FolderGallery) browseEntryRemote).getRelativeName(), '\\', '/');
            String folderPath;
            // Paths inside a zip root get a leading slash, so base "lib" and "a.zip/x" join as
            // "lib//a.zip/x"; the double slash is produced on purpose by this branch.
            if (ZipAsDirListing.INSTANCE.zipFileRootName(relativeName) != null) {
                Iterable iterable3 = CollectionUtils.asList(new String[]{(String) basePath.getValue(), StringUtils.ensureLeading('/', relativeName, relativeName)});
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    if (((String) next3).length() > 0) {
                        arrayList3.add(next3);
                    }
                }
                folderPath = CollectionsKt___CollectionsKt.joinToString$default(arrayList3, "/", null, null, null, 62);
            } else {
                // Example: base "lib" and name "x/y" give "lib/x/y" with no doubled slash.
                Iterable iterable4 = CollectionUtils.asList(new String[]{(String) basePath.getValue(), relativeName});
                ArrayList arrayList4 = new ArrayList();
                Iterator it4 = iterable4.iterator();
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    if (((String) next4).length() > 0) {
                        arrayList4.add(next4);
                    }
                }
                folderPath = CollectionsKt___CollectionsKt.joinToString$default(arrayList4, "/", null, null, null, 62);
            }
            // The reset runs after the path is built and before it is stored, matching the
            // directory branch.
            RemoteBrowser.resetStates(mutableState5, mutableState4, mutableState3, mutableState2);
            mutableState.setValue(folderPath);
        } else if (browseEntryRemote instanceof BrowseEntryRemote.RegularFile) {
            String[] strArr2 = new String[2];
            // Backslashes are normalised first so that the search for the last slash also finds
            // Windows-style separators.
            String fileName = StringPredicates.replaceChar(((BrowseEntryRemote.RegularFile) browseEntryRemote).getFileName(), '\\', '/');
            // With no slash the parent part is empty, so a top-level file maps to base alone.
            String parentPath = StringUtils.substringBeforeLast('/', fileName, "");
            strArr2[0] = (String) basePath.getValue();
            strArr2[1] = parentPath;
            Iterable iterable5 = CollectionUtils.asList(strArr2);
            ArrayList arrayList5 = new ArrayList();
            Iterator it5 = iterable5.iterator();
            while (it5.hasNext()) {
                Object next5 = it5.next();
                if (((String) next5).length() > 0) {
                    arrayList5.add(next5);
                }
            }
            String filePath = CollectionsKt___CollectionsKt.joinToString$default(arrayList5, "/", null, null, null, 62);
            RemoteBrowser.resetStates(mutableState5, mutableState4, mutableState3, mutableState2);
            // A top-level file leaves selectedPath equal to the base, though the listing states
            // are still reset.
            mutableState.setValue(filePath);
        }
        return Unit.INSTANCE;
    }
}
