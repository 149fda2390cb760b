/*
 * Clears shared state when a Compose disposable effect is disposed, with kind choosing what to
 * clear. Kinds 2 and 8 null AppState.sharedScope, and 5 nulls both ReaderSharedState caches. Kind
 * 9 notifies ArchiveCoverCache with "smb:", and values outside 0–10 notify it with "dav:". Kinds
 * 0, 1, 3, 4, 6, 7 and 10 do nothing.
 */
package unnamed;

import com.sydedex.elroro.library.ArchiveCoverCache;

public final class ResourceReleaser implements androidx.compose.runtime.DisposableEffectResult {

    public final byte kind;

    public ResourceReleaser(byte resourceType) {
        this.kind = resourceType;
    }

    private final void noOpKind0() {
    }

    private final void noOpKind1() {
    }

    private final void noOpKind3() {
    }

    private final void noOpKind4() {
    }

    private final void noOpKind6() {
    }

    private final void noOpKind7() {
    }

    private final void noOpKind10() {
    }

    @Override
    public final void dispose() {
        byte v = this.kind;

        switch (v) {
            case 0:
            case 1:
                return;
                
            case 2:
                AppState.sharedScope = null;
                return;

            // There is no return here: after clearing the two caches, control falls into the
            // return shared by 3 and 4.
            case 5:
                ReaderSharedState.cachedContext = null;
                ReaderSharedState.cachedRoot = null;
            
            case 3:
            case 4:
                return;
            
            case 8:
                AppState.sharedScope = null;
            
            case 6:
            case 7:
                return;

            case 9:
                ArchiveCoverCache.INSTANCE.onBrowseFolderLeft("smb:");
                return;
            
            default:
                ArchiveCoverCache.INSTANCE.onBrowseFolderLeft("dav:");
            
            case 10:
                return;
        }
    }
}
