/*
 * Four composable bodies chosen by mode. Modes 0 and 2 draw an icon button whose click action is
 * an OverlayClickAction built from the callback and all three states. That action is remembered
 * and rebuilt only when stateA or the callback changes, and the two modes differ only in action
 * variant and icon. Mode 1 and any other mode draw a top bar with a leading slot, a lambda around
 * the callback and a StatesContent lambda over the three states. Those two modes differ in slot,
 * lambda keys and variants.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ReaderOverlayContent2 implements ComposeInvoker {

    public final byte mode;
    public final ActionCallback onAction;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;

    public ReaderOverlayContent2(ActionCallback actionCallback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, byte mode) {
        this.mode = mode;
        this.onAction = actionCallback;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                ComposerScope cf = (ComposerScope) obj;
                int intValue = (Integer) obj2;
                ComposerImpl df = (ComposerImpl) cf;
                // shouldExecute decides from bit 0 and whether the low two bits differ from 2;
                // when it declines, the earlier output is kept through skipToGroupEnd.
                if (df.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A non-short-circuit OR ensures both inputs are checked. stateB and stateC
                    // are not compared, so the remembered action keeps the instances it captured
                    // until stateA or the callback changes.
                    boolean invalid = df.changed(this.stateA) | df.changed(this.onAction);
                    Object remembered = df.rememberedValue();
                    if (invalid || remembered == ComposerSentinels.EMPTY) {
                        OverlayClickAction action = new OverlayClickAction(this.onAction, this.stateB, this.stateC, this.stateA, (byte)0);
                        df.updateRememberedValue(action);
                        remembered = action;
                    }
                    // The remembered action becomes the button's click callback, drawn with the
                    // primary icon.
                    ObjectsUtil.iconButton((ActionCallback) remembered, null, false, null, ScrollHelper.primaryIcon, df, 196608, 30);
                } else {
                    df.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerScope cf3 = (ComposerScope) obj;
                int intValue3 = (Integer) obj2;
                ComposerImpl df3 = (ComposerImpl) cf3;
                if (df3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Top bar with the fixed leading slot, a ComposeLambda variant 11 over the
                    // callback and a StatesContent variant 0 over the three states, each wrapped
                    // by rememberComposableLambda under its own key.
                    WizardState.topBar(Closeables.leadingContent, null, ObjectsUtil.rememberComposableLambda(1830377977, new ComposeLambda(this.onAction, (byte)11), df3), ObjectsUtil.rememberComposableLambda(503642082, new StatesContent(this.stateA, this.stateB, this.stateC, (byte)0), df3), 0.0F, null, null, df3, 3462, 242);
                } else {
                    df3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposerScope cf2 = (ComposerScope) obj;
                int intValue2 = (Integer) obj2;
                ComposerImpl df2 = (ComposerImpl) cf2;
                if (df2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean invalid2 = df2.changed(this.stateA) | df2.changed(this.onAction);
                    Object remembered2 = df2.rememberedValue();
                    if (invalid2 || remembered2 == ComposerSentinels.EMPTY) {
                        OverlayClickAction action2 = new OverlayClickAction(this.onAction, this.stateB, this.stateC, this.stateA, (byte)1);
                        df2.updateRememberedValue(action2);
                        remembered2 = action2;
                    }
                    // Same as mode 0, but the action is built as variant 1 and the button shows
                    // the secondary icon.
                    ObjectsUtil.iconButton((ActionCallback) remembered2, null, false, null, ComposeMisc.secondaryIcon, df2, 196608, 30);
                } else {
                    df2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerScope cf4 = (ComposerScope) obj;
                int intValue4 = (Integer) obj2;
                ComposerImpl df4 = (ComposerImpl) cf4;
                if (df4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Mirrors mode 1 with the alternate leading slot, ComposeLambda variant 15 and
                    // StatesContent variant 1.
                    WizardState.topBar(UiCache.altLeadingContent, null, ObjectsUtil.rememberComposableLambda(-776161860, new ComposeLambda(this.onAction, (byte)15), df4), ObjectsUtil.rememberComposableLambda(1516875251, new StatesContent(this.stateA, this.stateB, this.stateC, (byte)1), df4), 0.0F, null, null, df4, 3462, 242);
                } else {
                    df4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor; only the order of the first two parameters
     * differs.
     */
    public ReaderOverlayContent2(MutableState mutableState, ActionCallback actionCallback, MutableState mutableState2, MutableState mutableState3, byte mode) {
        this.mode = mode;
        this.stateA = mutableState;
        this.onAction = actionCallback;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }
}
