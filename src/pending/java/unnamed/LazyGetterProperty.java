/*
 * Property reference whose getter object is built lazily, on first access, by a kind-13
 * SwitchedSupplier in PUBLICATION mode. getterImpl and getGetter both return that same GetterImpl.
 * Rebinding creates a fresh instance with a new origin.
 */
package unnamed;

public class LazyGetterProperty extends CacheHolderBase {
    public final ValueState getter;

    public LazyGetterProperty(ContextKey container, PropertyInfo descriptor, PropertyOrigin origin) {
        super(container, descriptor, origin);
        // The supplier gets this instance, so it can read this property's state when first run.
        this.getter = Lazies.of(ThreadSafetyMode.PUBLICATION, new SwitchedSupplier((byte) 13, this));
    }

    @Override
    public TimedRecord rebind(PropertyOrigin origin) {
        return rebindProperty(origin);
    }

    @Override
    public final Getter getterImpl() {
        return (GetterImpl)this.getter.getValue();
    }

    public LazyGetterProperty rebindProperty(PropertyOrigin origin) {
        return new LazyGetterProperty(this.container, this.descriptor(), origin);
    }

    @Override
    public final PropertyGetter getGetter() {
        return (GetterImpl)this.getter.getValue();
    }
}
