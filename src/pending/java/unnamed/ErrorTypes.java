/*
 * Supplies shared error placeholders for a type model: an unresolved-class marker, two prebuilt
 * error types and a one-element set, all created when the class is initialized. createErrorType
 * builds an ErrorConstructor for the kind, then createErrorTypeWithArgs wraps it in an error scope
 * named by the constructor's text and gives it an empty argument list. The builders copy the
 * varargs array before passing it on, so later changes to the caller's array don't reach the
 * result. isError tells whether a declaration belongs to these placeholders.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {
    public static final ErrorTypes INSTANCE = new ErrorTypes();
    public static final ErrorModule ERROR_SCOPE = ErrorModule.INSTANCE;
    /**
     * The formatted name reads "<Error class: unknown class>".
     */
    public static final ErrorClass unresolvedType = new ErrorClass(DeclName.special(String.format("<Error class: %s>", Arrays.copyOf(new Object[] { "unknown class" }, 1))));
    public static final ErrorTypeImpl cyclicSupertypesType;
    public static final ErrorTypeImpl errorPropertyType;
    public static final Set errorTypeSet;

    static {
        cyclicSupertypesType = createErrorType(ErrorKind.CYCLIC_SUPERTYPES, new String[0]);
        errorPropertyType = createErrorType(ErrorKind.ERROR_PROPERTY_TYPE);
        errorTypeSet = AppHolder.singleton(new CyclicSupertypes());
    }

    public static final ErrorScope createScope(final ErrorScopeKind errorScopeKind, final boolean b, String... o) {
        // When the flag is true, the args variant keeps the strings; both variants receive their
        // own copy of the array.
        if (b) {
            String[] copy;
            return new ErrorScopeWithArgs(errorScopeKind, Arrays.copyOf(copy = Arrays.copyOf(o, o.length), copy.length));
        }
        return new ErrorScope(errorScopeKind, Arrays.copyOf(o, o.length));
    }

    public static final ErrorScope createErrorScope(final ErrorScopeKind errorScopeKind, final String... array) {
        return createScope(errorScopeKind, false, Arrays.copyOf(array, array.length));
    }

    public static final ErrorTypeImpl createErrorType(final ErrorKind errorKind, String... o) {
        final String[] array = Arrays.copyOf(o, o.length);
        final ErrorConstructor errorConstructor = createErrorConstructor(errorKind, Arrays.copyOf(array, array.length));
        final String[] copy = Arrays.copyOf(array, array.length);
        return createErrorTypeWithArgs(errorKind, EmptyItems.INSTANCE, errorConstructor, copy);
    }

    public static ErrorConstructor createErrorConstructor(final ErrorKind errorKind, final String... o) {
        return new ErrorConstructor(errorKind, Arrays.copyOf(o, o.length));
    }

    public static ErrorTypeImpl createErrorTypeWithArgs(final ErrorKind errorKind, final List list, final TypeConstructorBase typeProjection, final String... array) {
        // The scope's only argument is the constructor's toString, so the scope is labeled by the
        // error it belongs to.
        final String[] o = { typeProjection.toString() };
        final ErrorScope errorScope = createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, o);
        final String[] copy = Arrays.copyOf(array, array.length);
        return new ErrorTypeImpl(typeProjection, errorScope, errorKind, list, false, copy);
    }

    public static final boolean isError(Declaration declaration) {
        // Null gives false; otherwise true for an ErrorClass, a declaration contained in one, or
        // ERROR_SCOPE itself.
        return declaration != null && (declaration instanceof ErrorClass || declaration.getContainer() instanceof ErrorClass || declaration == ERROR_SCOPE);
    }
}
