/*
 * Type value made of a type reference, a variance and a nullability flag, with no annotations,
 * arguments or observer. withNullability returns the same instance when the flag already matches
 * and otherwise a copy differing only in nullable.
 */
package unnamed;

import java.util.List;

public final class NullableType extends BaseType implements AnnotatedType
{
	public final KTypeRef type;
	public final TypeVariance variance;
	public final boolean nullable;
	
	@Override
	public final BaseType withNullability(final boolean b) {
		if (b == this.nullable) {
			return this;
		}
		return new NullableType(this.type, this.variance, b);
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o instanceof NullableType) {
			final NullableType nullableType = (NullableType) o;
			if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, nullableType.type) && this.variance == nullableType.variance && this.nullable == nullableType.nullable) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final List getAnnotations() {
		return EmptyItems.INSTANCE;
	}
	
	@Override
	public final int hashCode() {
		final KTypeRef type = this.type;
		int hashCode;
		if (type != null) {
			hashCode = type.hashCode();
		}
		else {
			hashCode = 0;
		}
		// A null type contributes 0; for example a null type, variance hash 7 and nullable true
		// give (7 + 0) * 31 + 1231 = 1448.
		return Boolean.hashCode(this.nullable) + (this.variance.hashCode() + hashCode * 31) * 31;
	}
	
	@Override
	public final boolean isMarkedNullable() {
		return this.nullable;
	}
	
	@Override
	public final List getArguments() {
		return EmptyItems.INSTANCE;
	}
	
	@Override
	public final Observer getObserver() {
		return null;
	}
	
	@Override
	public final String toString() {
		// The text shows the variance only, so values differing in type or nullability can print
		// alike.
		return this.variance.toString();
	}
	
	public NullableType(final KTypeRef type, final TypeVariance variance, final boolean nullable) {
		super(TypeFlags.DEFAULT);
		this.type = type;
		this.variance = variance;
		this.nullable = nullable;
	}
}
