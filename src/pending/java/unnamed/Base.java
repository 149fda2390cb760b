/*
 * Abstract class that adds no members and inherits everything from HandleFactoryKt.
 */
package unnamed;

public abstract class Base extends HandleFactoryKt {
}
