package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Collector that receives emitted values one at a time in a suspending call.
 */
public interface FlowCollector6 {
   Object emit(Object value, Continuation continuation);
}
