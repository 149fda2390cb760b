/*
 * Immutable pairing of an ActionCallback with a key, whose equality and hash depend only on the
 * key, so two pairs with different factories but equal keys match.
 */
package unnamed;

public final class KeyedPair
{
	public final ActionCallback factory;
	public final Object key;
	
	@Override
	public final boolean equals(final Object o) {
		if (this != o) {
			if (o != null) {
				if (KeyedPair.class == o.getClass()) {
					final KeyedPair keyedPair = (KeyedPair) o;
					if (this.key.equals(keyedPair.key)) {
						return true;
					}
				}
			}
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		return this.key.hashCode();
	}
	
	public KeyedPair(final ActionCallback factory, final Object key) {
		super();
		this.key = key;
		this.factory = factory;
	}
}
