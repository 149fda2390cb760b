/*
 * Wraps a java.lang.reflect.WildcardType and turns its single bound into another wn4 token.
 * resolveBounds prefers a lower bound, then an upper bound other than Object. It maps the chosen
 * bound by kind: a primitive class gives un4, and a generic array or array class gives bn4. A
 * nested wildcard gives a new WildcardTypeToken, and anything else gives ln4. The result is null
 * when there is no usable bound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class WildcardTypeToken extends wn4 {
    public final WildcardType wildcardType;

    public WildcardTypeToken(WildcardType wildcardType) {
        this.wildcardType = wildcardType;
    }

    @Override
    public final Collection getAnnotations() {
        // Returns o91.i whatever annotations the wrapped type carries.
        return o91.i;
    }

    @Override
    public final Type b() {
        // Returns the wrapped wildcard itself.
        return this.wildcardType;
    }

    public final wn4 resolveBounds() {
        WildcardType wildcardType = this.wildcardType;
        Type[] upperBounds = wildcardType.getUpperBounds();
        Type[] lowerBounds = wildcardType.getLowerBounds();
        // More than one bound on either side is passed to km4.w; if that call returns, the result
        // is null.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            km4.w(wildcardType, "Wildcard types with many bounds are not yet supported: ");
            return null;
        }
        // A lower bound wins over the upper bound. For "? super Integer", lowerBounds is
        // {Integer}, which is neither primitive nor an array, so the result is an ln4 for Integer.
        if (lowerBounds.length == 1) {
            Object obj = on.y0(lowerBounds);
            obj.getClass();
            Type type = (Type) obj;
            return ((type instanceof Class) && ((Class) type).isPrimitive()) ? new un4((Class) type)
                    : ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray()))
                    ? new bn4(type) : type instanceof WildcardType ? new WildcardTypeToken((WildcardType) type)
                    : new ln4(type);
        }

        // an upper bound of Object means the wildcard is unbounded
        if (upperBounds.length == 1) {
            Object obj = on.y0(upperBounds);
            // For "? extends Number" the upper bound Number gives an ln4. For a plain "?" this
            // branch is skipped.
            if (!Intrinsics.areEqual(obj, Object.class)) {
                obj.getClass();
                Type type = (Type) obj;
                return ((type instanceof Class) && ((Class) type).isPrimitive()) ? new un4((Class) type)
                        : ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray()))
                        ? new bn4(type) : type instanceof WildcardType ? new WildcardTypeToken((WildcardType) type)
                        : new ln4(type);
            }
        }

        // Reached when there is no lower bound and either no upper bound or only Object as one.
        return null;
    }
}
