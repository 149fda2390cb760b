/*
 * Holds one static ProvidableKey, built from a ProviderDispatcher with byte arguments 14 and 1.
 */
package unnamed;

public abstract class DefaultConfig3
{

    public static final ProvidableKey defaultSpec = new ProvidableKey(new ProviderDispatcher((byte) 14), (byte) 1);

}
