/*
 * Handles an IME action given as an ordinal. It first looks for a user callback in keyboardActions
 * and otherwise falls back to moving focus or hiding the keyboard. keyboardActions must be
 * assigned before ordinals 2 to 7 are handled, and focusManager before 5 and 6, or an
 * uninitialized-property error is thrown. The result tells whether the action was consumed.
 */
package unnamed;

import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.foundation.text.KeyboardActions;

public final class KeyboardActionHandler {
    public KeyboardActions keyboardActions;
    public FocusManagerHolder focusManager;
    public final Continuation2 onDoneAction;

    public KeyboardActionHandler(Continuation2 onDoneAction) {
        this.onDoneAction = onDoneAction;
    }

    public final KeyboardActions requireKeyboardActions() {
        KeyboardActions keyboardActions = this.keyboardActions;
        if (keyboardActions != null) {
            return keyboardActions;
        }
        ObjectsUtil.throwUninitializedProperty("keyboardActions");
        throw null;
    }

    public final boolean handleImeAction(int imeActionOrdinal) {
        FocusDirection focusDirection;
        // Only ordinal 3 takes a callback, onSearch. The other valid ordinals just check that
        // keyboardActions is set and leave focusDirection null.
        if (imeActionOrdinal == 7) {
            requireKeyboardActions();
            focusDirection = null;
        } else if (imeActionOrdinal == 2) {
            requireKeyboardActions();
            focusDirection = null;
        } else if (imeActionOrdinal == 6) {
            requireKeyboardActions();
            focusDirection = null;
        } else if (imeActionOrdinal == 5) {
            requireKeyboardActions();
            focusDirection = null;
        } else if (imeActionOrdinal == 3) {
            focusDirection = requireKeyboardActions().onSearch;
        } else {
            if (imeActionOrdinal == 4) {
                requireKeyboardActions();
            } else if (imeActionOrdinal != 1 && imeActionOrdinal != 0) {
                TransferCurve.throwIllegalState("invalid ImeAction");
                return false;
            }
            focusDirection = null;
        }
        // A non-null callback receives this handler and replaces the default behaviour. So ordinal
        // 3 with onSearch set returns true here, while with onSearch null it falls through every
        // check below and returns false.
        if (focusDirection != null) {
            focusDirection.invoke(this);
            return true;
        }
        if (imeActionOrdinal == 6) {
            FocusManagerHolder focusManagerHolder = this.focusManager;
            if (focusManagerHolder == null) {
                ObjectsUtil.throwUninitializedProperty("focusManager");
                throw null;
            }
            ((FocusOwner) focusManagerHolder).moveFocus(1, true);
            return true;
        }
        if (imeActionOrdinal == 5) {
            FocusManagerHolder focusManagerHolder = this.focusManager;
            if (focusManagerHolder == null) {
                ObjectsUtil.throwUninitializedProperty("focusManager");
                throw null;
            }
            ((FocusOwner) focusManagerHolder).moveFocus(2, true);
            return true;
        }
        // Ordinal 7 hides the keyboard only when onDoneAction was supplied. Every other unhandled
        // ordinal, including 0, 1 and 4, returns false.
        if (imeActionOrdinal != 7 || this.onDoneAction == null) {
            return false;
        }
        ((KeyboardControllerImpl) this.onDoneAction).hide();
        return true;
    }
}
