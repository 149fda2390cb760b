/*
 * Serializes doubles through kotlinx.serialization using one shared instance and a primitive
 * descriptor named kotlin.Double. Decoding reads a double from the decoder, and encoding writes
 * the value as a double.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements SerializerArray {
    public static final DoubleSerializer instance;
    public static final PrimitiveDescriptor descriptor;
    
    static {
        instance = new DoubleSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.decodeDouble();
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return DoubleSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // Any Number is accepted and widened with doubleValue, so an Integer 3 is written as 3.0;
        // a value that is not a Number throws ClassCastException.
        encoder.encodeDouble(((Number)o).doubleValue());
    }
}
