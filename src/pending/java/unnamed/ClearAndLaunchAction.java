/*
 * Acts as a no-argument UI callback that dismisses a dialog and starts a background search
 * coroutine in the given scope. The six MutableState holders are Compose state shared with whoever
 * built this callback. They are handed to SearchMangaCoroutine, which can read and write them
 * after launch. classId only picks the id passed on to that coroutine.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearAndLaunchAction implements ActionCallback {
    public final byte classId;
    public final CoroutineContextOwner $scope;
    public final MutableState $showDialog;
    public final MutableState $autoSource;
    public final MutableState $bookmarkMgr;
    public final MutableState $aspectRatio;
    public final MutableState $engine;
    public final MutableState $saveMessage;

    public ClearAndLaunchAction(CoroutineContextOwner scope, MutableState showDialog, MutableState autoSource, MutableState bookmarkMgr, MutableState aspectRatio, MutableState engine, MutableState saveMessage, byte classId) {
        this.classId = classId;
        this.$scope = scope;
        this.$showDialog = showDialog;
        this.$autoSource = autoSource;
        this.$bookmarkMgr = bookmarkMgr;
        this.$aspectRatio = aspectRatio;
        this.$engine = engine;
        this.$saveMessage = saveMessage;
    }

    @Override // unnamed.ActionCallback
    public final Object invoke() {
        byte b = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineContextOwner scope = this.$scope;
        MutableState showDialog = this.$showDialog;
        switch (b) {
            case 0:
                // The dialog state is cleared before launch, so it is already null when the
                // coroutine starts. The coroutine also receives showDialog and may set it again.
                showDialog.setValue(null);
                BuildersKt2.launch(scope, null, null, new SearchMangaCoroutine(this.$autoSource, this.$bookmarkMgr, this.$aspectRatio, this.$engine, showDialog, this.$saveMessage, null, (byte) 0), 3);
                return unit;
            default:
                showDialog.setValue(null);
                BuildersKt2.launch(scope, null, null, new SearchMangaCoroutine(this.$autoSource, this.$bookmarkMgr, this.$aspectRatio, this.$engine, showDialog, this.$saveMessage, null, (byte) 1), 3);
                return unit;
        }
    }
}
