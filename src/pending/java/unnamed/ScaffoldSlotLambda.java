/*
 * Composable body that emits an outer layout node, then the leading and trailing slots when their
 * lambdas are non-null, then an inner node that holds the main content. Each slot is placed with
 * its own offset field. The properties of each node are written after it is started and before its
 * closing calls.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ScaffoldSlotLambda extends ArityLambda implements ComposeInvoker {
    public final ComposeInvoker leadingContent;
    public final ComposeInvoker trailingContent;
    public final long leadingOffset;
    public final long trailingOffset;
    public final long contentOffset;
    public final ComposableLambda content;

    public ScaffoldSlotLambda(ComposeInvoker leadingContent, ComposeInvoker trailingContent, long baseOffset, long leadingOffset, long trailingOffset, long contentOffset, ComposableLambda content) {
        super(2);
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.leadingOffset = leadingOffset;
        this.trailingOffset = trailingOffset;
        this.contentOffset = contentOffset;
        this.content = content;
    }

    @Override
    public Object invoke(Object owner, Object changed) {
        Composer scope = (Composer) owner;
        ComposerImpl composer;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // changed 6 gives 6&3=2 and may skip; changed 1 always composes.
        if ((((Number) changed).intValue() & 3) == 2 && (composer = (ComposerImpl) scope).skipping()) {
            composer.skipToGroupEnd();
        } else {
            // 依次放置可选的前置、后置内容，最后在内层容器中放置主体内容
            Modifier2 safeBounded = IconBuilder.withInsets(ModifierCompanion.INSTANCE, ReaderSurface.LargeInsets);
            StateValue defaultVal = StateValueFactory.create(ColorTokens.columnArrangement, DimensionKeys.columnAlignment, scope, 0);
            int currentHash = TextStyles.rememberIndex(scope);
            ComposerImpl impl2 = (ComposerImpl) scope;
            PersistentCompositionLocalMap typeWrapper = impl2.getCompositionLocalMap();
            Modifier2 decorated = ApkFiles.applyBackground(scope, safeBounded);
            ContentMapping factory2 = PreferenceKeys.nodeFactory;
            impl2.startNode();

            // On first composition the node is created through the factory. On recomposition the
            // existing node is reused and only the properties set below are updated.
            if (impl2.inserting) {
                impl2.createNode(factory2);
            } else {
                impl2.useNode();
            }
            ComposeKey opaqueKey = PreferenceKeys.setMeasurePolicy;
            StateWriter.set(scope, opaqueKey, defaultVal);

            ComposeKey styleKey = PreferenceKeys.setLocalMap;
            StateWriter.set(scope, styleKey, typeWrapper);

            ComposeKey positionKey = PreferenceKeys.setKeyHash;
            // The key hash is written only when the node is new or the stored value differs, which
            // avoids redundant writes on recomposition.
            if (impl2.inserting || !ObjectsUtil.equal(impl2.getCurrent(), currentHash)) {
                ComposerStore.reconcileNode(currentHash, impl2, currentHash, positionKey);
            }

            ComposeKey layoutKey = PreferenceKeys.setModifier;
            StateWriter.set(scope, layoutKey, decorated);
            // Integer group keys must stay the same between compositions so the composer can match
            // groups to their earlier slots.
            impl2.startGroup(-1924971291);
            impl2.endNode(false);
            impl2.startGroup(-1924961479);

            // Leading content is wrapped in a remembered composable lambda and placed with
            // leadingOffset. For a null lambda nothing is emitted, but the surrounding group calls
            // still run, so the groups after it keep their positions.
            ComposeInvoker leading = this.leadingContent;
            if (leading != null) {
                SlotHandle leadingSlot = SlotFactory.create(scope, 9);
                Object composed = new ComposableContent(leading, (byte) 0);
                ComposableLambda wrapped = ObjectsUtil.rememberLambda(434448772, composed, scope);
                long leadingPadding = this.leadingOffset;
                SetUtils.placeSlot(leadingPadding, leadingSlot, wrapped, scope, 384);
            }
            impl2.endNode(false);
            impl2.startGroup(-1924936431);
            ComposeInvoker trailing = this.trailingContent;
            // Trailing content follows the same pattern with trailingOffset and its own remember
            // key.
            if (trailing != null) {
                SlotHandle trailingSlot = SlotFactory.create(scope, 2);
                Object composed = new ComposableContent(trailing, (byte) 1);
                ComposableLambda wrapped = ObjectsUtil.rememberLambda(-796843771, composed, scope);
                long trailingPadding = this.trailingOffset;
                SetUtils.placeSlot(trailingPadding, trailingSlot, wrapped, scope, 384);
            }
            impl2.endNode(false);
            SpacingToken innerSafeArea = DimensionKeys.contentAlignment;
            PaddingSpec innerModifier = new PaddingSpec(innerSafeArea);
            AlignmentSpec mandatoryKey = BoxSupport.lookupModifier(DimensionKeys.boxAlignment, false);
            int index2 = TextStyles.rememberIndex(scope);
            PersistentCompositionLocalMap innerLocalMap = impl2.getCompositionLocalMap();
            Modifier2 innerDecorated = ApkFiles.applyBackground(scope, innerModifier);
            impl2.startNode();

            if (impl2.inserting) {
                impl2.createNode(factory2);
            } else {
                impl2.useNode();
            }
            StateWriter.set(scope, opaqueKey, mandatoryKey);
            StateWriter.set(scope, styleKey, innerLocalMap);

            // Same conditional key-hash write as for the outer node, using this node's own
            // remembered index.
            if (impl2.inserting || !ObjectsUtil.equal(impl2.getCurrent(), index2)) {
                ComposerStore.reconcileNode(index2, impl2, index2, positionKey);
            }
            StateWriter.set(scope, layoutKey, innerDecorated);

            SlotHandle innerSlot = SlotFactory.create(scope, 10);
            long contentPadding = this.contentOffset;
            // The content lambda is placed as given with contentOffset, without the remember
            // wrapper used for the optional slots.
            SetUtils.placeSlot(contentPadding, innerSlot, this.content, scope, 0);

            impl2.endNode(true);
            impl2.endNode(true);
        }
        // Returns Unit whether the body was skipped or emitted.
        return Unit.INSTANCE;
    }
}
