package unnamed;

/**
 * One-argument callable (a Kotlin (P) -> R): change handlers, observers and visitor actions.
 */
public interface Callback<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    R invoke(P argument);
}
