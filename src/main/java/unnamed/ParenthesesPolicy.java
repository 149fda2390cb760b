/*
 * Defines three policies by two flags. The one-argument constructor leaves alwaysParens false, so
 * only ALWAYS_PARENTHESIZED sets both.
 */
package unnamed;

public enum ParenthesesPolicy {
    NO_ARGUMENTS(false),
    UNLESS_EMPTY(true),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean alwaysParens;
    public final boolean parenthesized;

    ParenthesesPolicy(boolean parenthesized) {
        this(parenthesized, false);
    }

    ParenthesesPolicy(boolean parenthesized, boolean alwaysParens) {
        this.parenthesized = parenthesized;
        this.alwaysParens = alwaysParens;
    }
}
