/*
 * Function-reference wrapper for ReflectiveConstructor's one-argument constructor. The shared
 * INSTANCE takes a java.lang.reflect.Constructor and wraps it in a new ReflectiveConstructor. Any
 * other argument type fails the cast with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.Constructor;

public final class ConstructorInvoker extends FunctionReference implements Function1 {
    public static final ConstructorInvoker INSTANCE = new ConstructorInvoker(1, ReflectiveConstructor.class, "<init>", "<init>(Ljava/lang/reflect/Constructor;)V", 0);

    public ConstructorInvoker(int i10, Class cls, String str, String str2, int i11) {
        super(i10, cls, str, str2, i11);
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Constructor constructor = (Constructor) obj;
        return new ReflectiveConstructor(constructor);
    }
}
