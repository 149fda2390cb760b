/*
 * Runnable that uses its kind to run one of three scheduled NativeReaderView actions on the given
 * view: 0 runs layout, 1 runs invalidate, and any other value runs update.
 */
package unnamed;

import com.dorvatix.native_.NativeReaderView;

public final class ReaderViewTask implements Runnable {
    public final byte kind;
    public final NativeReaderView view;

    public ReaderViewTask(NativeReaderView nativeReaderView, byte b) {
        this.kind = b;
        this.view = nativeReaderView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NativeReaderView view = this.view;
        switch (kind) {
            case 0:
                NativeReaderView.runScheduledLayout(view);
                return;
            case 1:
                NativeReaderView.runScheduledInvalidate(view);
                return;
            // Any kind besides 0 and 1 falls through to the update action.
            default:
                NativeReaderView.runScheduledUpdate(view);
                return;
        }
    }
}
