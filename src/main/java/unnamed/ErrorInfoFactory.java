/*
 * Builds KeyMapping values from a key code, a reader action stored by its enum name, and a label,
 * and supplies the serializer for them.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ErrorInfoFactory {

    public static KeyMapping create(int keyCode, ReaderAction action, String label) {
            action.getClass();
            label.getClass();
            return new KeyMapping(keyCode, action.name(), label);
        }

    public final KSerializer serializer() {
        return KeyMappingSerializer.INSTANCE;
    }
}
