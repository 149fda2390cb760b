/*
 * Base for annotation owners that are identified only by a reflected Type. Equality and hashing
 * use getType() alone, so instances of different subclasses with equal types compare equal, while
 * toString still shows the concrete class name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class TypeKey implements AnnotationOwner {
    public abstract Type getType();

    @Override
    public ReflectedAnnotation findAnnotation(QualifiedName name) {
        // A linear scan: each annotation's class is turned into a qualified name and compared with
        // name, and the first match wins; an empty list or no match returns null.
        Iterator it = ((Iterable) getAnnotations()).iterator();
        Object found = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(ClassIds.classIdOf(StateWriter.javaClassOf(StateWriter.annotationClassOf(((ReflectedAnnotation) next).annotation))).asQualifiedName(), name)) {
                found = next;
                break;
            }
        }
        return (ReflectedAnnotation) found;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof TypeKey) && Intrinsics.areEqual(getType(), ((TypeKey) other).getType());
    }

    @Override
    public final int hashCode() {
        return getType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getType();
    }
}
