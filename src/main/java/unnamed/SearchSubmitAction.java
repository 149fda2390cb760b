package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import java.net.URLEncoder;

/**
 * A single Action with four behaviours selected by mode. The state fields are reused with
 * different types per mode.
 */
public final class SearchSubmitAction implements Action, kotlin.jvm.functions.Function1 {
    public final byte mode;
    public final MutableState enabledState;
    public final MutableState flagState;
    public final MutableState historyState;
    public final MutableState queryState;

    public SearchSubmitAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, byte b) {
        this.mode = b;
        this.enabledState = mutableState;
        this.queryState = mutableState2;
        this.historyState = mutableState3;
        this.flagState = mutableState4;
    }

    /** The library search's history; set by the mode 12 constructor only. */
    public com.dorvatix.data.SearchHistory history;

    /** Mode 12: the library search field's submit, which stores the typed query in the history. */
    public SearchSubmitAction(com.dorvatix.data.SearchHistory history, MutableState queryState, MutableState historyState, byte b) {
        this.mode = b;
        this.history = history;
        this.queryState = queryState;
        this.historyState = historyState;
        this.enabledState = null;
        this.flagState = null;
    }

    /** The keyboard's search action (mode 12): a non-blank query goes to the top of the history. */
    @Override
    public final Object invoke(Object keyboardActionScope) {
        String query = ((String) this.queryState.getValue()).trim();
        if (query.length() > 0) {
            this.history.add(query);
            this.historyState.setValue(this.history.getHistory());
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        try {
            switch (this.mode) {
                default:
                    throw new IllegalStateException("SearchSubmitAction mode " + this.mode + " has no block");
            }
        } catch (Throwable th) {
            // Any Throwable, including the checked encoding exception, is rethrown unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
