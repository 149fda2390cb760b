/*
 * Runs as a no-argument action that first sets the deleteLocalFiles state to false. It then
 * launches a MangaHiddenTagUpdater coroutine for the given manga id and DAO in the supplied scope,
 * and returns without waiting for it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import com.dorvatix.data.MangaDao;

public final class DeleteMangaAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final MutableState $deleteLocalFiles$delegate;
    public final MangaDao $mangaDao;
    public final long $mangaId;

    public DeleteMangaAction(CoroutineScope coroutineScope, MutableState mutableState, MangaDao mangaDao, long mangaId) {
        this.$coroutineScope = coroutineScope;
        this.$deleteLocalFiles$delegate = mutableState;
        this.$mangaDao = mangaDao;
        this.$mangaId = mangaId;
    }

    @Override
    public final Object invoke() {
        // The state is reset synchronously, before the coroutine starts, so readers of it see
        // false right after the call.
        this.$deleteLocalFiles$delegate.setValue(Boolean.FALSE);
        long mangaId = this.$mangaId;
        MangaDao mangaDao = this.$mangaDao;
        MangaHiddenTagUpdater updater = new MangaHiddenTagUpdater(mangaDao, mangaId, null, (byte) 5);
        // launch returns at once; any failure inside the updater surfaces through the scope, not
        // through this method.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, updater);
        return Unit.INSTANCE;
    }
}
