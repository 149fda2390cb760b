/*
 * Click handler for one directory entry in a browse list. In selection mode with a non-null name,
 * it adds or removes that name in the selected set according to add; otherwise it opens the
 * directory by extending the current path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import com.sydedex.elroro.library.BrowseEntryRemote;

import java.util.Set;

public final class DirectorySelectionAction implements Function0 {
    public final String name;
    public final boolean add;
    public final BrowseEntryRemote.Directory directory;
    public final MutableState selectionMode;
    public final MutableState selectedPaths;
    public final MutableState currentPath;

    public DirectorySelectionAction(String name, boolean add, BrowseEntryRemote.Directory directory, MutableState selectionMode, MutableState selectedPaths, MutableState currentPath) {
        this.name = name;
        this.add = add;
        this.directory = directory;
        this.selectionMode = selectionMode;
        this.selectedPaths = selectedPaths;
        this.currentPath = currentPath;
    }

    // In selection mode toggles the entry's name in the selection, otherwise descends into the directory
    @Override
    public final Object invoke() {
        String name;
        if (((Boolean) this.selectionMode.getValue()).booleanValue() && (name = this.name) != null) {
            boolean add = this.add;
            MutableState mutableState = this.selectedPaths;
            // Assigns a new set rather than mutating the old one; adding a name already present or
            // removing an absent one yields an equal set.
            mutableState.setValue(add ? SetsKt.plus((Set) mutableState.getValue(), name) : SetsKt.minus((Set) mutableState.getValue(), name));
        } else {
            MutableState mutableState2 = this.currentPath;
            int length = ((String) mutableState2.getValue()).length();
            BrowseEntryRemote.Directory directory = this.directory;
            // At the root the path is just the relative name; otherwise the name is joined with a
            // slash. For example, "a" plus "b" gives "a/b". A null name in selection mode also
            // ends up here.
            mutableState2.setValue(length == 0 ? directory.getRelativeName() : (String) mutableState2.getValue() + "/" + directory.getRelativeName());
        }
        return Unit.INSTANCE;
    }
}
