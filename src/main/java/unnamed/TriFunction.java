package unnamed;

/**
 * A composable lambda with a receiver, invoke(scope, composer, changed): the form a button's label
 * (RowScope) or a column's content (ColumnScope) takes.
 */
public interface TriFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 scope, P2 composer, P3 changed);
}
