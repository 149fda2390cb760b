/*
 * Maps MappedEnum ordinals 0 to 12 to case numbers 1 to 13 for a switch. Ordinals without an entry
 * stay 0 and fall to that switch's default.
 */
package unnamed;

public abstract class SwitchMapHolder3 {

	public static final int[] $SwitchMap$unnamed$MappedEnum;

	static {
		// Sized by the enum's constant count and needs at least 13 constants. Each store catches
		// only NoSuchFieldError, so an index past the array's end would throw
		// ArrayIndexOutOfBoundsException from this initializer.
		int[] mapping = new int[MappedEnum.values().length];
		try {
			mapping[0] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[1] = 2;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[2] = 3;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[3] = 4;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[4] = 5;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[5] = 6;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[6] = 7;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[7] = 8;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[8] = 9;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[9] = 10;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[10] = 11;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[11] = 12;
		} catch (NoSuchFieldError unused) {
		}
		try {
			mapping[12] = 13;
		} catch (NoSuchFieldError unused) {
		}
		$SwitchMap$unnamed$MappedEnum = mapping;
	}
}
