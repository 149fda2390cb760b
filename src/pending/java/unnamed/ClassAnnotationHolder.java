/*
 * Holds a cp1 class id and hashes and prints by it alone, with equality decided by k52.s on the
 * two ids. It exposes no annotations of its own: getAnnotations returns o91.i, and a() returns
 * null for any id.
 */
package unnamed;

import java.util.Collection;

public final class ClassAnnotationHolder extends nn4 implements t62 {
    public final cp1 classId;

    public ClassAnnotationHolder(cp1 classId) {
        classId.getClass();
        this.classId = classId;
    }

    @Override
    public final Collection getAnnotations() {
        return o91.i;
    }

    @Override
    public final int hashCode() {
        return this.classId.hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(getClass().getName()) + ": " + this.classId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClassAnnotationHolder && k52.s(this.classId, ((ClassAnnotationHolder) other).classId)) {
            return true;
        }
        return false;
    }

    @Override
    public final xm4 a(cp1 annotationClassId) {
        // A null argument throws NullPointerException before null is returned.
        annotationClassId.getClass();
        return null;
    }
}
