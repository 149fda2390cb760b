/*
 * Reflective InvocationHandler that answers calls on a proxy standing in for an annotation
 * instance. annotationType returns the stored class, and hashCode and toString come from lazily
 * computed values. A one-argument equals compares the other annotation member by member. Any other
 * method name is looked up in memberValues, and a name not found there raises
 * UnsupportedMethodException.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AnnotationProxyHandler implements InvocationHandler {
    public final Class annotationClass;
    /**
     * Maps member method names to their values; it supplies both plain accessor results and the
     * expected side of equals.
     */
    public final Map memberValues;
    public final Lazy toStringValue$delegate;
    public final Lazy hashCodeValue$delegate;
    /**
     * Members compared in equals, each invoked reflectively on the other annotation.
     */
    public final List memberMethods;

    public AnnotationProxyHandler(Class annotationClass, Map memberValues, Lazy toStringValue$delegate, Lazy hashCodeValue$delegate, List memberMethods) {
        this.annotationClass = annotationClass;
        this.memberValues = memberValues;
        this.toStringValue$delegate = toStringValue$delegate;
        this.hashCodeValue$delegate = hashCodeValue$delegate;
        this.memberMethods = memberMethods;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        String name = method.getName();
        Class annotationClass = this.annotationClass;
        if (name != null) {
            // Hash codes of "toString", "hashCode" and "annotationType"
            int hashCode = name.hashCode();
            // Hashing the name and then calling equals on it is a string switch. A different name
            // with the same hash falls through to the generic handling below.
            if (hashCode != -1776922004) {
                if (hashCode != 147696667) {
                    if (hashCode == 1444986633 && name.equals("annotationType")) {
                        return annotationClass;
                    }
                } else if (name.equals("hashCode")) {
                    return Integer.valueOf(((Number) this.hashCodeValue$delegate.getValue()).intValue());
                }
            } else if (name.equals("toString")) {
                return (String) this.toStringValue$delegate.getValue();
            }
        }
        boolean isEquals = Intrinsics.areEqual(name, "equals");
        Map map = this.memberValues;
        // equals with any other argument count skips this block and is handled as a member lookup.
        if (isEquals && objArr != null && objArr.length == 1) {
            Object singleArgument = ArrayHelpers.singleArgument(objArr);
            Annotation annotation = singleArgument instanceof Annotation ? (Annotation) singleArgument : null;
            // The other object must be an Annotation whose annotation class maps to the same Java
            // class; a plain object or another annotation type yields false.
            if (Intrinsics.areEqual(annotation != null ? StateWriter.toJavaClass(StateWriter.annotationClassOf(annotation)) : null, annotationClass)) {
                List list = this.memberMethods;
                // With no members to check, two annotations of the same type are equal.
                if (list != null && list.isEmpty()) {
                    return true;
                }
                for (Object item : list) {
                    Method method2 = (Method) item;
                    Object obj2 = map.get(method2.getName());
                    Object invoke = method2.invoke(singleArgument, new Object[0]);
                    boolean equals;
                    // Arrays have identity equals, so each array type is compared by content. A
                    // stored int[]{1,2} matches a freshly returned int[]{1,2}, where areEqual
                    // would report a mismatch.
                    if (obj2 instanceof boolean[]) {
                        equals = Arrays.equals((boolean[]) obj2, (boolean[]) invoke);
                    } else if (obj2 instanceof char[]) {
                        equals = Arrays.equals((char[]) obj2, (char[]) invoke);
                    } else if (obj2 instanceof byte[]) {
                        equals = Arrays.equals((byte[]) obj2, (byte[]) invoke);
                    } else if (obj2 instanceof short[]) {
                        equals = Arrays.equals((short[]) obj2, (short[]) invoke);
                    } else if (obj2 instanceof int[]) {
                        equals = Arrays.equals((int[]) obj2, (int[]) invoke);
                    } else if (obj2 instanceof float[]) {
                        equals = Arrays.equals((float[]) obj2, (float[]) invoke);
                    } else if (obj2 instanceof long[]) {
                        equals = Arrays.equals((long[]) obj2, (long[]) invoke);
                    } else if (obj2 instanceof double[]) {
                        equals = Arrays.equals((double[]) obj2, (double[]) invoke);
                    } else if (obj2 instanceof Object[]) {
                        // Object arrays are compared element by element with equals, one level
                        // deep.
                        equals = Arrays.equals((Object[]) obj2, (Object[]) invoke);
                    } else {
                        equals = Intrinsics.areEqual(obj2, invoke);
                    }
                    // The first differing member ends the comparison with false.
                    if (!equals) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        if (!map.containsKey(name)) {
            // The message lists the method and its arguments, showing a null argument array as
            // empty.
            throw new UnsupportedMethodException(new StringBuilder("Method is not supported: ").append(method).append(" (args: ")
                    .append(ArrayHelpers.arrayToString(objArr == null ? new Object[0] : objArr)).append(')').toString());
        }
        return map.get(name);
    }
}
