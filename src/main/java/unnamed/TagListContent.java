/*
 * Builds a tag filter area for a composable screen. With the default kind it runs as a lazy grid
 * item and lays out a full-width FlowRow with spacing 8 between items and 2 between lines. The
 * row's content is a second instance of this class with kind 0 that carries the same tags, states,
 * scope and DAO. Kind 0 runs inside that row and emits one Box per tag. Each Box holds a
 * FilterChip whose selection comes from the shared id set, plus a popup menu whose content works
 * with the DAO in the given scope.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class TagListContent implements Function3 {
    public final byte kind;
    /**
     * Tag entries with their counts, read as TagWithCount in list order; each entry yields one
     * chip.
     */
    public final List tags;
    /**
     * Passed to each chip's click handler and used as a remember key, so a change rebuilds the
     * handlers.
     */
    public final boolean enabled;
    /**
     * Holds a Set of tag ids; a chip shows as selected when its tag's id is in this set.
     */
    public final MutableState selectedIds;
    public final CoroutineScope scope;
    public final MangaDao dao;
    /**
     * This state and the four below are not read here; they are handed on unchanged to each chip's
     * popup content.
     */
    public final MutableState selectedTag;
    public final MutableState tagCounts;
    public final MutableState sortOrder;
    public final MutableState isSelecting;
    public final MutableState filterState;

    public TagListContent(List tags, boolean enabled, MutableState selectedIds,
                          CoroutineScope scope, MangaDao dao, MutableState selectedTag,
                          MutableState tagCounts, MutableState sortOrder, MutableState isSelecting,
                          MutableState filterState, byte kind) {
        this.kind = kind;
        this.tags = tags;
        this.enabled = enabled;
        this.selectedIds = selectedIds;
        this.scope = scope;
        this.dao = dao;
        this.selectedTag = selectedTag;
        this.tagCounts = tagCounts;
        this.sortOrder = sortOrder;
        this.isSelecting = isSelecting;
        this.filterState = filterState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        boolean z = false;
        switch (b) {
            case 0:
                FlowRowScope itemScope = (FlowRowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                itemScope.getClass();
                Composer composerImpl = composerScope;
                // Standard Compose skip: when (flags & 17) == 16 the composer may skip the whole
                // row body and keep its earlier content.
                if (!composerImpl.shouldExecute((17 & intValue) != 16, intValue & 1)) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                Iterator it = this.tags.iterator();
                while (it.hasNext()) {
                    TagWithCount tagWithCount = (TagWithCount) it.next();
                    long id = tagWithCount.getTag().getId();
                    // Remembered slots are matched by call position, so the number and order of
                    // remember calls in each iteration must stay fixed. This first slot is the
                    // tag's popup-open flag, which starts false and survives recomposition.
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object webDavTransfer = Composer.Companion.getEmpty();
                    if (rememberedValue == webDavTransfer) {
                        rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    // each chip sits in its own box node together with its popup
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The Box node is built by hand: capture the key hash, the current locals and
                    // the materialized modifier, then start a reusable node. It is created on
                    // first composition and reused afterwards.
                    int hashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap localsMap = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, modifierCompanion);
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, locals and modifier are pushed into the node on every
                    // pass. The key hash is only sent again when inserting or when the remembered
                    // hash differs.
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localsMap);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, keyHashSetter);
                    }
                    NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), modifier);
                    MutableState selectedIds = this.selectedIds;
                    // Selection is recomputed on each pass from the current set, so chips follow
                    // changes to selectedIds without keeping their own state.
                    boolean contains = ((Set) selectedIds.getValue()).contains(id);
                    boolean enabled = this.enabled;
                    // A bitwise OR instead of || makes both changed() calls run, since each call
                    // advances the composer's slot position.
                    boolean changed = composerImpl.changed(enabled) | composerImpl.changed(id);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    // The click handler is rebuilt only on first composition or when enabled or
                    // the id changed. It captures the selected-id state and this tag's menu flag.
                    if (changed || rememberedValue2 == webDavTransfer) {
                        rememberedValue2 = new ToggleIdInSet(enabled, id, selectedIds, mutableState);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    // The chip label is a remembered composable lambda built from the tag and its
                    // count.
                    ChipKt.FilterChip(contains, (Function0) rememberedValue2, (Function2) ComposableLambdaKt.rememberComposableLambda(1637060157, true, new TagChipLambda2(tagWithCount, (byte) 5), composerImpl, 54), null, false, null, null, null, null, null, null, null, composerImpl, 384, 0, 4088);
                    // The popup shows while the tag's flag is true; its dismiss callback is
                    // remembered once and acts on that same flag.
                    boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (rememberedValue3 == webDavTransfer) {
                        rememberedValue3 =
                                new SrSettingsToggle(mutableState, (byte) 20);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    // The popup content receives this tag, the scope, the DAO, the id, the tag's
                    // menu flag and all five forwarded states.
                    TagFilterPartsKt.MenuPopup(booleanValue, (Function0) rememberedValue3, (Function3) ComposableLambdaKt.rememberComposableLambda(-602317173, true, new TagCountLoader(tagWithCount, this.scope, this.dao, id, mutableState, this.selectedTag, this.tagCounts, this.sortOrder, this.isSelecting, this.filterState), composerImpl, 54), composerImpl, 384);
                    // Closes the Box opened for this tag; each startReusableNode must be matched
                    // before the next tag starts.
                    composerImpl.endNode();
                }
                return unit;
            default:
                LazyGridItemScope flowBuilder = (LazyGridItemScope) obj;
                Composer composerScope2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                flowBuilder.getClass();
                Composer composerImpl2 = composerScope2;
                // Same skip rule as the kind-0 branch.
                if (!composerImpl2.shouldExecute((17 & intValue2) != 16 ? true : z, intValue2 & 1)) {
                    composerImpl2.skipToGroupEnd();
                    return unit;
                }
                // The nested kind-0 instance gets the same fields, so both layers share one set of
                // states. The FlowRow wraps chips onto new lines.
                FlowLayoutKt.FlowRow(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), LibraryUi.spacedBy(8.0f), LibraryUi.spacedBy(2.0f), null, 0, 0, (Function3) ComposableLambdaKt.rememberComposableLambda(-2124250072, true, new TagListContent(this.tags, this.enabled, this.selectedIds, this.scope, this.dao, this.selectedTag, this.tagCounts, this.sortOrder, this.isSelecting, this.filterState, (byte) 0), composerImpl2, 54), composerImpl2, 1573302, 56);
                return unit;
        }
    }
}
