/*
 * Renders four menu entries for one TagWithCount inside a Compose column. Each entry pairs a label
 * lambda with a click callback cached in the composer's remembered slots. The first, second and
 * fourth callbacks are rebuilt only when the tag instance changes. The third, a TagSaver, depends
 * instead on the coroutine scope, the DAO and the target id. When the changed flags allow
 * skipping, the whole group is left as it was.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

/**
 * Composable menu body for one tag: it renders four entries (重命名, 改色, 隐藏, 删除), each with
 * its own remembered callback.
 */
public final class TagCountLoader implements Function3 {

    public final MutableState menuState;
    public final MangaDao mangaDao;
    public final long targetId;
    /**
     * These three states go together to the first entry's LibraryActionTask, along with menuState
     * and the tag.
     */
    public final MutableState actionTagState;
    public final MutableState actionValueState;
    public final MutableState actionFlagState;
    /**
     * Given to the second entry's TagResetAction with mode byte 0; the next field plays the same
     * role for the fourth entry with mode byte 1.
     */
    public final MutableState resetTargetState;
    public final MutableState secondResetTargetState;
    public final TagWithCount tag;
    public final CoroutineScope source;

    public TagCountLoader(TagWithCount tagWithCount, CoroutineScope coroutineContextOwner, MangaDao mangaDao, long targetId, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.tag = tagWithCount;
        this.source = coroutineContextOwner;
        this.mangaDao = mangaDao;
        this.targetId = targetId;
        this.menuState = mutableState;
        this.actionTagState = mutableState2;
        this.actionValueState = mutableState3;
        this.actionFlagState = mutableState4;
        this.resetTargetState = mutableState5;
        this.secondResetTargetState = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope folderItem = (ColumnScope) obj;
        Composer composerScope = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        folderItem.getClass();
        // The body runs unless bits 0 and 4 read exactly 16: flags 16 give false, while 0 or 17
        // give true. shouldExecute then decides, taking bit 0 as its second argument.
        boolean shouldRun = (changedFlags & 17) != 16;
        Composer composer = composerScope;
        if (composer.shouldExecute(shouldRun, changedFlags & 1)) {
            Function2 actionLabel = new WebDavDialogContent((byte) 4);
            TagWithCount tagWithCount = this.tag;
            // Each changed() and rememberedValue() call advances the composer's slot cursor. These
            // calls must keep the same order and count on every composition, or a later entry
            // would read another entry's cached callback.
            boolean tagChanged = composer.changed(tagWithCount);
            Object remembered = composer.rememberedValue();
            MutableState menu = this.menuState;
            // A new task is built on first composition, when the slot holds the empty sentinel, or
            // when the tag instance differs from last time. Otherwise the cached callback is
            // reused.
            if (tagChanged || remembered == Composer.Companion.getEmpty()) {
                LibraryActionTask task = new LibraryActionTask((byte) 21, menu, tagWithCount, this.actionTagState, this.actionValueState, this.actionFlagState);
                composer.updateRememberedValue(task);
                remembered = task;
            }
            TagFilterPartsKt.MenuEntry(actionLabel, (Function0) remembered, composer, 0);
            Function2 resetLabel = new WebDavDialogContent((byte) 5);
            boolean tagChanged2 = composer.changed(tagWithCount);
            Object remembered2 = composer.rememberedValue();
            if (tagChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new TagResetAction(tagWithCount, menu, this.resetTargetState, (byte) 0);
                composer.updateRememberedValue(remembered2);
            }
            TagFilterPartsKt.MenuEntry(resetLabel, (Function0) remembered2, composer, 0);
            Function2 saveLabel = new WebDavDialogContent((byte) 1);
            CoroutineScope scope = this.source;
            boolean scopeChanged = composer.changed(scope);
            MangaDao mangaDao = this.mangaDao;
            // Non-short-circuit | makes all three changed() calls run and consume their slots,
            // even when the first one already reports a change.
            boolean inputsChanged = scopeChanged | composer.changed(mangaDao) | composer.changed(this.targetId);
            Object remembered3 = composer.rememberedValue();
            if (inputsChanged || remembered3 == Composer.Companion.getEmpty()) {
                TagSaver saver = new TagSaver(scope, menu, mangaDao, this.targetId);
                composer.updateRememberedValue(saver);
                remembered3 = saver;
            }
            TagFilterPartsKt.MenuEntry(saveLabel, (Function0) remembered3, composer, 0);
            // This label comes from ShelfLabelContent rather than WebDavDialogContent. Its
            // callback mirrors the second entry's but is built with secondResetTargetState and
            // mode byte 1.
            Function2 secondResetLabel = new ShelfLabelContent((byte) 17);
            boolean tagChanged3 = composer.changed(tagWithCount);
            Object remembered4 = composer.rememberedValue();
            if (tagChanged3 || remembered4 == Composer.Companion.getEmpty()) {
                remembered4 = new TagResetAction(tagWithCount, menu, this.secondResetTargetState, (byte) 1);
                composer.updateRememberedValue(remembered4);
            }
            TagFilterPartsKt.MenuEntry(secondResetLabel, (Function0) remembered4, composer, 0);
        } else {
            // Keeps the entries emitted by the previous composition instead of emitting them
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
