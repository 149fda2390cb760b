/*
 * Answers whether a FloatState's packed current value, after masking, differs from one fixed
 * packed value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.FloatState;

public final class FiniteCheckLambda implements Function0 {
    public final byte kind;
    public final FloatState source;

    @Override
    public final Object invoke() {
        // True unless the packed value is the unspecified sentinel.
        switch (this.kind) {
            default: {
                // The mask clears the top bit of each 32-bit half before the compare; case 0 and
                // every other kind run the same test.
                return (0x7FFFFFFF7FFFFFFFL & this.source.getCurrent()) != 9205357640488583168L;
            }
            case 0: {
                return (0x7FFFFFFF7FFFFFFFL & this.source.getCurrent()) != 9205357640488583168L;
            }
        }
    }

    public FiniteCheckLambda(final FloatState source, final byte kind) {
        this.kind = kind;
        this.source = source;
    }
}
