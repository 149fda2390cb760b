/*
 * Serializable enum of three authentication modes. Its descriptor is built lazily in publication
 * mode, so racing threads may each compute it before one value is kept.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum AuthType {
    NONE,
    BASIC,
    API_KEY;

    public static final AuthTypeCompanion Companion = new AuthTypeCompanion();
    public static final Lazy descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactories((byte) 2));
}
