/*
 * Caller that checks its argument array and then invokes the wrapped method with a null receiver,
 * passing the arguments through.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall extends MethodCaller implements Caller
{
	@Override
	public final Object call(final Object[] args) throws IllegalAccessException, InvocationTargetException {
		args.getClass();
		this.validateArguments(args);
		return this.invokeMethod(null, args);
	}
	
	public ReflectiveMethodCall(Method method, boolean flag, int mode) {
		super(method, flag, mode);
	}
}
