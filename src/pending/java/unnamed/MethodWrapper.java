/*
 * Function-reference object that turns a reflected Method into a MethodHandle through its
 * one-argument constructor; INSTANCE is the shared copy.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodWrapper
extends FunctionReference
implements Callback {
    public static final MethodWrapper INSTANCE = new MethodWrapper(1, MethodHandle.class, "<init>", "<init>(Ljava/lang/reflect/Method;)V", 0);

    public MethodWrapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a Method fails the cast.
        Method method = (Method) object;
        return new MethodHandle(method);
    }
}
