/*
 * Float box that compares and hashes by value and returns the value boxed through getValue.
 */
package unnamed;

public final class FloatValue extends ValueBase
{

    public final float value;

    public FloatValue(final float value)
    {
        this.value = value;
    }

    @Override
    public final Object getValue()
    {
        return value;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other) return true;
        if (!(other instanceof FloatValue)) return false;

        final FloatValue floatValue = (FloatValue) other;

        // Float.compare counts NaN equal to NaN and 0.0f unequal to -0.0f, which agrees with
        // Float.hashCode, so equal objects always hash alike.
        return Float.compare(value, floatValue.value) == 0x0;
    }

    @Override
    public final int hashCode()
    {
        return Float.hashCode(value);
    }

}
