/*
 * Resolves a class name together with its class data to a ResolvedClass. The lookup goes through
 * the function that the scope's storage memoizes for a Cache of variant 9. Each call wraps both
 * arguments in a LookupKey used as the cache key. BASE_KEYS is a one-element set built at class
 * load from the last name segment of KnownNames.BASE.
 */
package unnamed;

import java.util.Set;

public final class CachedLookup {

    public static final Set                                BASE_KEYS;

    public final ScopeHolder                               scope;
    public final LookupCache                               cache;

    public CachedLookup(final ScopeHolder book) {
        this.scope = book;
        this.cache = book.storage.memoize(new Cache((byte) 9, this));
    }

    // Resolves through the memoized cache.
    public final ResolvedClass lookup(ClassName2 l, ClassData c) {
        // A null name throws NullPointerException here, before the cache is touched.
        l.getClass();
        return (ResolvedClass)cache.invoke(new LookupKey(l, c));
    }

    static {
        ClassNameHolder holder = KnownNames.BASE.resolve();
        ClassName2 cls = new ClassName2(holder.packageName(), holder.name.last());
        BASE_KEYS = SetUtils.setOf(cls);
    }
}
