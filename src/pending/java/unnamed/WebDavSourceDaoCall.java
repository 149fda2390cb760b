/*
 * Binds a dao, one entity and an action byte so that invoke, handed a SnapshotStore, inserts,
 * updates or deletes that entity. It returns whatever the matching static dao method returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.WebDavSourceDao_Impl;
import com.elroro.core.database.model.WebDavSourceEntity;

public final class WebDavSourceDaoCall implements Function1 {

    /**
     * 0 selects insert and 1 selects update; every other value selects delete.
     */
    public final byte action;
    public final WebDavSourceDao_Impl dao;
    public final WebDavSourceEntity entity;

    public WebDavSourceDaoCall(WebDavSourceDao_Impl webDavSourceDao_Impl, WebDavSourceEntity webDavSourceEntity, byte b) {
        this.action = b;
        this.dao = webDavSourceDao_Impl;
        this.entity = webDavSourceEntity;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                return WebDavSourceDao_Impl.insertSource(this.dao, this.entity, (SnapshotStore) obj);
            case 1:
                return WebDavSourceDao_Impl.updateSource(this.dao, this.entity, (SnapshotStore) obj);
            default:
                // Any action other than 0 or 1 lands here, so an out-of-range byte performs a
                // delete rather than throwing.
                return WebDavSourceDao_Impl.deleteSource(this.dao, this.entity, (SnapshotStore) obj);
        }
    }
}
