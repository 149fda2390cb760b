/*
 * Function reference to FieldMember's constructor taking a reflected Field, kept as one shared
 * instance. invoke casts its argument to Field, so any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import java.lang.reflect.Field;

public final class FieldMemberConstructorReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 and the JVM constructor signature describe the referenced constructor.
     */
    public static final FieldMemberConstructorReference INSTANCE = new FieldMemberConstructorReference(1, FieldMember.class, "<init>", "<init>(Ljava/lang/reflect/Field;)V", 0);

    public FieldMemberConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object field) {
        Field p0 = (Field) field;
        return new FieldMember(p0);
    }
}
