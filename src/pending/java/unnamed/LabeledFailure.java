/*
 * TaggedException subclass that passes its message and tag byte straight to the parent.
 */
package unnamed;

public final class LabeledFailure extends TaggedException {
    public LabeledFailure(String str, byte b) {
        super(str, b);
    }
}
