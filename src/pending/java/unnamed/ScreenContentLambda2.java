/*
 * Supplies two-argument Compose content lambdas for several screen parts, chosen by kind and built
 * from one captured MutableState and one Action. Every branch takes the composer from the first
 * argument and the change mask from the second, then either renders or calls skipToGroupEnd. Kinds
 * 0, 2, 5 and 6 pass a fixed first argument and two composable lambdas over action and state to
 * ComposableRenderer.render, and kind 4 puts state into its first lambda instead. Kinds 1, 3, 7
 * and the default remember a ValueChangeHandler and pass it to EmptyArrays.button or
 * Objects2.surface.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ScreenContentLambda2 implements SuspendFunction2 {
    public final byte kind;
    public final MutableState state;
    public final Action action;

    /**
     * The two-argument form always gives kind 4. The three-argument constructor accepts any kind,
     * and values above 7 fall to the default branch.
     */
    public ScreenContentLambda2(MutableState state, Action action) {
        this.kind = (byte) 4;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        MutableState state = this.state;
        Action action = this.action;
        switch (kind) {
            case 0: {
                int changed = (Integer) obj2;
                // Low bits equal to 2 mean the caller reported no change, so the composer may
                // skip, and bit 0 forces execution. For example, changed = 2 gives false and 0,
                // while changed = 3 gives true and 1. Every branch opens with this same test.
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Each composableLambda gets its own integer key. These keys must stay
                    // distinct per call site, because Compose uses them to match groups between
                    // compositions.
                    ComposableRenderer.render(ScreenTitleLambdas.defaultTitle, null,
                            Objects2.composableLambda(-2077471980, new ActionLambda(action, (byte) 10), composer),
                            Objects2.composableLambda(169516491, new DebugPanelContent(state, (byte) 1), composer),
                            0.0F, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // The handler is rebuilt only when action differs from the last composition or
                    // nothing is remembered yet (Composer.EMPTY); otherwise the stored instance is
                    // reused. Only action is tracked, so a new state object alone does not rebuild
                    // the handler.
                    boolean actionChanged = composer.changed(action);
                    Object next = composer.rememberedValue();
                    if (actionChanged || next == Composer.EMPTY) {
                        // Byte 0 is the handler tag for this kind. Kinds 3, 7 and the default use
                        // tags 2, 5 and 9 with the same remember pattern.
                        next = new ValueChangeHandler(action, state, (byte) 0);
                        composer.updateRememberedValue(next);
                    }
                    // Passes BuildersKt2.emptyCallback where kind 3 passes
                    // CoroutineRunner.serializerT. All other arguments and masks are the same.
                    EmptyArrays.button((Action) next, null, false, null, null, null, BuildersKt2.emptyCallback, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Same layout as kind 0, but with CoroutineRunner.serializerB as the first
                    // argument, ActionLambda tag 13 and DebugPanelContent tag 2.
                    ComposableRenderer.render(CoroutineRunner.serializerB, null,
                            Objects2.composableLambda(-193525624, new ActionLambda(action, (byte) 13), composer),
                            Objects2.composableLambda(-1466941825, new DebugPanelContent(state, (byte) 2), composer),
                            0.0F, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    boolean actionChanged = composer.changed(action);
                    Object next = composer.rememberedValue();
                    if (actionChanged || next == Composer.EMPTY) {
                        next = new ValueChangeHandler(action, state, (byte) 2);
                        composer.updateRememberedValue(next);
                    }
                    EmptyArrays.button((Action) next, null, false, null, null, null, CoroutineRunner.serializerT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Here state feeds a PageBlock lambda in the first slot, and the fourth slot
                    // is null, unlike the other render calls.
                    ComposableRenderer.render(Objects2.composableLambda(-520748827, new PageBlock(state, (byte) 14), composer), null,
                            Objects2.composableLambda(-33675101, new ActionLambda(action, (byte) 18), composer), null,
                            0.0F, null, null, composer, 390, 250);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Same pattern as kind 0, with ButtonColors.defaultColors and tags 21 and 8.
                    ComposableRenderer.render(ButtonColors.defaultColors, null,
                            Objects2.composableLambda(-628968775, new ActionLambda(action, (byte) 21), composer),
                            Objects2.composableLambda(1664068336, new DebugPanelContent(state, (byte) 8), composer),
                            0.0F, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    // Same pattern, with ColorTokenLoader.buttonKey and tags 26 and 14.
                    ComposableRenderer.render(ColorTokenLoader.buttonKey, null,
                            Objects2.composableLambda(797588022, new ActionLambda(action, (byte) 26), composer),
                            Objects2.composableLambda(-1676147361, new DebugPanelContent(state, (byte) 14), composer),
                            0.0F, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    boolean actionChanged = composer.changed(action);
                    Object next = composer.rememberedValue();
                    if (actionChanged || next == Composer.EMPTY) {
                        next = new ValueChangeHandler(action, state, (byte) 5);
                        composer.updateRememberedValue(next);
                    }
                    // The remembered handler goes to Objects2.surface together with a
                    // UiActionLambda over state as its content.
                    Objects2.surface((Action) next, null, false, null,
                            Objects2.composableLambda(-1744339378, new UiActionLambda(state, (byte) 5), composer), composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind not listed, including values above 7, lands here and uses handler tag 9
            // with UiActionLambda tag 23.
            default: {
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composer = (ComposerImpl) obj;
                if (composer.shouldExecute(force, parametersChanged)) {
                    boolean actionChanged = composer.changed(action);
                    Object next = composer.rememberedValue();
                    if (actionChanged || next == Composer.EMPTY) {
                        next = new ValueChangeHandler(action, state, (byte) 9);
                        composer.updateRememberedValue(next);
                    }
                    Objects2.surface((Action) next, null, false, null,
                            Objects2.composableLambda(1154760744, new UiActionLambda(state, (byte) 23), composer), composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind is stored as given. The argument order here is action, state, kind, which differs from
     * the two-argument constructor.
     */
    public ScreenContentLambda2(Action action, MutableState state, byte kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
}
