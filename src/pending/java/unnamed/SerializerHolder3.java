/*
 * Holds one LazyTitle, created during class initialization from a LazyServiceFactory of kind 5.
 */
package unnamed;

public abstract class SerializerHolder3 {
    public static final LazyTitle serializer;

    static {
        LazyServiceFactory factory = new LazyServiceFactory((byte) 5);
        serializer = new LazyTitle(factory);
    }
}
