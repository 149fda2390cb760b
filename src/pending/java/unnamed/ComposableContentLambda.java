/*
 * Adapts a four-argument composable call into a call of a stored three-argument content, skipping
 * the call when the composer allows. switchId picks the branch. With 0, the first argument is
 * treated as an ItemScope and the content is called as a ComposableLambda with a boxed flag; with
 * any other value, it is treated as a FlowBuilder and content.invoke is called directly.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;

public final class ComposableContentLambda implements ComposeFunction4 {

    public final /* synthetic */ byte switchId;
    public final SuspendFunction3 content;

    public ComposableContentLambda(SuspendFunction3 content, byte switchId) {
        this.switchId = switchId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object intFlags) {
        byte id = this.switchId;
        Unit unit = Unit.INSTANCE;
        SuspendFunction3 content = this.content;
        switch (id) {
            default:
                FlowBuilder singleValue = (FlowBuilder) p1;
                ((Number) p2).intValue();
                ComposerImpl composer = (ComposerImpl) p3;
                int changedFlags = ((Number) intFlags).intValue();
                // If bits 1–2 say nothing about p1, the composer is asked whether it changed, and
                // 4 is added when it did or 2 when it did not.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer.changed((Object) singleValue) ? 4 : 2;
                }
                // Masking with 0x83 keeps bits 0, 1 and 7, and 130 means p1 is unchanged (2) with
                // bit 128 set. For example, flags 0x82 make the second argument false and 0x84
                // make it true. Only bits 1–3 (mask 0xE) are passed on, so the content sees p1's
                // change state alone.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x83) != 130)) {
                    content.invoke(singleValue, composer, changedFlags & 0xE);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;

            case 0:
                ItemScope itemScope = (ItemScope) p1;
                ((Number) p2).intValue();
                ComposerImpl composer2 = (ComposerImpl) p3;
                int changedFlags2 = ((Number) intFlags).intValue();
                if ((changedFlags2 & 6) == 0) {
                    changedFlags2 |= composer2.changed((Object) itemScope) ? 4 : 2;
                }
                if (composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 0x83) != 130)) {
                    ((ComposableLambda) content).invoke(itemScope, composer2, Integer.valueOf(changedFlags2 & 0xE));
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
