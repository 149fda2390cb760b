/*
 * Combines several factories into one. b reports whether any factory accepts a type. a delegates
 * to the first factory whose b accepts it, so array order decides which factory wins.
 */
package unnamed;

public final class CompositeMessageFactory implements k93 {

    public k93[] factories;

    @Override
    public final boolean b(Class type) {
        for (k93 factory : this.factories) {
            if (factory.b(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final fb4 a(Class type) {
        for (k93 factory : this.factories) {
            if (factory.b(type)) {
                return factory.a(type);
            }
        }
        // Also reached when factories is empty; after logging, the call returns null.
        Logger3.g("No factory is available for message type: " + type.getName());
        return null;
    }
}
