package unnamed;

/**
 * Three-argument callable: the composable content lambdas that take a layout scope, the composer
 * and the change flags (a Kotlin (A, B, C) -> R).
 */
public interface SuspendFunction3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 first, P2 second, P3 third);
}
