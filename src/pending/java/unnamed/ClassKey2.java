/*
 * Value wrapper around a class name; equality and hash depend only on that name, and toString
 * renders it as KClassValue(name).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassKey2 extends ArgumentValue {
    public final String className;

    public ClassKey2(String className) {
        super();
        this.className = className;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClassKey2)) return false;
        ClassKey2 classKey = (ClassKey2) o;
        if (!Intrinsics.areEqual(className, classKey.className)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null className makes this throw NullPointerException, while equals treats two null
        // names as equal.
        return className.hashCode();
    }

    @Override
    public final String toString() {
        return MiscHelpersKt.appendStringAndChar(new StringBuilder("KClassValue("), this.className, ')');
    }
}
