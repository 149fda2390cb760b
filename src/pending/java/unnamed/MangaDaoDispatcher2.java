/*
 * Adapts a DAO, a list of rows and a selector byte into a one-argument function that takes a
 * connection and performs one batch insert. The caller fixes all three values at construction and
 * passes the object to whatever runs functions against a connection. invoke casts that argument to
 * SnapshotStore and forwards it with the DAO and rows to one static MangaDao_Impl method,
 * returning that method's result directly. The fields are final, so repeated invocations always
 * target the same method and rows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao_Impl;

import java.util.List;

/**
 * Runs one of the DAO insert variants against the given connection, chosen by switchId. The ignore
 * and replace variants differ in how they treat conflicting rows, so the byte picks both the table
 * and the conflict behavior.
 */
public final class MangaDaoDispatcher2 implements Function1 {
    /**
     * Because this is a byte, a caller passing an int above 127 wraps to a negative value, which
     * falls into the default branch.
     */
    public final byte switchId;
    public final MangaDao_Impl dao;
    /**
     * The raw list is handed to the chosen insert method without being copied or checked here, so
     * its elements must suit that specific method.
     */
    public final List list;

    /**
     * switchId must match the case numbers below.
     */
    public MangaDaoDispatcher2(MangaDao_Impl mangaDao_Impl, List list, byte b) {
        this.switchId = b;
        this.dao = mangaDao_Impl;
        this.list = list;
    }

    @Override
    public final Object invoke(Object connection) {
        byte b = this.switchId;
        List list = this.list;
        MangaDao_Impl dao = this.dao;
        // The unchecked cast means a connection of any other type throws ClassCastException before
        // any insert starts.
        SnapshotStore snapshotStore = (SnapshotStore) connection;
        // Any value outside 0 to 23 falls to the progress-ignore insert rather than failing, so a
        // wrong id silently writes progress rows.
        switch (b) {
            // Several tables appear once for each conflict mode. For example, bookshelf items are
            // 3 (replace) and 5 (ignore), and tags are 6 (replace) and 4 (ignore). Swapping two
            // such ids therefore changes how existing rows are treated, and nothing reports an
            // error.
            case 0:
                return MangaDao_Impl.insertSmbSources(dao, list, snapshotStore);
            case 1:
                return MangaDao_Impl.insertLibraryRootsIgnoringConflicts(dao, list, snapshotStore);
            case 2:
                return MangaDao_Impl.insertHistoryEntries(dao, list, snapshotStore);
            case 3:
                return MangaDao_Impl.runInsertBookshelfItemsReplace(dao, list, snapshotStore);
            case 4:
                return MangaDao_Impl.insertTagsIgnore2(dao, list, snapshotStore);
            case 5:
                return MangaDao_Impl.insertBookshelfItemsIgnore2(dao, list, snapshotStore);
            case 6:
                return MangaDao_Impl.insertTagsOrReplace(dao, list, snapshotStore);
            case 7:
                return MangaDao_Impl.insertBookshelves(dao, list, snapshotStore);
            case 8:
                return MangaDao_Impl.runInsertProgressReplace(dao, list, snapshotStore);
            case 9:
                return MangaDao_Impl.runInsertSoloFlagsReplace(dao, list, snapshotStore);
            case 10:
                return MangaDao_Impl.runInsertBookshelvesIgnore(dao, list, snapshotStore);
            case 11:
                return MangaDao_Impl.insertBookmarksIgnore2(dao, list, snapshotStore);
            case 12:
                return MangaDao_Impl.insertLibraryRootsReplace2(dao, list, snapshotStore);
            case 13:
                return MangaDao_Impl.insertBookmarksReplace2(dao, list, snapshotStore);
            case 14:
                return MangaDao_Impl.insertTagLinks(dao, list, snapshotStore);
            case 15:
                return MangaDao_Impl.insertWebDavSourcesIgnore2(dao, list, snapshotStore);
            case 16:
                return MangaDao_Impl.runInsertImportedFoldersReplace(dao, list, snapshotStore);
            case 17:
                return MangaDao_Impl.runInsertBooksBatch(dao, list, snapshotStore);
            case 18:
                return MangaDao_Impl.runInsertRows(dao, list, snapshotStore);
            case 19:
                return MangaDao_Impl.runInsertSoloFlagsIgnore(dao, list, snapshotStore);
            case 20:
                return MangaDao_Impl.insertImportedFoldersIgnore2(dao, list, snapshotStore);
            case 21:
                return MangaDao_Impl.runInsertWebDavSourcesReplace(dao, list, snapshotStore);
            case 22:
                return MangaDao_Impl.runInsertHistoryIgnore(dao, list, snapshotStore);
            case 23:
                return MangaDao_Impl.runInsertSmbSourcesIgnore(dao, list, snapshotStore);
            default:
                return MangaDao_Impl.insertProgressIgnore2(dao, list, snapshotStore);
        }
    }
}
