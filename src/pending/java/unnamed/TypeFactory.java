/*
 * Builds an AbstractKotlinType from a context, a kind string and two type arguments.
 */
package unnamed;

public interface TypeFactory {
    AbstractKotlinType create(TypeContext name, String kind, TypeArgument type, TypeArgument otherType);
}
