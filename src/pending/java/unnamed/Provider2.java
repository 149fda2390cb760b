/*
 * Interface for building a Holder from two configuration objects, with a shared default
 * CoroutineAdapterFactory.
 */
package unnamed;

public interface Provider2 {
    public static final CoroutineAdapterFactory DEFAULT = new CoroutineAdapterFactory();
    
    Holder create(EmptyMarker factoryConfig, FactoryConfig holderConfig);
}
