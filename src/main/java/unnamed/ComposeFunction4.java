package unnamed;

/**
 * Four-argument callable, as used by lazy-list item content (scope, index, composer, flags).
 */
public interface ComposeFunction4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R invoke(P1 first, P2 second, P3 third, P4 fourth);
}
