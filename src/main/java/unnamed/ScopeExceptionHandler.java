/*
 * Coroutine exception handler whose kind byte picks the reaction. Kind 0 logs the error with its
 * stack trace, kinds 1 and 2 swallow it, and kind 3 logs only a warning with the message. Any
 * other kind logs the error and then resets WifiTransferService's static running flag and folder
 * URI.
 */
package unnamed;

import android.util.Log;

import com.dorvatix.wifitransfer.WifiTransferService;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final byte kind;

    public ScopeExceptionHandler(CoroutineContext.Key<?> key, byte kind) {
        super(key);
        this.kind = kind;
    }

    private final void onIgnoredErrorA(CoroutineContext context, Throwable throwable) {
        // no-op
    }

    private final void onIgnoredErrorB(CoroutineContext context, Throwable throwable) {
        // no-op
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind) {
            case 0:
                Log.e("AppScope", "save/exit err", throwable);
                return;
            case 1:
            case 2:
                return;
            case 3:
                // getMessage() can be null, which yields the text "scan phase-2 error: null"; no
                // stack trace is logged for this kind.
                Log.w("Scanner", "scan phase-2 error: " + throwable.getMessage());
                return;
        }
        // Reached for every kind outside 0 to 3, including negative byte values, so those kinds
        // also clear the transfer service's static state.
        Log.e("WifiTransfer", "uncaught in scope", throwable);
        WifiTransferService.running = false;
        WifiTransferService.folderUriString = null;
    }
}
