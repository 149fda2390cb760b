/*
 * Abstract subtype of HandleFactoryKt that adds no members of its own.
 */
package unnamed;

public abstract class BaseHolder extends HandleFactoryKt {
}
