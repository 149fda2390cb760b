/*
 * Immutable pair of input and output numbers with a kind byte: the two-argument constructor gives
 * kind 0, and the three-argument one gives kind 1 and ignores its tag.
 */
package unnamed;

public final class BindPair {
    public final byte kind;
    public final long input;
    public final long output;

    public BindPair(long input, long output) {
        this.kind = 0;
        this.input = input;
        this.output = output;
    }

    public BindPair(int tag, long input, long output) {
        this.kind = 1;
        this.input = input;
        this.output = output;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "BindPair binding input " + this.input + " to output " + this.output;
            // Kind 1 pairs fall back to Object's default text.
            default:
                return super.toString();
        }
    }
}
