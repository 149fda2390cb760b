/*
 * Singleton function reference to Iterable.iterator that returns the iterator of the Iterable it
 * is given.
 */
package unnamed;

public final class IteratorFunction extends FunctionRef implements UnaryFunction
{
	public static final IteratorFunction INSTANCE;
	
	@Override
	public final Object invoke(final Object o) {
		final Iterable iterable = (Iterable) o;
		// getClass() throws NullPointerException on a null argument before iterator is reached.
		iterable.getClass();
		return iterable.iterator();
	}
	
	static {
		INSTANCE = new IteratorFunction(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);
	}
	
	public IteratorFunction(final int arity, final Class owner, final String name, final String signature, final int flags) {
		super(arity, owner, name, signature, flags);
	}
}
