package unnamed;

/**
 * A composable lambda with a receiver, invoke(scope, composer, changed), under the second name the
 * app's compiled classes give it.
 */
public interface SuspendTriFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 scope, P2 composer, P3 changed);
}
