/*
 * Item that exposes its Kotlin type.
 */
package unnamed;

public interface TypedItem extends ItemBase {
    AbstractKotlinType getType();
}
