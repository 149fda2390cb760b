/*
 * Implements three three-argument callbacks chosen by type, each reading payload differently. Type
 * 0 measures an item and lays it out at its measured size. Type 1 renders a composable payload
 * unless the composer may skip. Any other type builds a modifier from two animated floats taken
 * from payload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ThreeArgLambda2 extends ArityLambda implements Function3 {
    public final byte type;
    public final Object payload;

    public ThreeArgLambda2(byte type, Object payload) {
        super(3);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (this.type) {
            case 0: {
                ViewHost viewHost = (ViewHost) a;
                // The item is measured against the packed constraints, and the measured width and
                // height size the layout. A Restarter holding the measured item and the payload
                // callback is passed as the placement step.
                ItemView placeableF = ((ItemModel) b).measure(((Constraints) c).packed);
                int width = placeableF.width;
                int height = placeableF.height;
                Restarter placeableFuture = new Restarter(placeableF, (ItemCallback) this.payload, (byte) 9);
                return viewHost.layout(width, height, EmptyCache.NONE, placeableFuture);
            }
            case 1: {
                FolderItem ghostCloneBlock = (FolderItem) a;
                ComposerScope composer = (ComposerScope) b;
                // Skips only when the flags have bit 16 set and bit 1 clear (mask 17) and the
                // composer reports skipping. For example, flags 16 can skip, while flags 17 always
                // render.
                if ((((Number) c).intValue() & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposeHelper.render((ComposeInvoker)(this.payload), composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier2 $this$composed = (Modifier2) a;
                ComposerScope composer = (ComposerScope) b;
                ((Number) c).intValue();
                ComposerImpl composerImpl1 = (ComposerImpl) composer;
                composerImpl1.startReplaceableGroup(-1541271084);
                FloatPair colorsA = (FloatPair) this.payload;
                // Both payload values are animated with the shared spec. The first animated value
                // supplies the offset, and the second feeds the draw callback.
                BooleanState labelGroupRadius = AnimateUtils.animateFloat(
                    colorsA.offsetValue,
                    AnimationSpecs.INSTANCE,
                    composerImpl1,
                    0
                );
                BooleanState b2 = AnimateUtils.animateFloat(
                    colorsA.drawValue,
                    AnimationSpecs.INSTANCE,
                    composerImpl1,
                    0
                );
                Modifier2 clip$iv = PaddingModifier.shape(PaddingModifier.fillMaxSize($this$composed, 1.0F), Key2.DEFAULT);
                // The draw function is recreated only when the second animated state changed or
                // nothing was remembered yet; other recompositions reuse it.
                boolean $dirty = composerImpl1.changed(b2);
                Object it = composerImpl1.rememberedValue();
                if ($dirty || it == ComposerSentinels.EMPTY) {
                    SetValueFunction setValueFunction3 = new SetValueFunction(b2, (byte) 0);
                    it = setValueFunction3;
                    composerImpl1.updateRememberedValue(setValueFunction3);
                }
                Modifier2 then = PaddingModifier.offset(Closeables.onDraw(clip$iv, (Function1)it), ((FloatUtils) labelGroupRadius.getValue()).value);
                // Closes the group opened by startReplaceableGroup before the modifier is
                // returned.
                composerImpl1.end(false);
                return then;
            }
        }
    }
}
