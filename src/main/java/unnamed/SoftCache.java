/*
 * Holds one volatile soft reference, so other threads see a replacement at once.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftCache {
   public volatile SoftReference softRef;
}
