/*
 * Callback for folder listing. The constructor that takes the cache first sets mode 0, and invoke
 * then passes a RemoteChild to visitRemoteChild. The constructor that takes the scanner first sets
 * mode 1, and invoke then passes an ObjectPair to visitPair. Both modes share the same cache,
 * scanner and recursive flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.LocalFolderListing;
import com.sydedex.elroro.library.RemoteChild;

import java.util.concurrent.ConcurrentHashMap;

final public class FolderListingAction implements Function1 {
    public FolderListingAction(ConcurrentHashMap cache, ArchiveSource scanner, boolean skipped) {
        super();
        mode = 0;

        this.cache = cache;
        this.scanner = scanner;
        // The third constructor argument becomes the recursive flag.
        this.recursive = skipped;
    }

    public final byte mode;

    public final ConcurrentHashMap cache;
    public final boolean recursive;
    public final ArchiveSource scanner;

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0:
                return LocalFolderListing.visitRemoteChild(cache, scanner, recursive, (RemoteChild) p1);
             // Also reached for mode 1; p1 must then be an ObjectPair, or a ClassCastException
             // follows.
             default: {
                return LocalFolderListing.visitPair(scanner, cache, recursive, (ObjectPair) p1);
            }
        }
    }

    public FolderListingAction(ArchiveSource scanner, ConcurrentHashMap cache, boolean recursive) {
        super();
        mode = 1;
        this.scanner = scanner;
        this.cache = cache;
        this.recursive = recursive;
    }
}
