/*
 * Holds two Kotlin function bodies chosen by the byte kind, and both read and set the locked flag
 * of the shared OrientationLock. Kind 0 tests a Provider. Any other kind takes a Float progress
 * and publishes it into the shared DownloadStateHolder state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadProgressLambda implements Function1 {
    public final byte classId;
    public final OrientationLock lock;

    public DownloadProgressLambda(OrientationLock orientationLock, byte b) {
        this.classId = b;
        this.lock = orientationLock;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        OrientationLock orientationLock = this.lock;
        switch (b) {
            case 0:
                Provider provider = (Provider) obj;
                boolean z;
                if (!orientationLock.locked) {
                    provider.getClass();
                    if (!((ProviderNode) provider).active) {
                        z = false;
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
                // Once locked is true it stays true; while false it takes the provider's active
                // flag. The negated result means the call returns false as soon as the lock is
                // set.
                orientationLock.locked = z;
                return !z;
            default:
                float progress = (Float) obj;
                String str;
                if (!orientationLock.locked) {
                    // Only the first progress call after the flag is cleared supplies the initial
                    // message. Later calls keep the message already stored in the state.
                    orientationLock.locked = true;
                    str = "下载中…";
                } else {
                    str = ((DownloadState) DownloadStateHolder.state.getValue()).message;
                }
                TaskEventBus taskEventBus = DownloadStateHolder.state;
                // The new state copies the current one, replacing only progress and message.
                taskEventBus.updateState(null, DownloadState.copy((DownloadState) taskEventBus.getValue(), null, progress, str, 25));
                return Unit.INSTANCE;
        }
    }
}
