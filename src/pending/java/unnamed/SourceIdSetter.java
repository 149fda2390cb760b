package unnamed;

import com.elroro.core.database.model.WebDavSourceEntity;

/**
 * On invoke, writes the entity's id into target for kind 0, or the whole entity for any other
 * kind.
 */
public final class SourceIdSetter implements rp1 {
    public final byte kind;
    public final WebDavSourceEntity entity;
    public final pe3 target;

    public SourceIdSetter(WebDavSourceEntity entity, pe3 target, byte kind) {
        this.kind = kind;
        this.entity = entity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        WebDavSourceEntity entity = this.entity;
        pe3 target = this.target;
        Object result = e96.a;

        // Both paths return e96.a.
        if (kind == 0) {
            target.setValue(entity.getId());
            return result;
        }

        target.setValue(entity);
        return result;
    }
}
