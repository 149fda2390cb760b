package unnamed;

/**
 * A composable lambda without a receiver, invoke(composer, changed): the form that the material
 * slots (a button's label, a bar's title or actions) take.
 */
public interface BiCallback<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R invoke(P1 composer, P2 changed);
}
