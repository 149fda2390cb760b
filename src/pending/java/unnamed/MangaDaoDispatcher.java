/*
 * Adapts many static MangaDao_Impl operations to a Function1: invoke casts its argument to
 * SnapshotStore, calls the operation picked by kind and returns its result unchanged, boxing int
 * counts. Kind is set once, so an instance always runs the same operation; cases 0 to 28 are
 * explicit and every other byte goes to the default.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao_Impl;

/**
 * Dispatches to one DAO operation on the store, chosen by kind; kinds above 28 all run
 * selectFromStore.
 */
public final class MangaDaoDispatcher implements Function1 {
    /**
     * Stored as a byte, so values span -128 to 127; only 0 to 28 have their own case.
     */
    public final byte kind;

    /**
     * No range check is made; any byte is accepted and kept for every later invoke.
     */
    public MangaDaoDispatcher(byte b) {
        this.kind = b;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Every case casts obj to SnapshotStore, so an argument of another type throws
        // ClassCastException before any operation runs.
        switch (this.kind) {
            case 0:
                // Results of cases other than 12 and 16 are passed back as returned, with no
                // wrapping or null handling.
                return MangaDao_Impl.getVisibleUnreadBooks2((SnapshotStore) obj);
            case 1:
                return MangaDao_Impl.getVisibleBooksByName2((SnapshotStore) obj);
            case 2:
                return MangaDao_Impl.queryVisibleBooksByDateAdded((SnapshotStore) obj);
            case 3:
                return MangaDao_Impl.executeOnStore((SnapshotStore) obj);
            case 4:
                return MangaDao_Impl.performOnStore((SnapshotStore) obj);
            case 5:
                return MangaDao_Impl.applyToStore((SnapshotStore) obj);
            case 6:
                return MangaDao_Impl.runOnStore((SnapshotStore) obj);
            case 7:
                return MangaDao_Impl.queryAllVisibleBooks((SnapshotStore) obj);
            case 8:
                return MangaDao_Impl.queryAllFoldersList((SnapshotStore) obj);
            case 9:
                return MangaDao_Impl.queryLastReading((SnapshotStore) obj);
            case 10:
                return MangaDao_Impl.queryExportAllBooksShelfFlags((SnapshotStore) obj);
            case 11:
                return MangaDao_Impl.queryStore((SnapshotStore) obj);
            case 12:
                // The count operations return a primitive int, so they are boxed to fit the Object
                // return type.
                return Integer.valueOf(MangaDao_Impl.countAllBooks((SnapshotStore) obj));
            case 13:
                return MangaDao_Impl.clearAllLibraryRoots2((SnapshotStore) obj);
            case 14:
                return MangaDao_Impl.getHiddenBookshelves((SnapshotStore) obj);
            case 15:
                // Cases 15 and 21 to 24 call the $lambda-suffixed static methods directly, in the
                // same way as the other cases.
                return MangaDao_Impl.runClearAllBookshelfItems$lambda22((SnapshotStore) obj);
            case 16:
                return Integer.valueOf(MangaDao_Impl.countAll2((SnapshotStore) obj));
            case 17:
                return MangaDao_Impl.getVisibleBooksByProgress2((SnapshotStore) obj);
            case 18:
                return MangaDao_Impl.readStore((SnapshotStore) obj);
            case 19:
                return MangaDao_Impl.fetchFromStore((SnapshotStore) obj);
            case 20:
                return MangaDao_Impl.loadFromStore((SnapshotStore) obj);
            case 21:
                return MangaDao_Impl.runClearAllProgress$lambda24((SnapshotStore) obj);
            case 22:
                return MangaDao_Impl.runClearAllSoloFlags$lambda23((SnapshotStore) obj);
            case 23:
                return MangaDao_Impl.runHideAllSoloFlags$lambda27((SnapshotStore) obj);
            case 24:
                return MangaDao_Impl.clearAllTagLinks$lambda17((SnapshotStore) obj);
            case 25:
                return MangaDao_Impl.queryFinishedBooks((SnapshotStore) obj);
            case 26:
                return MangaDao_Impl.clearAllSoloFlags2((SnapshotStore) obj);
            case 27:
                return MangaDao_Impl.getVisibleBooks2((SnapshotStore) obj);
            case 28:
                return MangaDao_Impl.queryExportAllSmbSources((SnapshotStore) obj);
            default:
                // Negative bytes reach here too: a kind built from (byte) 200 holds -56 and runs
                // selectFromStore.
                return MangaDao_Impl.selectFromStore((SnapshotStore) obj);
        }
    }
}
