/*
 * An argument type for Serializable classes stored in a Bundle. The constructors reject classes
 * that are not Serializable, and the first also rejects enums. get and put read and write the
 * value under a key. Equality and hash depend only on the wrapped class.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableType extends ArgType {
    public final Class type;

    public SerializableType(Class cls) {
        // This constructor passes true to ArgType, while the marker constructor passes false.
        super(true);
        if (!Serializable.class.isAssignableFrom(cls)) {
            Checks.throwFor(cls, " does not implement Serializable.");
            throw null;
        } else if (cls.isEnum()) {
            Checks.throwFor(cls, " is an Enum. You should use EnumType instead.");
            throw null;
        } else {
            this.type = cls;
        }
    }

    @Override
    public final Object get(String str, Bundle bundle) {
        bundle.getClass();
        str.getClass();
        // Returns whatever is stored under the key, or null when the key is absent; a stored value
        // that is not Serializable throws ClassCastException.
        return (Serializable) bundle.get(str);
    }

    @Override
    public String getName() {
        return this.type.getName();
    }

    @Override
    public Serializable parseValue(String str) {
        // Values cannot be parsed from strings, so no default value can be declared.
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String str, Object obj) {
        Serializable serializable = (Serializable) obj;
        str.getClass();
        serializable.getClass();
        // cast checks that the value is an instance of the wrapped class and throws
        // ClassCastException before the bundle is touched.
        this.type.cast(serializable);
        bundle.putSerializable(str, serializable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SerializableType)) {
            return false;
        }
        Class cls = ((SerializableType) obj).type;
        // Two instances are equal when they wrap the same class, whichever constructor built them.
        return this.type.equals(cls);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    // Enum classes are accepted by this constructor.
    public SerializableType(int marker, Class cls) {
        super(false);
        if (!Serializable.class.isAssignableFrom(cls)) {
            Checks.throwFor(cls, " does not implement Serializable.");
            throw null;
        }
        this.type = cls;
    }
}
