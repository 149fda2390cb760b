/*
 * Deferred factory bound to a provider host. Opcode 0 wraps the host in a new ProviderNode; any
 * other opcode asks ProviderFactory for one built with the host's scope.
 */
package unnamed;

public final class LazyProviderFactory implements Action {
    public final byte opcode;
    public final ProviderHost owner;

    public LazyProviderFactory(ProviderHost host, byte b) {
        this.opcode = b;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        byte b = this.opcode;
        ProviderHost host = this.owner;
        switch (b) {
            case 0:
                return new ProviderNode(host);
            default:
                return ProviderFactory.create(host, host.getScope(), null);
        }
    }
}
