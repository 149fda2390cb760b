/*
 * Calls a reflected method with a receiver fixed at construction: the arguments are checked, the
 * receiver is placed in front of them, and the call goes through callMethod.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ReflectiveCall extends MethodCaller implements BoundInvoker {
    public final boolean isSuspend;
    public final Object receiver;

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        args.getClass();
        checkArguments(args);
        // Example: args [a, b] become [receiver, a, b].
        PathBuilder arguments = new PathBuilder(2);
        arguments.add(receiver);
        arguments.addSpread(args);
        ArrayList merged = arguments.list;
        Object[] flattenedArgs = merged.toArray(new Object[merged.size()]);
        // No invocation target is given; the receiver travels as the first argument.
        return callMethod(null, flattenedArgs);
    }

    // The first generic parameter is the bound receiver, so it is left out of the parameter types
    public ReflectiveCall(Method member, boolean isSuspendIn, Object receiverIn) {
        // Example: for a method taking (Receiver, String, int) the declared types become [String,
        // int]; with zero or one parameter they are empty.
        super(member, false, member.getGenericParameterTypes().length <= 1 ? new Type[0] : (Type[]) ArrayHelpers.copyRange(member.getGenericParameterTypes(), 1, member.getGenericParameterTypes().length));
        this.isSuspend = isSuspendIn;
        this.receiver = receiverIn;
    }
}
