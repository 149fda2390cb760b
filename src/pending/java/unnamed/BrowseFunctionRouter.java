/*
 * Dispatches a two-argument call to one operation picked by a byte id fixed at construction,
 * covering an index-name key, WebDAV path joining, zip-as-directory path helpers and child
 * comparators. Arguments are cast to the types the chosen branch expects, so a mismatched call
 * throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.RemoteChild;
import com.sydedex.elroro.library.ZipAsDirListing;
import com.sydedex.elroro.webdav.WebDavClient;

/**
 * Two-argument helper selected by id; any id above 7 compares children by name.
 */
public final class BrowseFunctionRouter implements ComposeInvoker {
    /**
     * Fixed per instance, so every invoke on this object takes the same branch.
     */
    public final byte id;

    public BrowseFunctionRouter(byte id) {
        super();
        this.id = id;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Ids outside 0 to 7, including negative bytes, fall to the default name comparison.
        switch (this.id) {
            case 0: {
                int index = (Integer) first;
                BrowseEntryRemote remote = (BrowseEntryRemote) second;
                // Throws NullPointerException for a null entry before the name is read.
                remote.getClass();
                // Builds a key such as "3-cover.jpg" from the position and entry name, unique
                // while names repeat at different positions.
                return index + "-" + remote.getName();
            }
            case 1: {
                return WebDavClient.combine((String) first, (String) second);
            }
            case 2: {
                ((Long) first).getClass();
                ((Integer) second).getClass();
                return Unit.INSTANCE;
            }
            case 3: {
                return ZipAsDirListing.entryPath((String) first, (String) second);
            }
            case 4: {
                return ZipAsDirListing.childName((String) first, (String) second);
            }
            case 5: {
                return ZipAsDirListing.parentPath((String) first, (String) second);
            }
            case 6: {
                return ZipAsDirListing.relativePath((String) first, (String) second);
            }
            case 7: {
                return ZipAsDirListing.compareByDirectory((RemoteChild) first, (RemoteChild) second);
            }
            default: {
                return ZipAsDirListing.compareByName((RemoteChild) first, (RemoteChild) second);
            }
        }
    }
}
