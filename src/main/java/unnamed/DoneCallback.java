/*
 * Opens the jump-to-page dialog: the page text is emptied and the dialog flag set to true.
 * bookState and kind are stored but never read.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 8, the continue-reading card's 跳页: the jump-to-page dialog opens with an empty page field. */
public final class DoneCallback implements Function0 {
    public final MutableState bookState;
    public final MutableState showJumpToPage;
    public final MutableState jumpToPageText;
    public final byte kind;

    public DoneCallback(MutableState bookState, MutableState showJumpToPage, MutableState jumpToPageText, byte kind) {
        this.bookState = bookState;
        this.showJumpToPage = showJumpToPage;
        this.jumpToPageText = jumpToPageText;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Clearing the text before raising the flag opens the dialog without an earlier entry.
        jumpToPageText.setValue("");
        showJumpToPage.setValue(true);
        return Unit.INSTANCE;
    }
}
