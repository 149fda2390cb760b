/*
 * Invokes a reflected method on a receiver fixed at construction, after the base class has checked
 * the argument array.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodCaller extends BaseCaller implements Caller {
    public final Object receiver;

    public MethodCaller( Method method, Object obj) {
        super( method, EmptyArgs.INSTANCE);

        this.receiver = obj;
    }

    @Override
    public Object call( Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        this.checkArguments( objArr);

        // The method receives a same-length shallow copy of the arguments, and its own exceptions
        // surface wrapped in InvocationTargetException.
        return
                this.member.invoke(
                    this.receiver,
                    Arrays.copyOf( objArr, objArr.length));
    }
}
