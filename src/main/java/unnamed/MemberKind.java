/*
 * Two constants telling whether a member is declared directly or inherited.
 */
package unnamed;

public enum MemberKind {
    DECLARED,
    INHERITED
}
