/*
 * Composable content lambda that, when not skipped, remembers a MangaLoadLambda2 built from its
 * captured manga id, DAO, coroutine scope, callback and two state boxes, then hands it to
 * ChannelFactory.runEffect. The loader object is rebuilt only when scope, DAO, id or onDone
 * changed or nothing was remembered yet, so changes to stateA or stateB alone reuse the old
 * loader.
 */
package unnamed;


import kotlin.Unit;

import com.dorvatix.data.MangaDao;

public final class MangaLoadLambda implements ComposeInvoker {
    public final CoroutineContextOwner scope;
    public final MangaDao mangaDao;
    public final long mangaId;
    public final ActionCallback onDone;
    public final StateBox stateA;
    public final StateBox stateB;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj2;
        boolean z = false;
        // Bits 0 and 1 of the change flags decide skipping; for example flags 2 set z, so
        // shouldExecute receives false for its second argument.
        if ((intValue & 3) == 2) {
            z = true;
        }
        ComposerImpl changed = (ComposerImpl) obj;
        if (changed.shouldExecute(intValue & 1, !z)) {
            // Uses | rather than || so every one of the four change checks runs each time.
            boolean isChanged = changed.changed(this.scope) | changed.changed(this.mangaDao) | changed.changed(this.mangaId) | changed.changedInstance(this.onDone);
            Object value2 = changed.rememberedValue();
            if (isChanged || value2 == ComposerSentinels.EMPTY) {
                MangaLoadLambda2 loadLambda = new MangaLoadLambda2(this.mangaId, this.scope, this.onDone, this.stateA, this.stateB, this.mangaDao);
                changed.updateRememberedValue(loadLambda);
                value2 = loadLambda;
            }
            ChannelFactory.runEffect((ActionCallback) value2, null, false, null, null, null, CollectionUtils.DEFAULT_CONTEXT, changed, 805306368, 510);
        } else {
            // When execution is skipped, the rest of the group is passed over and no effect is
            // started.
            changed.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public MangaLoadLambda(final long mangaId, final CoroutineContextOwner scope, final ActionCallback onDone, final StateBox stateA, final StateBox stateB, final MangaDao mangaDao) {
        this.scope = scope;
        this.mangaDao = mangaDao;
        this.mangaId = mangaId;
        this.onDone = onDone;
        this.stateA = stateA;
        this.stateB = stateB;
    }
}
