package unnamed;

import android.util.Log;

import com.dorvatix.wifitransfer.WifiTransferService;

public final class ScopeExceptionHandler extends z0 implements pm0 {

    public final byte kind;

    public ScopeExceptionHandler(km0 key, byte kind) {
        super(key);
        this.kind = kind;
    }

    private final void onIgnoredErrorA(lm0 context, Throwable throwable) {
        // no-op
    }

    private final void onIgnoredErrorB(lm0 context, Throwable throwable) {
        // no-op
    }

    @Override
    public final void handleException(lm0 context, Throwable throwable) {
        // Kinds 1 and 2 drop the error silently; kinds beyond 3 fall through to the transfer
        // handling.
        switch (kind) {
            case 0:
                Log.e("AppScope", "save/exit err", throwable);
                return;
            case 1:
            case 2:
                return;
            case 3:
                BookmarkAdder.y("scan phase-2 error: ", throwable.getMessage(), "Scanner");
                return;
        }
        Log.e("WifiTransfer", "uncaught in scope", throwable);
        // Any other kind resets the transfer service state so it no longer reports itself as
        // running.
        WifiTransferService.running = false;
        WifiTransferService.folderUriString = null;
    }
}
