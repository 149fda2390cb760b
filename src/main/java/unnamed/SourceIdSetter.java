/*
 * Writes a WebDAV source, or only its id, into a Compose MutableState when invoked with no
 * arguments. Kind 0 stores entity.getId(), and every other kind stores the whole entity.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import com.elroro.core.database.model.WebDavSourceEntity;

public final class SourceIdSetter implements Function0 {
    public final byte kind;
    public final WebDavSourceEntity entity;
    public final MutableState target;

    /**
     * For kind 0 the entity must be non-null, because invoke calls getId() on it.
     */
    public SourceIdSetter(WebDavSourceEntity entity, MutableState target, byte kind) {
        this.kind = kind;
        this.entity = entity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        WebDavSourceEntity entity = this.entity;
        MutableState target = this.target;
        Object result = Unit.INSTANCE;

        // Both paths return Unit.INSTANCE.
        if (kind == 0) {
            target.setValue(entity.getId());
            return result;
        }

        target.setValue(entity);
        return result;
    }
}
