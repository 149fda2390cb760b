package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

/**
 * Composable menu body for one tag: it renders four entries (action, reset, save, second reset),
 * each with its own remembered callback.
 */
public final class TagCountLoader implements SuspendFunction3 {

    public final MutableValue menuState;
    public final MangaDao mangaDao;
    public final long targetId;
    public final MutableValue actionTagState;
    public final MutableValue actionValueState;
    public final MutableValue actionFlagState;
    public final MutableValue resetTargetState;
    public final MutableValue secondResetTargetState;
    public final TagWithCount tag;
    public final CoroutineContextOwner source;

    public TagCountLoader(TagWithCount tagWithCount, CoroutineContextOwner coroutineContextOwner, MangaDao mangaDao, long targetId, MutableValue mutableState, MutableValue mutableState2, MutableValue mutableState3, MutableValue mutableState4, MutableValue mutableState5, MutableValue mutableState6) {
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

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        ComposerScope composerScope = (ComposerScope) obj2;
        int changedFlags = (Integer) obj3;
        folderItem.getClass();
        // Skips the body only when bit 0 is clear and bit 4 set, the composer's "unchanged"
        // pattern; any other mix runs the body.
        boolean shouldRun = (changedFlags & 17) != 16;
        ContentWriter composer = (ContentWriter) composerScope;
        if (composer.shouldExecute(changedFlags & 1, shouldRun)) {
            ContentLambda actionLabel = BuildersKt2.actionLabel;
            TagWithCount tagWithCount = this.tag;
            boolean tagChanged = composer.changed(tagWithCount);
            Object remembered = composer.rememberedValue();
            MutableValue menu = this.menuState;
            // Every remember block reads its slot in a fixed order; adding, removing or reordering
            // a block would shift which cached callback each entry gets.
            if (tagChanged || remembered == ComposerSentinels.EMPTY) {
                LibraryActionTask task = new LibraryActionTask((byte) 21, menu, tagWithCount, this.actionTagState, this.actionValueState, this.actionFlagState);
                composer.updateRememberedValue(task);
                remembered = task;
            }
            ItemRenderer.render(actionLabel, (Function0) remembered, null, false, null, null, composer, 6);
            ContentLambda resetLabel = BuildersKt2.resetLabel;
            boolean tagChanged2 = composer.changed(tagWithCount);
            Object remembered2 = composer.rememberedValue();
            if (tagChanged2 || remembered2 == ComposerSentinels.EMPTY) {
                remembered2 = new TagResetAction(tagWithCount, menu, this.resetTargetState, (byte) 0);
                composer.updateRememberedValue(remembered2);
            }
            ItemRenderer.render(resetLabel, (Function0) remembered2, null, false, null, null, composer, 6);
            ContentLambda saveLabel = BuildersKt2.saveLabel;
            CoroutineContextOwner scope = this.source;
            boolean scopeChanged = composer.changed(scope);
            MangaDao mangaDao = this.mangaDao;
            // The save callback depends on the scope, the DAO and the target id, so a change to
            // any of them rebuilds it; the tag alone does not.
            boolean inputsChanged = scopeChanged | composer.changed(mangaDao) | composer.changedLong(this.targetId);
            Object remembered3 = composer.rememberedValue();
            if (inputsChanged || remembered3 == ComposerSentinels.EMPTY) {
                TagSaver saver = new TagSaver(scope, menu, mangaDao, this.targetId);
                composer.updateRememberedValue(saver);
                remembered3 = saver;
            }
            ItemRenderer.render(saveLabel, (Function0) remembered3, null, false, null, null, composer, 6);
            ContentLambda secondResetLabel = BuildersKt2.secondResetLabel;
            boolean tagChanged3 = composer.changed(tagWithCount);
            Object remembered4 = composer.rememberedValue();
            if (tagChanged3 || remembered4 == ComposerSentinels.EMPTY) {
                // Same class as the first reset, but the trailing byte 1 and the second reset
                // state make it a separate action.
                remembered4 = new TagResetAction(tagWithCount, menu, this.secondResetTargetState, (byte) 1);
                composer.updateRememberedValue(remembered4);
            }
            ItemRenderer.render(secondResetLabel, (Function0) remembered4, null, false, null, null, composer, 6);
        } else {
            // Nothing changed, so the whole group is reused without rendering the entries again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
