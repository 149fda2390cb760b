/*
 * One-argument predicate over NavigatorDelegate values. It is true when the store's entriesByKey
 * map has no entry for the delegate's key, and both kind branches make the same test.
 */
package unnamed;

public final class FilterPredicate extends ArityLambda implements UnaryFunction
{

    public final byte kind;

    public final NavigationStore store;

    public FilterPredicate(final NavigationStore store, final byte kind)
    {
        // Declares arity 1 to the lambda base class.
        super(1);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(final Object p1)
    {
        switch (kind)
        {
            case 0x0:
                return !store.entriesByKey.containsKey(((NavigatorDelegate) p1).key);
            default:
                return !store.entriesByKey.containsKey(((NavigatorDelegate) p1).key);
        }
    }

}
