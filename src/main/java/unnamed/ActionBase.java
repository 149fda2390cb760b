/*
 * Empty abstract base implementing Action, adding no members.
 */
package unnamed;

public abstract class ActionBase implements Action {
}
