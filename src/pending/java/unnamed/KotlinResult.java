/*
 * Wraps either a plain success value or a FailureResult holding an exception; equality and hash
 * code follow the wrapped value, with null hashing to 0.
 */
package unnamed;

import java.io.Serializable;

public final class KotlinResult implements Serializable {
    public final Object value;

    public KotlinResult(Object obj) {
        this.value = obj;
    }

    /**
     * Takes a raw value rather than a KotlinResult: a FailureResult yields its exception, and
     * anything else, including null, yields null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof FailureResult) {
            return ((FailureResult) obj).exception;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KotlinResult)) {
            return false;
        }
        Object obj2 = ((KotlinResult) obj).value;
        return ObjectsUtil.areEqual(this.value, obj2);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj instanceof FailureResult) {
            return obj.toString();
        }
        // Non-failure values print as Success(value), for example Success(42).
        return "Success(" + obj + ")";
    }
}
