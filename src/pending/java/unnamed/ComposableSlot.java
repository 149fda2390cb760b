/*
 * Supplies default slot content: it ignores the channel and always returns the same shared
 * handler, between two composer calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface ComposableSlot {
    default SlotContent provideContent(EventChannel Slot, Composer $composer) {
        $composer.c0(1257603829);
        OpdsBookHandler sslCert = OpdsBookHandler.variantHh;
        $composer.p(false);
        return sslCert;
    }
}
