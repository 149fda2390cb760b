/*
 * Enumerates field kinds, each carrying a fixed default value; ENUM and MESSAGE carry null.
 */
package unnamed;

import java.io.Serializable;

public enum ProtoFieldType {
    /**
     * 0 and 0L box to Integer and Long, both Serializable.
     */
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteData.l),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    ProtoFieldType(Serializable serializable) {
        this.defaultValue = serializable;
    }
}
