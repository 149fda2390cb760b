/*
 * Function reference to DelayState.register with arity 3, acting as a select clause registration.
 * Given a DelayState and a SelectInstance, it either completes the select at once or schedules a
 * timeout callback.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectInstance;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class DelayRegistrationRef extends FunctionReferenceImpl implements SuspendFunction3 {
   public static final DelayRegistrationRef INSTANCE = new DelayRegistrationRef(3, DelayState.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public DelayRegistrationRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public final Object invoke(Object state, Object instance, Object ignored) {
      DelayState delayState = (DelayState)state;
      SelectInstance select = (SelectInstance)instance;
      long timeoutMillis = delayState.timeoutMillis;
      Unit unit = Unit.INSTANCE;
      // A zero or negative timeout selects immediately with Unit. Otherwise the select's context
      // supplies the delay scheduler, and the handle from scheduleTimeout is stored in
      // timeoutHandle.
      if (timeoutMillis <= 0L) {
         select.selectImmediately(unit);
         return unit;
      } else {
         DelayCallback callback = new DelayCallback(select, delayState, (byte)6);
         select.getClass();
         // This cast requires the select to be a SelectInstanceImpl.
         SelectInstanceImpl selectImpl = (SelectInstanceImpl)select;
         ElementContext context = selectImpl.context;
         selectImpl.timeoutHandle = DelaySupport.delayOf(context).scheduleTimeout(timeoutMillis, callback, context);
         return unit;
      }
   }
}
