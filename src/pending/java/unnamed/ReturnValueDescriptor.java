/*
 * Presents a method's return value as a parameter-like entry: index 0, value kind, no name, and
 * not optional, vararg or crossinline. Its type is read from the wrapped method's return type on
 * each call.
 */
package unnamed;

import java.util.List;

public final class ReturnValueDescriptor extends ParameterBase {
    public final MethodRef method;

    public ReturnValueDescriptor(MethodRef methodRef) {
        super();
        // throw null raises NullPointerException, so a descriptor never wraps a null method.
        if (methodRef == null) {
            throw null;
        }
        this.method = methodRef;
    }

    @Override
    public final boolean isCrossinline() {
        return false;
    }

    @Override
    public final ReaderUiState getCallable() {
        return this.method;
    }

    @Override
    public final ParameterKind getKind() {
        return ParameterKind.VALUE;
    }

    @Override
    public final int getIndex() {
        return 0;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final KTypeRef getType() {
        return this.method.getReturnType();
    }

    @Override
    public final boolean isOptional() {
        return false;
    }

    @Override
    public final boolean isVararg() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        throw null;
    }
}
