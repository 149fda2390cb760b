/*
 * Wraps an int and treats its 32 bits as an unsigned number for ordering and printing, while
 * equality and hashing use the raw int.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
	public final int value;

	public UnsignedInt(int i) {
		this.value = i;
	}

	@Override // java.lang.Comparable
	public final int compareTo(Object obj) {
		int i = ((UnsignedInt) obj).value;
		int i2 = this.value;
		// Flipping the sign bit maps unsigned order onto signed order. For -1 against 1, -1
		// becomes MAX_VALUE and 1 becomes MIN_VALUE+1, so -1 (unsigned 4294967295) compares
		// greater.
		return Integer.compare(i2 ^ Integer.MIN_VALUE, i ^ Integer.MIN_VALUE);
	}

	public final boolean equals(Object obj) {
		return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
	}

	public final int hashCode() {
		return Integer.hashCode(this.value);
	}

	public final String toString() {
		// Masking into a long prints the unsigned value, so -1 prints as 4294967295.
		return String.valueOf(this.value & 4294967295L);
	}
}
