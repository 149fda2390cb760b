/*
 * A one-argument Kotlin function that checks a key against a Bundle and returns true when the
 * bundle does not contain that key.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import android.os.Bundle;

public final class BundleKeyFilter extends Lambda implements Function1 {
    public final byte variant;
    public final Bundle bundle;

    @Override
    public final Object invoke(Object key) {
        byte variant = this.variant;
        Bundle bundle = this.bundle;
        // Both variant values take the same path, a cast to String, so a key that is not a String
        // throws ClassCastException.
        switch (variant) {
            case 0:
                String k = (String) key;
                return !bundle.containsKey(k);
            default:
                String k2 = (String) key;
                return !bundle.containsKey(k2);
        }
    }

    public BundleKeyFilter(Bundle bundle, byte variant) {
        super(1);
        this.variant = variant;
        this.bundle = bundle;
    }
}
