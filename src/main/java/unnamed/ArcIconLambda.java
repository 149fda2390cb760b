package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

/**
 * One callable shared by two composable bodies; $arity picks which body runs, and both draw the
 * same marker but remember different callbacks.
 */
public final class ArcIconLambda implements SuspendFunction3 {
    public final byte $arity;
    public final FloatState2 angleProvider;

    public ArcIconLambda(FloatState2 floatState2, byte b) {
        this.$arity = b;
        this.angleProvider = floatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            case 0:
                LayoutScope Canvas = (LayoutScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                // When the caller has not already reported whether Canvas changed (bits 1-2
                // clear), ask the composer and record 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerRuntime) composerScope).changed(Canvas) ? 4 : 2;
                }
                // Masked with 19 the value is 18 only when the scope is unchanged and the force
                // bit is clear, so the body may be skipped.
                boolean notSkippable = (intValue & 19) != 18;
                ComposerRuntime composer = (ComposerRuntime) composerScope;
                if (composer.shouldExecute(intValue & 1, notSkippable)) {
                    float size = ((FractionScope) Canvas).fraction();
                    OffsetNodeElement offsetNodeElement = PaddingModifier.FILL_MAX_SIZE;
                    Object rememberedValue = composer.rememberedValue();
                    WebDavTransfer emptyValue = ComposerSentinels.EMPTY;
                    // The callback is built once on first composition and reused after that,
                    // because nothing it captures can change.
                    if (rememberedValue == emptyValue) {
                        rememberedValue = new LegacyFunctionRouter((byte) 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CollectionUtils.applyEffect(offsetNodeElement, (Callback1) rememberedValue, composer, 54);
                    // The marker moves by its share of a full turn across the width, minus half
                    // its 16-wide box, so it stays centred; angle 180 with size 200 gives 100 - 8
                    // = 92.
                    BoxSupport.ContentBox(Closeables.border(TextStyles.clip(PaddingModifier.sized(Closeables.offset(Modifier.Companion, (((FloatStateHolder) this.angleProvider).getFloatValue() / 360.0f) * size - 8.0f, 0.0f), 16.0f, 38.0f), Dimens.INSTANCE), 3.0f, ColorValues.DEFAULT, Dimens.INSTANCE), composer, 0);
                } else {
                    // Skipping must still close the group, or the composer's slot table loses
                    // alignment with this call.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LayoutScope Canvas2 = (LayoutScope) obj;
                Composer composerScope2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerRuntime) composerScope2).changed(Canvas2) ? 4 : 2;
                }
                boolean notSkippable2 = (intValue2 & 19) != 18;
                ComposerRuntime composer2 = (ComposerRuntime) composerScope2;
                if (composer2.shouldExecute(intValue2 & 1, notSkippable2)) {
                    float size2 = ((FractionScope) Canvas2).fraction();
                    OffsetNodeElement offsetNodeElement2 = PaddingModifier.FILL_MAX_SIZE;
                    Object rememberedValue2 = composer2.rememberedValue();
                    WebDavTransfer emptyValue2 = ComposerSentinels.EMPTY;
                    if (rememberedValue2 == emptyValue2) {
                        rememberedValue2 = new FunctionDispatcher((byte) 18);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    CollectionUtils.applyEffect(offsetNodeElement2, (Callback1) rememberedValue2, composer2, 54);
                    BoxSupport.ContentBox(Closeables.border(TextStyles.clip(PaddingModifier.sized(Closeables.offset(Modifier.Companion, (((FloatStateHolder) this.angleProvider).getFloatValue() / 360.0f) * size2 - 8.0f, 0.0f), 16.0f, 38.0f), Dimens.INSTANCE), 3.0f, ColorValues.DEFAULT, Dimens.INSTANCE), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
