/*
 * Implements qw4 with an empty body, adding no fields or methods.
 */
package unnamed;

public final class PlaceholderSource implements qw4 {
}
