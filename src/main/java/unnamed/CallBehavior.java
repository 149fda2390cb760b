/*
 * An enum of three constants that carry no data or behavior of their own.
 */
package unnamed;

public enum CallBehavior
{
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL;

    CallBehavior() {
    }
}
