/*
 * Adapts a stored int and a kind byte to IntUnaryOperator: applyAsInt passes that int together
 * with its argument to SolidExtractEngine.applyOffset for kind 0 and to TarChunkEngine.applyOffset
 * for every other kind.
 */
package unnamed;

import com.sydedex.elroro.gallery.SolidExtractEngine;
import com.sydedex.elroro.library.TarChunkEngine;

import java.util.function.IntUnaryOperator;

public final class ArchiveOffsetOperator implements IntUnaryOperator {
    public final byte $arity;
    public final int $channels;

    public ArchiveOffsetOperator(int i, byte b) {
        this.$arity = b;
        this.$channels = i;
    }

    @Override // java.util.function.IntUnaryOperator
    public final int applyAsInt(int i) {
        switch (this.$arity) {
            case 0:
                return SolidExtractEngine.applyOffset(this.$channels, i);
            default:
                return TarChunkEngine.applyOffset(this.$channels, i);
        }
    }
}
