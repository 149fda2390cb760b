/*
 * Gives kotlinx.serialization the serializer for SmbSourceDto through its companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of SmbSourceDto.
 */
public final class SmbSourceDtoCompanion {
    public final KSerializer<SmbSourceDto> serializer() {
        // Each call returns the same shared serializer instance rather than a new one.
        return SmbSourceDtoSerializer.INSTANCE;
    }
}
