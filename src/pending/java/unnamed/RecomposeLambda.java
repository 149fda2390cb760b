/*
 * When called by the composer, runs ComposeHelpers.render with the captured content, id and
 * isOffscreen values and returns Unit. Both variants make the identical call, so the variant byte
 * has no effect on the result.
 */
package unnamed;

import kotlin.Unit;

public final class RecomposeLambda implements ComposeInvoker {
    public final byte variant;
    public final int $content;
    public final long $id;
    public final int $isOffscreen;

    public RecomposeLambda(int content, long id, int isOffscreen, byte variant) {
        this.variant = variant;
        this.$content = content;
        this.$id = id;
        this.$isOffscreen = isOffscreen;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object composer, Object changedFlags) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        int isOffscreen = this.$isOffscreen;
        long id = this.$id;
        int content = this.$content;
        ComposerScope composerScope = (ComposerScope) composer;
        ((Integer) changedFlags).getClass();
        switch (b) {
            case 0:
                // Bit 0 is always set before updateChangedFlags; for example, 4 becomes 5 and 5
                // stays 5.
                ComposeHelpers.render(content, id, composerScope, ClassifierBase.updateChangedFlags(isOffscreen | 1));
                break;
            default:
                ComposeHelpers.render(content, id, composerScope, ClassifierBase.updateChangedFlags(isOffscreen | 1));
                break;
        }
        return unit;
    }
}
