/*
 * Mutable property reference whose setter is created lazily by a kind-9 SwitchedSupplier bound to
 * this instance. set hands the value to that setter's call. Both rebind methods return a new
 * instance with the same container and descriptor but another origin, so the lazy setter is
 * rebuilt for it.
 */
package unnamed;

public final class LazySetterProperty3 extends ExceptionHandlerBase implements MutablePropertyRef {
    public final ValueState setter;

    public LazySetterProperty3(ContextKey container, PropertyInfo descriptor, PropertyOrigin origin) {
        super(container, descriptor, origin);
        this.setter = Lazies.of(ThreadSafetyMode.PUBLICATION, new SwitchedSupplier((byte) 9, this));
    }

    @Override
    public final TimedRecord rebind(PropertyOrigin origin) {
        return new LazySetterProperty3(this.container, this.descriptor(), origin);
    }

    @Override
    public final ExceptionHandlerBase rebindProperty(PropertyOrigin origin) {
        return new LazySetterProperty3(this.container, this.descriptor(), origin);
    }

    @Override
    public final void set(Object value) {
        ((Callback2) this.setter.getValue()).call(value);
    }

    @Override
    public final PropertySetter getSetter() {
        return (Callback2) this.setter.getValue();
    }

    /**
     * Alternative constructor that takes a name, signature and bound receiver instead of a
     * descriptor and origin. It sets up the same lazy setter, since the final field must be
     * assigned in every constructor.
     */
    public LazySetterProperty3(ContextKey container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        this.setter = Lazies.of(ThreadSafetyMode.PUBLICATION, new SwitchedSupplier((byte) 9, this));
    }
}
