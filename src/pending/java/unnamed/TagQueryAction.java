/*
 * Wraps one DAO write on a fixed tag as a one-argument function. The argument is cast to
 * SnapshotStore and passed, together with the DAO and the tag, to a static MangaDao_Impl helper,
 * and that helper's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao_Impl;
import com.dorvatix.data.Tag;

/**
 * Runs one of three DAO writes for a fixed tag, chosen by kind; any kind above 1 takes the last
 * branch.
 */
public final class TagQueryAction implements Function1 {

    public final MangaDao_Impl dao;

    public final Tag tag;

    public final byte kind;

    public TagQueryAction(MangaDao_Impl mangaDao_Impl, Tag tag, byte b) {
        this.kind = b;
        this.dao = mangaDao_Impl;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        TagQueryAction tagQueryAction = this;
        int i = tagQueryAction.kind;
        Tag tag = tagQueryAction.tag;
        MangaDao_Impl mangaDao_Impl = tagQueryAction.dao;

        // Throws ClassCastException if invoke receives anything other than a SnapshotStore; a null
        // argument passes through the cast.
        SnapshotStore filter = (SnapshotStore) obj;

        switch (i) {
            case 0:
                return MangaDao_Impl.insertTagRow(mangaDao_Impl, tag, filter);
            case 1:
                return MangaDao_Impl.writeTagRow(mangaDao_Impl, tag, filter);
            default:
                return MangaDao_Impl.storeTagRow(mangaDao_Impl, tag, filter);
        }
    }
}
