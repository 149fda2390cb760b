package unnamed;

import kotlin.coroutines.Continuation;

public interface Flow {
   /**
    * Returns COROUTINE_SUSPENDED when suspending, otherwise the result directly.
    */
   Object collect(final FlowCollector6 flowCollector, final Continuation continuation);
}
