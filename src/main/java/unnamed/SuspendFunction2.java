package unnamed;

/**
 * A suspend lambda as the compiled code hands it around: invoke(scope, continuation), the form that
 * LaunchedEffect and launch take.
 */
public interface SuspendFunction2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R invoke(P1 first, P2 second);
}
