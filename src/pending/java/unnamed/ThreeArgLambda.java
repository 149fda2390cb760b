/*
 * Compose content lambda taking a BoxScope, the composer and change flags, which draws one
 * clickable icon with weight 1 inside its box. Kind 0 draws the forward content with a StateAction
 * of kind 7, and any other kind draws the back content with kind 8. The click action is kept in
 * the composer's remembered slot and rebuilt only when content changes or the slot is still empty.
 * When shouldExecute says no, the group is skipped and the previous output stays.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;

public final /* synthetic */ class ThreeArgLambda implements SuspendTriFunction {
    public final /* synthetic */ byte kind;
    public final /* synthetic */ DerivedState content;

    public /* synthetic */ ThreeArgLambda(DerivedState derivedState, byte b) {
        this.kind = b;
        this.content = derivedState;
    }

    @Override // unnamed.SuspendTriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                int intValue = (Integer) obj3;
                boxScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                // The second argument is false only when the flags masked with 17 equal exactly
                // 16: flags 16 give false, while 17 or 0 give true.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    Modifier2 modifier = PaddingModifier.weight(ModifierCompanion.INSTANCE, 1.0f);
                    boolean changed = composerImpl.changed(this.content);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // ComposerKt.EMPTY marks a slot never filled. Reusing the stored StateAction
                    // otherwise keeps the same click action across recompositions while content is
                    // unchanged.
                    if (changed || rememberedValue == ComposerKt.EMPTY) {
                        rememberedValue = new StateAction(this.content, (byte) 7);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    IconCache.Icon(BackgroundModifiers.clickable(modifier, false, null, (Action) rememberedValue, 15), null, null, null, null, ComposableSingletons.FORWARD_CONTENT, composerImpl, 196608, 30);
                } else {
                    // Leaves the group's earlier content in place instead of emitting it again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Covers every kind other than 0, so any nonzero byte draws the back icon.
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                int intValue2 = (Integer) obj3;
                boxScope2.getClass();
                ComposerImpl composerImpl2 = (ComposerImpl) obj2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    Modifier2 modifier2 = PaddingModifier.weight(ModifierCompanion.INSTANCE, 1.0f);
                    boolean changed2 = composerImpl2.changed(this.content);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerKt.EMPTY) {
                        rememberedValue2 = new StateAction(this.content, (byte) 8);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    IconCache.Icon(BackgroundModifiers.clickable(modifier2, false, null, (Action) rememberedValue2, 15), null, null, null, null, ComposableSingletons.BACK_CONTENT, composerImpl2, 196608, 30);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
