/*
 * Mutable holder of three boolean flags and an integer count, defaulting to false and zero.
 */
package unnamed;

public final class StateFlags {
	public boolean isEnabled;
	public int count;
	public boolean isPressed;
	public boolean hasFocus;
}
