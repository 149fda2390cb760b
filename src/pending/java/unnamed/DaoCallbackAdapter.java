/*
 * Adapts one DAO write on a fixed download task to a one-argument function. The argument is cast
 * to SnapshotStore and used as the connection, and kind picks the operation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.DownloadTaskEntity;
import com.dorvatix.data.MangaDao_Impl;

public final class DaoCallbackAdapter implements Function1 {
    public final MangaDao_Impl dao;
    public final DownloadTaskEntity task;
    public final byte kind;

    public DaoCallbackAdapter(
            final MangaDao_Impl dao,
            final DownloadTaskEntity task,
            final byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.task = task;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        DownloadTaskEntity task = this.task;
        MangaDao_Impl dao = this.dao;
        SnapshotStore connection = (SnapshotStore) input;
        // Kind 0 runs the insert and every other value runs the update. The DAO's result is
        // returned unchanged.
        switch (kind) {
            case 0:
                return MangaDao_Impl.runInsertDownloadTask(dao, task, connection);
            default:
                return MangaDao_Impl.runUpdateDownloadTask(dao, task, connection);
        }
    }
}
