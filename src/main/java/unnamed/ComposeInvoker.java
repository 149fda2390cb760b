/*
 * Kotlin two-argument function type that Java classes implement with a typed invoke.
 */
package unnamed;

public interface ComposeInvoker<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
   R invoke(P1 first, P2 second);
}
