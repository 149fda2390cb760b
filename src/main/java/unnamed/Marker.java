/*
 * Empty marker type that extends kotlin.Function and adds no members.
 */
package unnamed;

public interface Marker extends kotlin.Function {
}
