package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Composable row body for the tag list header: search field and add button in a row, then a hint
 * line that depends on the mode, then an empty-list message.
 */
public final class TagListPanel implements Function3 {
    public final boolean selectionMode;
    public final boolean dragSortEnabled;
    public final List tags;
    public final MutableState searchText;
    public final MutableState selectedTag;
    public final MutableState selectedTags;
    public final MutableState allTags;

    public TagListPanel(boolean selectionmode, boolean dragsortenabled, List list, MutableState mutablestate, MutableState mutablestate1, MutableState mutablestate2, MutableState mutablestate3) {
        this.selectionMode = selectionmode;
        this.dragSortEnabled = dragsortenabled;
        this.tags = list;
        this.searchText = mutablestate;
        this.selectedTag = mutablestate1;
        this.selectedTags = mutablestate2;
        this.allTags = mutablestate3;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // The bits (i & 0x11) equal to 16 mean the parameters are unchanged and the group can be
        // skipped; any other value forces recomposition.
        boolean changed = (i & 0x11) != 16;
        Composer composer1 = composer;
        // When skipping is allowed and nothing changed, the else branch calls W and the whole body
        // is left as last composed.
        if (composer1.shouldExecute(changed, i & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer1, 0);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LibraryUi.spacedBy(8.0f), verticalAlignment, composer1, 54);
            int compositeKey = composer1.getCompoundKeyHash();
            CompositionLocalMap localMap = composer1.getCurrentCompositionLocalMap();
            Modifier modifier1 = ComposedModifierKt.materializeModifier(composer1, modifierCompanion);
            Function0 composefactory = ComposeUiNode.Companion.getConstructor();
            composer1.startReusableNode();
            // S is true while nodes are being inserted, so a new node is created through the
            // factory; otherwise the existing node is reused.
            if (composer1.getInserting()) {
                composer1.createNode(composefactory);
            } else {
                composer1.useNode();
            }
            NodeUpdater.set(composer1, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer1, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key is written only on insert or when the remembered value differs,
            // which avoids a redundant write on every recomposition.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), compositeKey)) {
                NodeUpdater.updateKeyHash(compositeKey, composer1, compositeKey, setCompositeKey);
            }
            NodeUpdater.set(composer1, ComposeUiNode.Companion.getSetModifier(), modifier1);
            MutableState mutablestate = searchText;
            String s = (String) mutablestate.getValue();
            Shape shape = RoundedCornerShapeKt.RoundedCornerShape(12);
            Modifier boxelement = RowWeights.weight(modifierCompanion, 1.0f);
            Object obj5 = composer1.rememberedValue();
            Object unit = Composer.Companion.getEmpty();
            // The callback is remembered once and reused; it is rebuilt only while the slot still
            // holds the empty marker.
            if (obj5 == unit) {
                obj5 = TagListActions.setter(mutablestate);
                composer1.updateRememberedValue(obj5);
            }
            OutlinedTextFieldKt.OutlinedTextField(s, (Function1) obj5, boxelement, false, false, null, TagListActions.searchLabel, null, TagListActions.searchIcon,
                    TagListActions.clearButton(mutablestate), null, null, null, false, null, null,
                    null, true, 0, 0, null, shape, null, composer1, 0, 0, 0, 6159544);
            Object obj6 = composer1.rememberedValue();
            MutableState mutablestate1 = selectedTag;
            if (obj6 == unit) {
                obj6 = TagListActions.open(mutablestate1);
                composer1.updateRememberedValue(obj6);
            }
            ButtonKt.TextButton((Function0) obj6, null, false, null, null, null, null, null, null, (Function3) TagListActions.newTagLabel,
                    composer1, 805306374, 510);
            composer1.endNode();
            SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 8.0f), composer1, 0);
            // Exactly one of these three groups is entered, each with its own key, so slot
            // positions stay stable when the mode flips.
            if (selectionMode) {
                composer1.startReplaceGroup(-2126152071);
                // The count is the size of the selected set, for example 3 selected tags gives "已选
                // 3 个标签…".
                String countText = "已选 " + ((Set) selectedTags.getValue()).size() + " 个标签，点选勾选，长按可追加";
                long sp = TextUnitKt.getSp(12);
                ActionButton.Text(countText, null, ColorSchemeRoles.primary((ColorScheme) composer1.consume(ColorSchemeKt.getLocalColorScheme())), sp, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer1, 3072, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 6.0f), composer1, 0);
                composer1.endReplaceGroup();
            } else if (dragSortEnabled) {
                composer1.startReplaceGroup(-2125938388);
                long sp3 = TextUnitKt.getSp(12);
                ActionButton.Text("长按拖动排序", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer1.consume(ColorSchemeKt.getLocalColorScheme())), sp3, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer1, 3078, 0, 131058);
                SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 6.0f), composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-2125771174);
                composer1.endReplaceGroup();
            }
            // An empty filtered list has two causes: no tags exist at all, or the search matched
            // nothing. allTags tells them apart.
            if (tags.isEmpty()) {
                composer1.startReplaceGroup(-2125706353);
                String s2 = ((List) allTags.getValue()).isEmpty()
                        ? "还没有标签。导入带 ComicInfo.xml 的书，或点右上角新建"
                        : "没有匹配的标签";
                long sp5 = TextUnitKt.getSp(13);
                ActionButton.Text(s2, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composer1.consume(ColorSchemeKt.getLocalColorScheme())), sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer1,
                        3072, 0, 131058);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(-2125524166);
                composer1.endReplaceGroup();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
