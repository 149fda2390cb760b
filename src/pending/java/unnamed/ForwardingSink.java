/*
 * Base for a t85 that wraps another one. b, close and flush go straight to the delegate, and
 * subclasses may override close and flush but not b. toString prints the subclass name around the
 * delegate, for example Name(delegate).
 */
package unnamed;

public abstract class ForwardingSink implements t85 {
    public final t85 delegate;

    public ForwardingSink(t85 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final e26 b() {
        return this.delegate.b();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
