/*
 * An AnnotationArgument that wraps one AnnotationData with value semantics. Two holders are equal
 * when their values are equal, the hash is the value's hash, and toString prints
 * AnnotationValue(...) around the value.
 */
package unnamed;

public final class AnnotationValueHolder extends AnnotationArgument
{
    public final AnnotationData value;

    public AnnotationValueHolder(final AnnotationData value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof AnnotationValueHolder) {
                // A null value would throw NullPointerException here and in hashCode, because both
                // call methods on it directly.
                if (this.value.equals(((AnnotationValueHolder)o).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("AnnotationValue(");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
