package unnamed;

public abstract class Defaults {
	/**
	 * Shared default ComposeState2 value.
	 */
	public static final ComposeState2 defaultValue = ComposeState2.DEFAULT;
}
