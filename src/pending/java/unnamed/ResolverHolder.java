/*
 * A singleton that holds one shared Resolver built from ResolverDefaults.EMPTY at class load.
 */
package unnamed;

public final class ResolverHolder {
    public static final ResolverHolder INSTANCE = new ResolverHolder();
    public static final Resolver resolver = new Resolver(ResolverDefaults.EMPTY);
}
