/*
 * Immutable pair of a CodepointTrieBuilder handler and a kind byte, with no behaviour.
 */
package unnamed;

public final class AccessibilityAction
{

    public final byte kind;

    public final CodepointTrieBuilder handler;

    public AccessibilityAction(final CodepointTrieBuilder handler, final byte kind)
    {
        this.kind = kind;
        this.handler = handler;
    }

}
