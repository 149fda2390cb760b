package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * A library card's corner badge content over a pair (kind 1, as BookCard creates it): the pair's
 * first value, in white on the badge colour (the pair's second).
 */
public final class PairContent implements ComposeInvoker {
    public final ObjectPair pair;
    public final byte kind;

    public PairContent(ObjectPair pair, byte kind) {
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        BookCardParts.badgeLabel(String.valueOf(this.pair.first), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
