/*
 * Maps a String name against a fixed archive source: variant 0 calls resolveEntry, any other
 * variant calls resolveChild, and the result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.ZipAsDirListing;

public final class ZipDirLookup implements Function1 {
    public final byte variant;
    public final ArchiveSource root;

    public ZipDirLookup(ArchiveSource archiveSource, byte b) {
        this.variant = b;
        this.root = archiveSource;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        ArchiveSource root = this.root;
        String name = (String) obj;
        switch (b) {
            case 0:
                return ZipAsDirListing.resolveEntry(root, name);
            default:
                return ZipAsDirListing.resolveChild(root, name);
        }
    }
}
