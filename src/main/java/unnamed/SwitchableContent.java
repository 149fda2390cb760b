/*
 * Adapts an invoke(composer, flags) call into one BrowseSmbScreen call, passing the stored token,
 * the open callback, the nested content, the back callback and stableProg with bit 0 forced on.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableContent implements ComposeInvoker
{
    /**
     * The only constructor sets this to 1, so every instance built through it takes the default
     * branch of invoke.
     */
    public final byte kind;
    public final long token;
    /**
     * Holds a String path when kind is 0 and the back Function0 when kind is 1. The casts in
     * invoke rely on this pairing.
     */
    public final Object pathOrAction;
    public final int stableProg;
    public final Function0 onOpen;
    /**
     * Nested composable content, handed to BrowseSmbScreen as it is.
     */
    public final ComposeInvoker content;

    public SwitchableContent(final long token, final Function0 onOpen, final ComposeInvoker content, final Function0 onBack, final int stableProg) {
        this.kind = 1;
        this.token = token;
        this.onOpen = onOpen;
        this.content = content;
        this.pathOrAction = onBack;
        this.stableProg = stableProg;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final Object pathOrAction = this.pathOrAction;
        switch (kind) {
            case 0:
                throw new IllegalStateException("SwitchableContent kind 0 is not built (see SwitchableContentUnbuilt.txt)");
            default: {
                final Function0 onBack = (Function0)pathOrAction;
                final Composer composerScope = (Composer)o;
                ((Integer)o1).getClass();
                // ORs bit 0 into stableProg before updateChangedFlags processes it; for example, 6
                // becomes 7.
                SmbBrowseUi.BrowseSmbScreen(this.token, (ActionCallback) this.onOpen, this.content, (ActionCallback) onBack, composerScope, RecomposeScopeImplKt.updateChangedFlags(this.stableProg | 0x1));
                return instance;
            }
        }
    }
}
