/*
 * Composable content block of arity 2 that lays out a pager followed by the captured topBar
 * content inside one reusable layout node. invoke receives a composer and an int of changed flags.
 * When those flags report no changes and the composer is skipping, it returns at once. Otherwise
 * it builds a pager modifier from the captured fields and gives it weight 1.0f. It then reads a
 * color state and the current composition-local map and emits a node whose properties it sets from
 * those values before topBar runs inside it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.material3.ColorScheme;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class PagerContentLambda extends ArityLambda implements ComposeInvoker {

    public final Modifier $content;

    public final boolean $enabled;

    public final ComposableSlot $pagerState;

    public final boolean $vertical;

    public final ActionCallback $modifier;

    public final ComposableLambda $topBar;

    public PagerContentLambda(Modifier content, boolean enabled, ComposableSlot pagerState, boolean vertical, ActionCallback modifier, ComposableLambda topBar) {
        super(2);
        this.$content = content;
        this.$enabled = enabled;
        this.$pagerState = pagerState;
        this.$vertical = vertical;
        this.$modifier = modifier;
        this.$topBar = topBar;
    }

    public Object invoke(Object obj, Object obj2) {
        ComposerScope p1 = (ComposerScope) obj;
        int i = ((Number) obj2).intValue();
        // (i & 3) == 2 holds when bit 1 is set and bit 0 is clear. For example, i = 6 gives 2, so
        // the body may be skipped; i = 3 gives 3, so it always runs.
        if ((i & 3) == 2) {
            ComposerImpl $this$unsafeCast$iv = (ComposerImpl) p1;
            if ($this$unsafeCast$iv.isSkipping()) {
                $this$unsafeCast$iv.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        PageLoadSettings pageLoadSettings = new PageLoadSettings(4);
        PagerContentLambda pagerContentLambda = this;
        // Passes null as the third argument to buildPager, then applies weight 1.0f to the
        // resulting modifier.
        Modifier $this$pagerContent_u24lambda_u240 = PaddingModifier.weight(BuildersKt2.buildPager(pagerContentLambda.$content, pagerContentLambda.$enabled, null, pagerContentLambda.$pagerState, pagerContentLambda.$vertical, pageLoadSettings, pagerContentLambda.$modifier), 1.0f);
        ColorScheme colorScheme$iv = Key2.colorScheme;
        StateValue painter = StateValueFactory.create(ColorTokens.surface, colorScheme$iv, p1, 54);
        int localComposition$iv$iv = TextStyles.current(p1);
        ComposerImpl $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv = (ComposerImpl) p1;
        ComposeState2 density = $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.currentCompositionLocalMap();
        Modifier modifier = ApkFiles.materialize(p1, $this$pagerContent_u24lambda_u240);
        SettingsPreference pref = PreferenceKeys.factory;
        // startReusableNode opens the node that endNode closes below. When inserting, a fresh node
        // is made from the factory; otherwise the existing node is reused.
        $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.startReusableNode();
        if ($this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.inserting) {
            $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.createNode(pref);
        } else {
            $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.useNode();
        }
        NodeUpdates.set(p1, PreferenceKeys.painter, painter);
        NodeUpdates.set(p1, PreferenceKeys.density, density);
        ComposeKey key2 = PreferenceKeys.keyHash;
        // The key hash is stored only on first insertion or when the remembered value differs from
        // the current one, so recomposition does not repeat an unchanged write.
        if ($this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.inserting || !kotlin.jvm.internal.Intrinsics.areEqual($this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.rememberedValue(), localComposition$iv$iv)) {
            ComposerStore.store(localComposition$iv$iv, $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv, localComposition$iv$iv, key2);
        }
        NodeUpdates.set(p1, PreferenceKeys.modifier, modifier);
        Integer integer = 6;
        // topBar runs between the node's start and end, so whatever it emits becomes children of
        // this node.
        pagerContentLambda.$topBar.invoke(FolderItem.INSTANCE, p1, integer);
        $this$skippableUpdate$composableLambda_u2dppdoeh$iv$iv.endNode(true);
        return Unit.INSTANCE;
    }
}
