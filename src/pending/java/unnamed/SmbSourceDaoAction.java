/*
 * Binds a DAO and an entity so the pair can be passed as a one-argument function. invoke casts its
 * argument to SnapshotStore and forwards all three to a static method of SmbSourceDao_Impl chosen
 * by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.SmbSourceDao_Impl;
import com.elroro.core.database.model.SmbSourceEntity;

public final class SmbSourceDaoAction implements Function1 {
    public final byte kind;
    public final SmbSourceDao_Impl dao;
    public final SmbSourceEntity entity;

    public SmbSourceDaoAction(SmbSourceDao_Impl smbSourceDao_Impl, SmbSourceEntity smbSourceEntity, byte b) {
        this.kind = b;
        this.dao = smbSourceDao_Impl;
        this.entity = smbSourceEntity;
    }

    @Override
    public final Object invoke(Object statement) {
        // kind 0 selects b, 1 selects c, and any other value falls through to f. A non-null
        // argument that is not a SnapshotStore throws ClassCastException.
        switch (this.kind) {
            case 0:
                return SmbSourceDao_Impl.b(this.dao, this.entity, (SnapshotStore) statement);
            case 1:
                return SmbSourceDao_Impl.c(this.dao, this.entity, (SnapshotStore) statement);
            default:
                return SmbSourceDao_Impl.f(this.dao, this.entity, (SnapshotStore) statement);
        }
    }
}
