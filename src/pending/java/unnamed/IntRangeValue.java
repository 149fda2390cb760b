/*
 * Inclusive int range built on IntStepRange whose equality, hash and emptiness use only first and
 * last.
 */
package unnamed;

public final class IntRangeValue extends IntStepRange
{
	public static final IntRangeValue EMPTY;
	
	public final boolean contains(final int value) {
		// Both ends count: 3..5 contains 3, 4 and 5, while any empty range contains nothing.
		return this.first <= value && value <= this.last;
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o instanceof IntRangeValue) {
			if (this.isEmpty() && ((IntRangeValue) o).isEmpty()) {
				return true;
			}
			final IntRangeValue intRangeValue = (IntRangeValue) o;
			if (this.first != intRangeValue.first || this.last != intRangeValue.last) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		if (this.isEmpty()) {
			// All empty ranges share hash -1 to agree with equals; otherwise 3..5 hashes to 3 * 31
			// + 5 = 98.
			return -1;
		}
		return this.first * 31 + this.last;
	}
	
	@Override
	public final boolean isEmpty() {
		return this.first > this.last;
	}
	
	@Override
	public final String toString() {
		return this.first + ".." + this.last;
	}
	
	static {
		EMPTY = new IntRangeValue(1, 0, 1);
	}
	
	public IntRangeValue(final int start, final int end, final int step) {
		super(start, end, step);
	}
}
