/*
 * Value object pairing a matched string with its index range. Equality needs both parts to match,
 * and the hash is the value's hash times 31 plus the range's hash.
 */
package unnamed;

public final class MatchGroup {
	public final String value;
	public final IntRangeValue range;

	public MatchGroup(String str, IntRangeValue intRange) {
		this.value = str;
		this.range = intRange;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MatchGroup)) {
			return false;
		}
		MatchGroup matchGroup = (MatchGroup) obj;
		return this.value.equals(matchGroup.value) && this.range.equals(matchGroup.range);
	}

	public final int hashCode() {
		return this.range.hashCode() + (this.value.hashCode() * 31);
	}

	public final String toString() {
		return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
	}
}
