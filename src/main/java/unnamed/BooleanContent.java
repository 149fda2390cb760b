package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * A library card's badge content over a flag (kind 3, as BookCard creates it): the origin of a
 * local copy of a remote book, SMB when it was copied from an SMB share, else WEBDAV.
 */
public final class BooleanContent implements ComposeInvoker {
    public final byte kind;
    public final boolean value;

    public BooleanContent(byte kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BookCardParts.badgeLabel(this.value ? "SMB" : "WEBDAV", (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
