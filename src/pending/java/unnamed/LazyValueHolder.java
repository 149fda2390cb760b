/*
 * Lazily builds one TreeFlattener per holder and caches it in a mutable state, registering its
 * EntryHolder with the shared storage only when it is first created.
 */
package unnamed;

public final class LazyValueHolder
{
	public final ExitStateSource storage;
	public final CallbackPair initializer;
	public final MutableState2 cache;
	
	public final TreeFlattener getOrCreate(final UnaryFunction function1, final UnaryFunction function2) {
		final MutableState2 cache = this.cache;
		TreeFlattener value = (TreeFlattener) cache.getValue();
		final ExitStateSource storage = this.storage;
		if (value == null) {
			// function2 maps the current state twice: once for the entry's initial value and once
			// for the value handed to initializer.first to build the StateVector.
			final Object initial = function2.invoke(storage.currentState());
			final Object state = function2.invoke(storage.currentState());
			final CallbackPair initializer = this.initializer;
			final StateVector vector = (StateVector) initializer.first.invoke(state);
			vector.reset();
			final EntryHolder entryHolder = new EntryHolder(storage, initial, vector, initializer);
			value = new TreeFlattener(this, entryHolder, function1, function2);
			cache.setValue(value);
			storage.entries.add(entryHolder);
		}
		// On every call, cached or new, the latest callbacks replace the old ones before update
		// runs with the storage's target state.
		value.onResolve = function2;
		value.onUpdate = function1;
		value.update(storage.targetState());
		return value;
	}
	
	public LazyValueHolder(final ExitStateSource storage, final CallbackPair initializer, final String label) {
		this.storage = storage;
		this.initializer = initializer;
		this.cache = StateWriter.create(null);
	}
}
