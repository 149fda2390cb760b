/*
 * Abstract callable backed by a reflective Method. The caller supplies the parameter list, and the
 * return type is the method's return class. It is never suspend and reports no Member.
 * checkArgumentCount lets subclasses compare an argument array against the parameter count before
 * calling.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectiveCallable2 implements KCallable {
    public final Method method;
    public final List parameters;
    public final Class returnClass;

    public ReflectiveCallable2(Method method, List list) {
        this.method = method;
        this.parameters = list;
        Class<?> returnType = method.getReturnType();
        this.returnClass = returnType;
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Type getReturnType() {
        return this.returnClass;
    }

    @Override
    public final boolean isSuspend() {
        return false;
    }

    public final void checkArgumentCount(Object[] objArr) {
        List list = this.parameters;
        if (list.size() == objArr.length) {
            return;
        }
        // On a count mismatch the message names both the expected and the provided counts and goes
        // to throwIndexError.
        TransferCurve.throwIndexError(StringConcat.appendTail(new StringBuilder("Callable expects ").append(list.size()).append(" arguments, but "), objArr.length, " were provided."));
    }

    @Override
    public final Member getMember() {
        return null;
    }
}
