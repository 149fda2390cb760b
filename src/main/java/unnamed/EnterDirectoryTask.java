/*
 * Click handler for one remote directory entry, run as a no-argument function. If condition is
 * true and a name is set, it adds the name to the selection set or removes it, depending on
 * append. Otherwise it appends the directory's relative name to the currentPath state. It also
 * logs the move and writes the new path back. It always returns Unit.
 */
package unnamed;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.util.Log;

import com.sydedex.elroro.library.BrowseEntryRemote;

import java.util.Set;

public final class EnterDirectoryTask implements Function0 {
    public final String name;
    public final boolean append;
    public final BrowseEntryRemote.Directory directory;
    public final MutableState condition;
    public final MutableState selection;
    public final MutableState currentPath;

    public EnterDirectoryTask(String name, boolean append, BrowseEntryRemote.Directory directory, MutableState condition, MutableState selection, MutableState currentPath) {
        this.name = name;
        this.append = append;
        this.directory = directory;
        this.condition = condition;
        this.selection = selection;
        this.currentPath = currentPath;
    }

    @Override
    public final Object invoke() {
        String name;
        // Either updates the selection with this entry or moves into the directory.
        if (((Boolean) this.condition.getValue()).booleanValue() && (name = this.name) != null) {
            boolean append = this.append;
            MutableState selection = this.selection;
            // SetsKt.plus and minus build a new set, and setValue stores it. For example, with
            // {"a"} and name "b", appending stores {"a","b"}. Removing "c" from {"a"} stores an
            // equal set.
            selection.setValue(append ? SetsKt.plus((Set) selection.getValue(), name) : SetsKt.minus((Set) selection.getValue(), name));
        } else {
            MutableState currentPath = this.currentPath;
            BrowseEntryRemote.Directory directory = this.directory;
            String relativeName;
            // An empty path means the root, so no leading slash is added. For example, "" plus
            // "comics" gives "comics", while "books" plus "comics" gives "books/comics".
            if (((String) currentPath.getValue()).length() == 0) {
                relativeName = directory.getRelativeName();
            } else {
                relativeName = (String) currentPath.getValue() + "/" + directory.getRelativeName();
            }
            // The log line is read before setValue, so it shows the old path and the new path.
            Log.d("SmbBrowseTap", "enter dir=\"" + ((String) currentPath.getValue()) + "\" -> \"" + relativeName + "\" name=" + directory.getName() + " rel=" + directory.getRelativeName() + " class=" + BrowseEntryRemote.Directory.class.getName());
            currentPath.setValue(relativeName);
        }
        return Unit.INSTANCE;
    }
}
