/*
 * Defers a Boolean check on one Deflater: invoke passes it to DeflaterKt.b when mode is 0 and to
 * DeflaterKt.a for any other mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import io.ktor.util.DeflaterKt;

import java.util.zip.Deflater;

public final class DeflaterCheck implements Function0 {
    public final byte mode;
    public final Deflater deflater;

    public DeflaterCheck(Deflater deflater, byte b) {
        this.mode = b;
        this.deflater = deflater;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Boolean.valueOf(DeflaterKt.b(deflater));
            default:
                return Boolean.valueOf(DeflaterKt.a(deflater));
        }
    }
}
