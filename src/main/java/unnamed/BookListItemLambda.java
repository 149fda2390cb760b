/*
 * Supplies the item content for a lazy list: for each index it takes that DownloadTask from the
 * list and builds the callbacks its status row needs. Three callbacks are always kept in the
 * composer and rebuilt only when the task instance changes. A fourth, the open callback, exists
 * only for completed tasks with a positive book id and otherwise stays null. All of them go to
 * DownloadStatusItem. Only kind 2 has a body.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.List;

public final class BookListItemLambda implements ComposeFunction4 {
    public final byte $arity;
    /**
     * For kind 2 each element must be a DownloadTask; the lazy index picks the element, so an
     * index outside the list makes get throw.
     */
    public final List items;
    /**
     * Kind 2 casts action to the open handler that the fourth callback calls, and casts extra to
     * the MutableState that the third callback captures.
     */
    public final Object action;
    public final Object extra;

    public BookListItemLambda(List list, Object obj, Object obj2, byte b) {
        this.$arity = b;
        this.items = list;
        this.action = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ActionCallback openAction = null;
        Object empty = ComposerSentinels.EMPTY;
        switch (this.$arity) {
            case 2: {
                LazyItemScope scope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composerScope = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                Function2 onOpen = (Function2) this.action;
                int changed;
                if ((flags & 6) == 0) {
                    changed = flags | (!composerScope.changed(scope) ? 2 : 4);
                } else {
                    changed = flags;
                }
                // Bits 4-5 describe the index argument, in the same way bits 1-2 describe the
                // scope: 32 means changed and 16 means unchanged.
                if ((flags & 0x30) == 0) {
                    changed |= !composerScope.changed(index) ? 16 : 32;
                }
                // 0x93 masks the force bit plus the "changed" bits of both arguments; 146 is 128 +
                // 16 + 2, the value when both arguments are reported unchanged, and only then may
                // the body be skipped.
                boolean notSkippable = (changed & 0x93) != 146;
                Composer composer = composerScope;
                if (composer.shouldExecute(notSkippable, changed & 1)) {
                    DownloadTask task = (DownloadTask) this.items.get(index);
                    // The remembered slots are positional, so the three callbacks must keep this
                    // order in every composition or they would pick up each other's stored values.
                    composer.startReplaceGroup(-1454622273);
                    boolean firstChanged = composer.changedInstance(task);
                    Object first = composer.rememberedValue();
                    if (firstChanged || first == empty) {
                        first = new TaskAction(task, (byte) 0);
                        composer.updateRememberedValue(first);
                    }
                    ActionCallback firstAction = (ActionCallback) first;
                    boolean secondChanged = composer.changedInstance(task);
                    Object second = composer.rememberedValue();
                    if (secondChanged || second == empty) {
                        second = new TaskAction(task, (byte) 1);
                        composer.updateRememberedValue(second);
                    }
                    ActionCallback secondAction = (ActionCallback) second;
                    boolean thirdChanged = composer.changedInstance(task);
                    Object third = composer.rememberedValue();
                    if (thirdChanged || third == empty) {
                        third = new BoundCallback((byte) 28, task, (MutableState) this.extra, false);
                        composer.updateRememberedValue(third);
                    }
                    ActionCallback thirdAction = (ActionCallback) third;
                    // Only finished tasks with a positive size get an open action
                    // (the size here is the id of the download's stored book, which the opener takes)
                    if (task.status == DownloadStatus2.Completed && task.bookId > 0L) {
                        composer.startReplaceGroup(-1454281181);
                        // A plain | makes both change checks run every time, so each one updates
                        // its own stored comparison even when the first already reports a change.
                        boolean openChanged = composer.changed(onOpen) | composer.changedInstance(task);
                        Object open = composer.rememberedValue();
                        if (openChanged || open == empty) {
                            open = new BoundCallback((byte) 29, onOpen, task, false);
                            composer.updateRememberedValue(open);
                        }
                        openAction = (ActionCallback) open;
                        composer.endReplaceGroup();
                    } else {
                        // The two branches use different group keys, so when a task becomes
                        // completed the open callback gets a fresh slot and does not reuse another
                        // branch's state.
                        composer.startReplaceGroup(-1454183811);
                        composer.endReplaceGroup();
                    }
                    // openAction stays null here for any task that is not completed or has a book
                    // id of 0 or below.
                    DownloadUiUtils.DownloadStatusItem(task, (Action) firstAction, (Action) secondAction, (Action) thirdAction, (Action) openAction, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 2 has a block, so every other kind throws.
                throw new IllegalStateException("BookListItemLambda kind " + this.$arity + " has no block");
        }
    }
}
