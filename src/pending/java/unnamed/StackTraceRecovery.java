/*
 * Static setup that computes coroutine stack-recovery names. It builds a synthetic "_COROUTINE."
 * frame from this initializer's own file and line, and resolves canonical class names with literal
 * fallbacks. FLAG is always 0.
 */
package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
public abstract class StackTraceRecovery {
    public static final int FLAG;

    static {
        FLAG = 0;
        Throwable exception = new Exception();
        String simpleName = BuiltinSerializersKt.class.getSimpleName();
        // Frame 0 of a fresh exception is this initializer, so the synthetic element reuses its
        // file name and line number.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object obj;
        // If looking up the canonical name throws, the error is wrapped in FailureResult and the
        // literal name below is used instead.
        try {
            obj = ContinuationBase.class.getCanonicalName();
        } catch (Throwable th) {
            obj = new FailureResult(th);
        }
        String baseContinuationName = (String) (ExceptionUnwrapper.exceptionOrNull(obj) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : obj);
        Object obj2;
        try {
            obj2 = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th2) {
            obj2 = new FailureResult(th2);
        }
        String recoveryName = (String) (ExceptionUnwrapper.exceptionOrNull(obj2) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : obj2);
    }
}
