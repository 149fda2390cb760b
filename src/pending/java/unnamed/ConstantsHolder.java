/*
 * Holds one shared TypeExpander, created with byte 0.
 */
package unnamed;

public final class ConstantsHolder {
   public static final TypeExpander DEFAULT = new TypeExpander((byte)0);
}
