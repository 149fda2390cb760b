/*
 * Builds four shared constants once at class load. Three are LazyTitle instances, each wrapping a
 * FactoryLambda with its own selector (13, 14, 15). The fourth is an EmptyState whose four
 * arguments are all null.
 */
package unnamed;

public abstract class SharedDefaults {

    public static final LazyTitle primaryFactory;

    public static final LazyTitle secondaryFactory;

    public static final LazyTitle tertiaryFactory;

    public static final EmptyState emptyState;

    static {
        FactoryLambda lambda = new FactoryLambda((byte) 13);
        primaryFactory = new LazyTitle(lambda);
        lambda = new FactoryLambda((byte) 14);
        secondaryFactory = new LazyTitle(lambda);
        lambda = new FactoryLambda((byte) 15);
        tertiaryFactory = new LazyTitle(lambda);
        emptyState = new EmptyState(null, null, null, null);
    }
}
