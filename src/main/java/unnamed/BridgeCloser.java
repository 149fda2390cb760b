/*
 * Wraps an ArchiveStreamBridge as a one-argument Kotlin function that ignores its argument, closes
 * the bridge and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.sydedex.elroro.library.ArchiveStreamBridge;

public final class BridgeCloser implements Function1 {
    public final byte kind;
    public final ArchiveStreamBridge bridge;

    public BridgeCloser(ArchiveStreamBridge archiveStreamBridge, byte b) {
        this.kind = b;
        this.bridge = archiveStreamBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ArchiveStreamBridge archiveStreamBridge = this.bridge;
        // Both branches close the bridge, so kind has no effect and any byte value gives the same
        // result.
        switch (i) {
            case 0:
                archiveStreamBridge.close();
                return unit;
            default:
                archiveStreamBridge.close();
                return unit;
        }
    }
}
