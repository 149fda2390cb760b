/*
 * Abstract class with no members declared.
 */
package unnamed;

public abstract class EnumSwitchMaps {
}
