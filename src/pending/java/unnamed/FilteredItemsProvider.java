/*
 * Supplies a list of items chosen by a variant byte, based on a ProviderHolder. In variants 0 and
 * 1, holder.favoritesA() picks the source. When true, two lazy collections from the holder are
 * combined with ListUtils.plus. When false, holder.getItems() is filtered by ItemChecks.matches.
 * The default variant always combines firstA and secondA, whatever favoritesA returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class FilteredItemsProvider implements NoArgFunction {
    public final byte variant;
    /**
     * Source of both the lazy collections and the plain item list.
     */
    public final ProviderHolder holder;

    public FilteredItemsProvider(ProviderHolder holder, byte b) {
        variant = b;
        this.holder = holder;
    }

    // Variant 0 yields the items that do not match, variant 1 the matching ones, the default both first sources together
    @Override
    public final Object invoke() {
        byte variant = this.variant;
        // The list starts as null and is set by whichever branch runs.
        ArrayList list = null;
        ProviderHolder holder = this.holder;
        switch (variant) {
            case 0:
                {
                    boolean favoritesA = holder.favoritesA();
                    if (favoritesA) {
                        LazyValue firstA = holder.firstA;
                        Collection collection = (Collection) firstA.invoke();
                        LazyValue firstB = holder.firstB;
                        // Variant 0 with favoritesA true uses the "first" pair, firstA then
                        // firstB.
                        list = ListUtils.plus(collection, (Collection) firstB.invoke());
                    } else if (!favoritesA) {
                        Iterable items = (Iterable) holder.getItems();
                        list = new ArrayList<>();
                        for (Object item : items) {
                            // Filtering keeps the order of getItems and builds a new ArrayList on
                            // each call.
                            if (!ItemChecks.matches((Item) item)) {
                                list.add(item);
                            }
                        }
                    } else {
                        TransferCurve.throwNoValue();
                    }
                    return list;
                }
            case 1:
                {
                    boolean favoritesA = holder.favoritesA();
                    if (favoritesA) {
                        LazyValue secondA = holder.secondA;
                        Collection collection = (Collection) secondA.invoke();
                        LazyValue secondB = holder.secondB;
                        // Variant 1 with favoritesA true uses the "second" pair, secondA then
                        // secondB.
                        list = ListUtils.plus(collection, (Collection) secondB.invoke());
                    } else if (!favoritesA) {
                        Iterable items = (Iterable) holder.getItems();
                        list = new ArrayList<>();
                        for (Object item : items) {
                            // The same filter as variant 0 with the test inverted, so across both
                            // variants each item lands in exactly one list.
                            if (ItemChecks.matches((Item) item)) {
                                list.add(item);
                            }
                        }
                    } else {
                        TransferCurve.throwNoValue();
                    }
                    return list;
                }
            default:
                {
                    LazyValue firstA = holder.firstA;
                    Collection collection = (Collection) firstA.invoke();
                    LazyValue secondA = holder.secondA;
                    // Both lazy values are invoked on every call to this variant.
                    return ListUtils.plus(collection, (Collection) secondA.invoke());
                }
        }
    }
}
