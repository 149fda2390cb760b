/*
 * Dispatches one of fifteen actions on the stored type byte, passing the stored long and the
 * invocation argument to it. The DAO branches cast the argument to ContentFilter and return the
 * DAO call's result. The draw and log branches return Unit instead. Instances are immutable, so
 * one lambda always runs the same action.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.SmbSourceDao_Impl;
import com.elroro.core.database.dao.WebDavSourceDao_Impl;
import com.dorvatix.data.MangaDao_Impl;

/**
 * 按类型分派到对应 DAO 查询或绘制、记录操作的单参数 lambda。
 */
public final class DaoDispatchLambda implements Function1 {
    /**
     * type selects the action, and value is the id or argument passed to it.
     */
    public final byte type;
    public final long value;

    /**
     * The long comes before the type byte, so new DaoDispatchLambda(5L, (byte) 6) runs
     * getBookById2 with id 5.
     */
    public DaoDispatchLambda(long arg, byte type) {
        this.type = type;
        this.value = arg;
    }

    @Override
    public Object invoke(Object connection) {
        byte currentType = this.type;
        Unit unit = Unit.INSTANCE;
        long local = this.value;
        // Type 0 loads books by shelf, and 1 to 7 are book queries. Type 8 draws, 9 and 10 log,
        // and 11 to 14 call the source DAOs.
        if (currentType != 0) {
            if (currentType == 1) {
                return MangaDao_Impl.clearProgress2(local, (ContentFilter) connection);
            } else if (currentType == 2) {
                return MangaDao_Impl.deleteDownloadTaskByBookId2(local, (ContentFilter) connection);
            } else if (currentType == 3) {
                return MangaDao_Impl.runCountSmbHiddenBooks(local, (ContentFilter) connection);
            } else if (currentType == 4) {
                return MangaDao_Impl.runDeleteAutoTagsForBook(local, (ContentFilter) connection);
            } else if (currentType == 5) {
                return MangaDao_Impl.getTagsForBookWithSource2(local, (ContentFilter) connection);
            } else if (currentType == 6) {
                return MangaDao_Impl.getBookById2(local, (ContentFilter) connection);
            } else if (currentType == 7) {
                return MangaDao_Impl.deleteSmbBooks2(local, (ContentFilter) connection);
            } else if (currentType == 8) {
                // connection must match the cast that type selects, or a ClassCastException is
                // thrown.
                DrawScope renderer = (DrawScope) connection;
                // getClass() throws NullPointerException on a null renderer before anything is
                // drawn.
                renderer.getClass();
                DrawScope.drawWithDefaults(renderer, local, 0L, 0L, 0.0F, null, 126);
                return unit;
            } else if (currentType == 9) {
                // Unboxing a null argument throws NullPointerException here.
                float elevation = (Float) connection;
                Closeable2 instance = DownloadLogger.instance;
                DownloadLogger.log(elevation, local);
                return unit;
            } else if (currentType == 10) {
                // Types 9 and 10 behave identically, each logging the unboxed float with the
                // stored value.
                float elevation = (Float) connection;
                Closeable2 instance = DownloadLogger.instance;
                DownloadLogger.log(elevation, local);
                return unit;
            } else if (currentType == 11) {
                return SmbSourceDao_Impl.loadSource(local, (ContentFilter) connection);
            } else if (currentType == 12) {
                return SmbSourceDao_Impl.deleteSourceById(local, (ContentFilter) connection);
            } else if (currentType == 13) {
                return WebDavSourceDao_Impl.loadSource(local, (ContentFilter) connection);
            } else {
                // Every type that no earlier branch matches lands here, including 14 and any
                // negative byte such as -1, so an unknown type deletes a WebDav source instead of
                // failing.
                return WebDavSourceDao_Impl.deleteSourceById(local, (ContentFilter) connection);
            }
        }
        // Only type 0 reaches this line, because every nonzero type returns inside the block
        // above.
        return MangaDao_Impl.getBooksByShelf2(local, (ContentFilter) connection);
    }
}
