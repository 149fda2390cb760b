/*
 * Decoder step that closes a scope frame. When operand 0's scope has an entry in the scope state's
 * cache, it pops the top saved snapshot into activeScope and then drops that cache entry.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import java.util.ArrayList;

public final class PopFrameAction extends RangeDecoderBase {
    public static final PopFrameAction DEFAULT = new PopFrameAction(0, 1, 1);

    public PopFrameAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void decodeTo(MarkerContext context, MarkerInfo markerInfo, DecoderContext decoderContext, ScopeState scopestate, ApplyTarget target) {
        ScopeUpdateScope scopeupdatescope = (ScopeUpdateScope) context.getOperand(0);
        CacheKeyMap cache = scopestate.cache;
        if (cache != null) {
            if (cache.lookup(scopeupdatescope) != null) {
                ArrayList arrayList = scopestate.stack;
                if (arrayList != null) {
                    // Expects a non-empty stack whenever the cache holds the scope, since remove
                    // on an empty list throws IndexOutOfBoundsException. A null popped entry
                    // leaves activeScope unchanged.
                    ListSnapshot popped = (ListSnapshot) arrayList.remove(arrayList.size() - 1);
                    if (popped != null) {
                        scopestate.activeScope = popped;
                    }
                }
                cache.remove(scopeupdatescope);
            }
        }
    }
}
