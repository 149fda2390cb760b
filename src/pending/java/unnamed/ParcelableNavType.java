/*
 * Navigation argument type for Parcelable or Serializable classes, stored in and read from a
 * Bundle. The constructor accepts only classes implementing one of the two interfaces. Values have
 * no string form, so parsing a default always fails, and instances count as equal when they wrap
 * the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends NavTypeBase {
    public final Class type;

    public ParcelableNavType(Class type) {
        super(true);
        // A class implementing neither interface is rejected through ErrorHelpers.throwWithMessage
        // with the class and a message.
        if (!Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
            ErrorHelpers.throwWithMessage(type, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public final Object getFromBundle(String key, Bundle bundle) {
        bundle.getClass();
        key.getClass();
        // getClass on key and bundle throws NullPointerException for null; the value comes back
        // untyped and uncast.
        return bundle.get(key);
    }

    @Override
    public final String getValueTypeName() {
        return this.type.getName();
    }

    @Override
    public final Object parseDefault(String value) {
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void putValue(Bundle bundle, String key, Object obj) {
        key.getClass();
        // cast throws ClassCastException when the value is not of the declared type; null passes
        // the cast.
        this.type.cast(obj);
        // Null and Parcelable values go through putParcelable, so an object that is both
        // Parcelable and Serializable is stored as Parcelable.
        if (obj == null || (obj instanceof Parcelable)) {
            bundle.putParcelable(key, (Parcelable) obj);
        } else if (obj instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal.
        if (obj != null && ParcelableNavType.class.equals(obj.getClass())) {
            ParcelableNavType other = (ParcelableNavType) obj;
            return this.type.equals(other.type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
