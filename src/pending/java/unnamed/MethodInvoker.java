/*
 * Calls a method reflectively, treating the first argument as the receiver and the rest as
 * parameters.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodInvoker extends ReflectMethodCaller {
   public MethodInvoker(Method method) {
      super(method, CollectionUtils.singletonList(method.getDeclaringClass()));
   }

   @Override
   public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
      this.checkArguments(args);
      // For args [obj, 1, 2], invoke gets receiver obj and arguments [1, 2]; a one-element array
      // passes no arguments.
      Object receiver = args[0];
      Object[] rest;
      if (args.length <= 1) {
         rest = new Object[0];
      } else {
         rest = BuildersKt2.copyOfRange(args, 1, args.length);
      }

      Object[] arguments = Arrays.copyOf(rest, rest.length);
      return this.method.invoke(receiver, arguments);
   }
}
