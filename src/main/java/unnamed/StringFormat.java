package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.SerializationStrategy;

/**
 * A serial format that converts values to and from strings.
 */
public interface StringFormat extends SerialFormat {

    /**
     * Decodes a value from the given string with the given deserializer.
     */
    Object decodeFromString(DeserializationStrategy deserializer, String string);

    /**
     * Encodes the given value to a string with the given serializer.
     */
    String encodeToString(SerializationStrategy serializer, Object value);
}
