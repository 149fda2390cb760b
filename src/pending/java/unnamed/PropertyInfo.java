/*
 * Reflective property contract: getter access plus const and lateinit flags.
 */
package unnamed;

public interface PropertyInfo extends ReflectiveCallable {
	PropertyGetter getGetter();

	boolean isConst();

	boolean isLateinit();
}
