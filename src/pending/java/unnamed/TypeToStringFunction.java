/*
 * Exposes v76.Y as a one-argument function: invoke casts its argument to a reflection Type and
 * returns Y's result. TYPE_TO_STRING is the shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.Type;

public final class TypeToStringFunction extends FunctionReferenceBase implements Function1 {
    /**
     * Arity 1 matches invoke's single argument; the name and signature strings describe the
     * referenced method to FunctionReferenceBase.
     */
    public static final TypeToStringFunction TYPE_TO_STRING = new TypeToStringFunction(1, v76.class, "typeToString",
            "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not a Type throws ClassCastException.
        Type type = (Type) arg;
        return v76.Y(type);
    }
}
