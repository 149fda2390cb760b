/*
 * Subtype of Config that declares no members of its own.
 */
package unnamed;

public interface LayoutScope extends Config {
}
