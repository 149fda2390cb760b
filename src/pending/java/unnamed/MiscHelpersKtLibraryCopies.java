package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Methods of MiscHelpersKt that stand on classes no file holds and that the program itself never
 * calls: a node-status scan (called by nothing), Kotlin's property-reference factory and Compose's
 * Color text form (called only by the library copies Shadow, ShadowGraphicsLayerElement and
 * OverscrollConfiguration). Left out of the build.
 */
public abstract class MiscHelpersKtLibraryCopies {

    /**
     * Returns 1 as soon as any node has status 1, and 2 otherwise. An empty collection gives 2.
     */
    public static int pickStatus(Collection collection) {
        Iterator iterator2 = collection.iterator();
        while (iterator2.hasNext()) {
            if (((Node) iterator2.next()).getStatus() == 1) {
                return 1;
            }
        }
        return 2;
    }

    public static IntArray createInstanceProvider(Class cls, String propertyName, String signature, int flags, ProviderFactory factory) {
        PropertyReference resolver = new PropertyReference(cls, propertyName, signature, flags);
        return factory.provide(resolver);
    }

    /**
     * nanos is formatted through ColorValues.format before the suffix is appended.
     */
    public static void appendDuration(long nanos, String milliSuffix, StringBuilder builder) {
        builder.append((Object) ColorValues.format(nanos));
        builder.append(milliSuffix);
    }
}
