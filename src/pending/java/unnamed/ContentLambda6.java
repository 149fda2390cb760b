/*
 * Composable body that emits one box layout node. Its modifier chains a theme-bound callback, and
 * its children are the given content followed by the dispatcher's output for pageState. When the
 * composer's check on the dirty flags fails, the whole body is skipped and only W is called.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ContentLambda6 implements ComposeInvoker {
    public ContentLambda6(Modifier modifier2, MutableState mutableState, ComposableLambda composableLambda, StateDispatcher contentBuilder, ActionCallback readerState) {
        this.stateHolder = modifier2;
        this.theme = mutableState;
        this.content = composableLambda;
        this.modifierProvider = contentBuilder;
        this.pageState = readerState;
    }

    public final Modifier stateHolder;
    public final MutableState theme;
    public final ComposableLambda content;
    public final StateDispatcher modifierProvider;
    public final ActionCallback pageState;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $this$Composable = (Composer) p1;
        int $dirty = ((Number) p2).intValue();
        // The low two bits decide the changed flag: dirty 2 gives false, while dirty 0, 1 or 3
        // gives true.
        boolean changed = ($dirty & 3) != 2;
        int that = $dirty & 1;
        Composer $composer = (Composer) $this$Composable;
        if ($composer.T(that, changed)) {
            Object value$iv = $composer.Q();

            // Only when the composer hands back the EMPTY sentinel is a new setter bound to theme
            // built and passed to m0; otherwise the returned value is used as the callback as is.
            if (value$iv == ComposerConstants.EMPTY) {
                value$iv = new ReaderSettingsSetter(theme, (byte) 1);
                $composer.m0(value$iv);
            }
            Function1 onPreview = (Function1) value$iv;
            Modifier modifier = ObjectsUtil.applyCallback(stateHolder, onPreview);
            BoxMeasurePolicy measurePolicy = BoxSupport.lookupModifier(Key2.defaultAlignment, true);

            // Hash of the composer's T value; it feeds the key-hash check further down.
            int materialized = Long.hashCode($composer.T);
            ComposeState2 currentCompositionLocalMap = $composer.l();
            Modifier modifier2 = ApkFiles.materialize($composer, modifier);

            PreferenceDefaults.companion.getClass();

            NodeFactory constructor = PreferenceKeys.constructor;
            $composer.g0();
            // The S flag picks the branch: k receives the node factory when S is set, otherwise p0
            // is called.
            if ($composer.S) {
                $composer.k(constructor);
            } else {
                $composer.p0();
            }

            StateWriter.update($composer, PreferenceKeys.setMeasurePolicy, measurePolicy);
            StateWriter.update($composer, PreferenceKeys.setLocalMap, currentCompositionLocalMap);

            NodeSetter setCompositeKeyHash = PreferenceKeys.setCompositeKeyHash;
            // The key hash is applied only when S is set or the value the composer returns differs
            // from the hash, so an unchanged hash is not written again.
            if ($composer.S || !Intrinsics.areEqual($composer.Q(), (Object) materialized)) {
                ComposerStore.applyKeyHash(materialized, $composer, materialized, setCompositeKeyHash);
            }

            StateWriter.update($composer, PreferenceKeys.setModifier, modifier2);
            // Runs after the policy, locals and modifier are written, so the children are emitted
            // inside this node.
            content.invoke($composer, 0);

            modifierProvider.compose(pageState, $composer, 6);

            // Closes the work begun before the node was emitted; the children must be emitted
            // before this call.
            $composer.p(true);
        } else {
            $composer.W();
        }
        return Unit.INSTANCE;
    }
}
