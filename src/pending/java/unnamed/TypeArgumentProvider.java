/*
 * Supplies one value on request, chosen by variant and read at index from source. Variant 0 finds
 * the Java type of a type argument by reflection, 1 and 2 pick an entry from a list, and any other
 * variant uses index as the divisor of a page-progress fraction.
 */
package unnamed;

import com.dorvatix.sr.SRQueueItem;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

public final class TypeArgumentProvider implements Action {
    public final byte variant;
    public final Object source;
    public final int index;

    public TypeArgumentProvider(Object obj, int i, byte b) {
        this.variant = b;
        this.source = obj;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        byte i = this.variant;
        int i2 = this.index;
        Object obj = this.source;
        switch (i) {
            case 0:
                TypeConstructorRef typeConstructorRef = (TypeConstructorRef) ((Action) obj).invoke();
                // Built before the type is known but read only in the ParameterizedType branch, so
                // the argument list is computed only there.
                LazyValue lazyArguments = AppSettings.lazyOf(LazyMode.PUBLICATION, new TypeLambda((byte) 8, typeConstructorRef));
                AbstractGetter abstractGetter = typeConstructorRef.javaTypeGetter;
                Type result = null;
                Type type = abstractGetter != null ? (Type) abstractGetter.invoke() : null;
                // A plain Class yields its component type if it is an array and Object otherwise;
                // for example, String[] gives String.
                if (type instanceof Class) {
                    Class cls2 = (Class) type;
                    if (cls2.isArray()) {
                        cls2 = cls2.getComponentType();
                    } else {
                        cls2 = Object.class;
                    }
                    result = cls2;
                    result.getClass();
                } else if (type instanceof GenericArrayType) {
                    if (i2 == 0) {
                        result = ((GenericArrayType) type).getGenericComponentType();
                        result.getClass();
                    } else {
                        // Array types have a single argument, so other indices are reported and,
                        // if the report returns, the result stays null.
                        Logger3.reportError(typeConstructorRef, "Array type has been queried for a non-0th argument: ");
                    }
                } else if (type instanceof ParameterizedType) {
                    Type type2 = (Type) ((List) lazyArguments.getValue()).get(i2);
                    // A wildcard resolves to its first lower bound, else its first upper bound: ?
                    // super Integer gives Integer, ? extends Number gives Number, and a bare ?
                    // gives Object.
                    if (type2 instanceof WildcardType) {
                        WildcardType wildcardType = (WildcardType) type2;
                        Type[] lowerBounds = wildcardType.getLowerBounds();
                        lowerBounds.getClass();
                        result = (Type) BuildersKt2.firstOrNull(lowerBounds);
                        if (result == null) {
                            Type[] upperBounds = wildcardType.getUpperBounds();
                            upperBounds.getClass();
                            result = (Type) BuildersKt2.first(upperBounds);
                        }
                        result.getClass();
                    } else {
                        result = type2;
                    }
                } else {
                    Logger3.reportError(typeConstructorRef, "Non-generic type has been queried for arguments: ");
                }
                return result;
            case 1:
                return (TypeEntry) ((List) obj).get(i2);
            case 2:
                Object obj2 = ((TypeEntrySource) obj).getEntries().get(i2);
                obj2.getClass();
                return (TypeEntry) obj2;
            default:
                // Example: 30 processed pages with index 120 gives 0.25, and the result is clamped
                // to the range 0 to 1.
                return MathUtils.coerceIn(((float) ((SRQueueItem) obj).getProcessedPages()) / i2, 0.0f, 1.0f);
        }
    }
}
