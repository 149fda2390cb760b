/*
 * Shared single instance of TextShadow that adds no state or behaviour.
 */
package unnamed;

public final class EmptyDefault extends TextShadow {
    public static final EmptyDefault INSTANCE = new EmptyDefault();
}
