/*
 * A collectable flow whose collect feeds a FlowCollector under a Continuation.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public interface Flow {
   Object collect(final FlowCollector flowCollector, final Continuation continuation);
}
