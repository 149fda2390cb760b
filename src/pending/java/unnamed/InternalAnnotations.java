/*
 * Holds one shared set of Delegate entries built from two internal annotation names.
 */
package unnamed;

import java.util.Set;

public abstract class InternalAnnotations {
    public static final Set annotations = ArrayUtils.toSet(new Delegate[]{new Delegate("kotlin.internal.NoInfer"), new Delegate("kotlin.internal.Exact")});
}
