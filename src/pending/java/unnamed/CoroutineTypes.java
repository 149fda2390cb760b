/*
 * Holds one shared Delegate named by the experimental Continuation class.
 */
package unnamed;

public abstract class CoroutineTypes {
   public static final Delegate continuationType = new Delegate("kotlin.coroutines.experimental.Continuation");
}
