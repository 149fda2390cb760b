package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;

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
                case 0:
                    // Mode 0: the template URL comes from enabledState; when it is null, nothing
                    // is submitted.
                    String str = (String) this.enabledState.getValue();
                    if (str != null) {
                        LazyTitle lazyTitle = SearchDescriptionParser.title;
                        String encodedQuery = URLEncoder.encode((String) this.queryState.getValue(), "UTF-8");
                        // Both placeholder forms receive the same URL-encoded query.
                        String strReplace = StringPredicates.replace(StringPredicates.replace(str, "{searchTerms}", encodedQuery), "{searchTerms:encoding=unicode}", encodedQuery);
                        ((ArrayDeque) this.historyState.getValue()).addLast(strReplace);
                        // The stack is mutated in place and then re-set as a new copy, so state
                        // observers see a new instance and recompose.
                        this.historyState.setValue(new ArrayDeque((ArrayDeque) this.historyState.getValue()));
                        this.flagState.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                case 1:
                    if (!ReaderActionsKt.isEnabled(this.enabledState)) {
                        this.queryState.setValue(null);
                        // Mode 1 stores a Boolean into historyState, so that field's type differs
                        // per mode.
                        this.historyState.setValue(Boolean.FALSE);
                        ReaderActionsKt.setFlag(this.flagState, false);
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Modes 2 and 3 toggle the same way: when enabled, reset the state; otherwise
                    // enable it.
                    if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                        SmbBrowseUi.resetBrowseState(this.enabledState, this.queryState, this.historyState, this.flagState);
                    } else {
                        this.enabledState.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                default:
                    if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                        WebDavBrowseKt.resetSelectionState(this.enabledState, this.queryState, this.historyState, this.flagState);
                    } else {
                        this.enabledState.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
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
