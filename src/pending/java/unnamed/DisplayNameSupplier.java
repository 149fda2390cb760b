/*
 * Produces a display name for an ArchiveSource when invoked. It prefers PathUtilsKt.getDisplayName
 * and falls back to the source's own getName when that returns an empty string. Every kind branch,
 * the default included, runs identical code, so kind never changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.sydedex.elroro.util.PathUtilsKt;

public final class DisplayNameSupplier implements Function0 {
    public final byte kind;
    /**
     * The single source every branch reads; it is fixed at construction.
     */
    public final ArchiveSource file;

    public DisplayNameSupplier(ArchiveSource archive, byte kind) {
        this.kind = kind;
        this.file = archive;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ArchiveSource file = this.file;
        switch (kind) {
            case 0:
                {
                    String displayName = PathUtilsKt.getDisplayName(file);
                    // For example, a display name of length 0 returns getName(), while any
                    // non-empty name is returned unchanged.
                    return displayName.length() == 0 ? file.getName() : displayName;
                }
            case 1:
                {
                    String displayName = PathUtilsKt.getDisplayName(file);
                    return displayName.length() == 0 ? file.getName() : displayName;
                }
            case 2:
                {
                    String displayName = PathUtilsKt.getDisplayName(file);
                    return displayName.length() == 0 ? file.getName() : displayName;
                }
            case 3:
                {
                    String displayName = PathUtilsKt.getDisplayName(file);
                    return displayName.length() == 0 ? file.getName() : displayName;
                }
            default:
                {
                    String displayName = PathUtilsKt.getDisplayName(file);
                    return displayName.length() == 0 ? file.getName() : displayName;
                }
        }
    }
}
