/*
 * Immutable key pairing a Uri with a boolean flag, equal and hashed over both fields.
 */
package unnamed;

import android.net.Uri;

public final class UriFlagKey {
    public final boolean enabled;

    public final Uri uri;

    public UriFlagKey(boolean z, Uri uri) {
        this.uri = uri;
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so null or any other type gives false.
        if (UriFlagKey.class.equals(obj != null ? obj.getClass() : null)) {
            obj.getClass();
            UriFlagKey uriFlagKey = (UriFlagKey) obj;
            if (this.uri.equals(uriFlagKey.uri) && this.enabled == uriFlagKey.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // E.g. the uri's hash times 31, plus 1231 for true or 1237 for false.
        return Boolean.hashCode(this.enabled) + (this.uri.hashCode() * 31);
    }
}
