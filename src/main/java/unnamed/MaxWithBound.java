/*
 * Clamps an int from below: applyAsInt returns the larger of the operand and the stored bound, and
 * every value of kind gives that same result.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

public final class MaxWithBound implements IntUnaryOperator {
    public final int bound;
    public final byte kind;

    public MaxWithBound(int bound, byte kind) {
        this.kind = kind;
        this.bound = bound;
    }

    @Override
    public int applyAsInt(int operand) {
        // With bound 5, operand 3 yields 5 and operand 9 yields 9.
        switch (this.kind) {
            case 0: return Math.max(operand, this.bound);
            case 1: return Math.max(operand, this.bound);
            case 2: return Math.max(operand, this.bound);
            case 3: return Math.max(operand, this.bound);
            case 4: return Math.max(operand, this.bound);
            case 5: return Math.max(operand, this.bound);
            case 6: return Math.max(operand, this.bound);
            default: return Math.max(operand, this.bound);
        }
    }
}
