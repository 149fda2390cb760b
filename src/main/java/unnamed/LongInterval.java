/*
 * Inclusive range of long values with step 1 that can be walked through Kotlin's
 * LongProgressionIterator; any start greater than end makes it empty, and all empty intervals
 * compare equal and share one hash.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.LongProgressionIterator;

public final class LongInterval implements Iterable, KMappedMarker
{
	public static final LongInterval EMPTY;
	public final long start;
	public final long end;
	
	@Override
	public final boolean equals(final Object o) {
		if (o instanceof LongInterval) {
			// Empty intervals such as 1..0 and 5..2 are equal whatever their bounds.
			if (this.isEmpty() && ((LongInterval) o).isEmpty()) {
				return true;
			}
			final LongInterval longInterval = (LongInterval) o;
			if (this.start != longInterval.start || this.end != longInterval.end) {
				return false;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		if (this.isEmpty()) {
			return -1;
		}
		return Long.hashCode(this.start) * 31 + Long.hashCode(this.end);
	}
	
	public final boolean isEmpty() {
		return this.start > this.end;
	}
	
	@Override
	public final Iterator iterator() {
		return new LongProgressionIterator(this.start, this.end, 1L);
	}
	
	@Override
	public final String toString() {
		return this.start + ".." + this.end;
	}
	
	static {
		// 1..0 serves as the canonical empty interval because its start exceeds its end.
		EMPTY = new LongInterval(1L, 0L);
	}
	
	public LongInterval(final long start, long end) {
		this.start = start;
		// Example: start 2 and end 7 give remainders 0 and 0 and a difference of 0, so end stays
		// 7.
		if (start < end) {
			// aligns the end to the last value reachable with a step of 1
			final long endRemainder = end % 1L;
			final long endMod = endRemainder < 0L ? endRemainder + 1L : endRemainder;
			final long startRemainder = start % 1L;
			final long difference = (endMod - (startRemainder < 0L ? startRemainder + 1L : startRemainder)) % 1L;
			end -= difference < 0L ? difference + 1L : difference;
		}
		this.end = end;
	}
}
