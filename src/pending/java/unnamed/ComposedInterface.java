/*
 * Marker interface joining StateHolder2 and StateReader that adds no members.
 */
package unnamed;

public interface ComposedInterface extends StateHolder2, StateReader{

}
