/*
 * Zero-argument callback that writes the captured SMB source into a Compose state. Variant 0
 * stores only its id, and any other variant stores the entity itself. Code reading the state must
 * therefore expect the type written by the variant in use.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.elroro.core.database.model.SmbSourceEntity;

public final class SmbSourceSetter implements Function0 {
    public final byte variant;
    public final SmbSourceEntity entity;
    public final MutableState state;

    public SmbSourceSetter(SmbSourceEntity smbSourceEntity, MutableState mutableState, byte b) {
        this.variant = b;
        this.entity = smbSourceEntity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SmbSourceEntity entity = this.entity;
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                state.setValue(entity.getId());
                break;
            default:
                state.setValue(entity);
                break;
        }
        return unit;
    }
}
