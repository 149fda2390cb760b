/*
 * Contract for elements exposing a type and its unwrapped TypeWrapper form.
 */
package unnamed;

public interface TypedElement {
	AbstractKotlinType getType();

	TypeWrapper unwrap();
}
