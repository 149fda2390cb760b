/*
 * Wraps one DAO write on a LibraryRootEntity as a lambda that receives a connection object. The
 * dao and entity are fixed at construction, and invoke forwards them with the connection to one of
 * the static helpers on LibraryRootDao_Impl, returning the helper's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.LibraryRootDao_Impl;
import com.elroro.core.database.model.LibraryRootEntity;

public final class LibraryRootDaoCall implements Function1 {
    // 0 inserts, 1 updates, any other value deletes the entity.
    public final byte lambdaId;
    public final LibraryRootDao_Impl dao;
    public final LibraryRootEntity entity;

    public LibraryRootDaoCall(LibraryRootDao_Impl libraryRootDao_Impl, LibraryRootEntity libraryRootEntity, byte b) {
        this.lambdaId = b;
        this.dao = libraryRootDao_Impl;
        this.entity = libraryRootEntity;
    }

    @Override
    public final Object invoke(Object value) {
        byte i = this.lambdaId;
        LibraryRootEntity libraryRootEntity = this.entity;
        LibraryRootDao_Impl libraryRootDao_Impl = this.dao;
        // A value that is not an nv4 fails here with ClassCastException before any helper is
        // called.
        nv4 connection = (nv4) value;
        switch (i) {
            case 0:
                return LibraryRootDao_Impl.insert(libraryRootDao_Impl, libraryRootEntity, connection);
            case 1:
                return LibraryRootDao_Impl.update(libraryRootDao_Impl, libraryRootEntity, connection);
            default:
                return LibraryRootDao_Impl.delete(libraryRootDao_Impl, libraryRootEntity, connection);
        }
    }
}
