/*
 * Lets one object act both as a Compose MutableState and as a ValueProducerScope. Reads and writes
 * go straight to the wrapped state, and the context passed in is reported as the coroutine
 * context.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ContextualStateWrapper implements ValueProducerScope, MutableState {
	public final MutableState delegate;
	public final ElementContext context;

	public ContextualStateWrapper(MutableState mutableState, ElementContext elementContext) {
		this.delegate = mutableState;
		this.context = elementContext;
	}

	@Override
	public final ElementContext getCoroutineContext() {
		return this.context;
	}

	@Override
	public final Object getValue() {
		return this.delegate.getValue();
	}

	@Override
	public final void setValue(Object obj) {
		this.delegate.setValue(obj);
	}
}
