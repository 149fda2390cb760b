package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Row for one hidden tag (书架与标签设置, under 已隐藏的标签): colour dot, name with its book count
 * and a hidden label, and its 恢复显示 button.
 */
public final class TagListItem implements Function2 {
    public final TagWithCount tag;
    public final CoroutineScope onClick;
    public final MangaDao dao;
    public final long tagId;

    public TagListItem(TagWithCount tag, CoroutineScope onClick, MangaDao dao, long tagId) {
        this.tag = tag;
        this.onClick = onClick;
        this.dao = dao;
        this.tagId = tagId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerApi = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        boolean z = (flags & 3) != 2;
        int i = flags & 1;
        Composer composer2 = composerApi;
        if (composer2.shouldExecute(z, i)) {
            Modifier.Companion modifier2 = Modifier.Companion;
            Modifier modifier = PaddingModifier.paddingSymmetric(modifier2, 14.0f, 10.0f);
            Alignment.Vertical spaceVertical2 = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), spaceVertical2, composer2, 48);
            int hash = composer2.getCompoundKeyHash();
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
            Function0 layout2 = ComposeUiNode.Companion.getConstructor();
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(layout2);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                NodeUpdater.updateKeyHash(hash, composer2, hash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), rowModifier);
            TagWithCount it = tag;
            // Dot size 20 with 0.5 as the second float passed to tagDot.
            TagFilterPartsKt.coloredLabel(it.getTag().getName(), it.getTag().getColor(), 20.0f, 0.5f, composer2, 3456, 0);
            // The text column takes the leftover width, so the button stays at the row's end.
            UiHelpers.spacer(composer2, PaddingModifier.width(modifier2, 12.0f));
            Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier2, 1.0f, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int hash2 = composer2.getCompoundKeyHash();
            CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer2, weighted);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(layout2);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), hash2)) {
                NodeUpdater.updateKeyHash(hash2, composer2, hash2, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), columnModifier);
            String name2 = it.getTag().getName();
            long j3 = TextUnitKt.getSp(15);
            ColorScheme colorsLocal = (ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme());
            ActionButton.Text(name2, null, ColorSchemeRoles.onSurface(colorsLocal), j3, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            String count = ComposerStore.withSuffix(it.getBookCount(), " \u672c \u00b7 \u5df2\u9690\u85cf");
            long j4 = TextUnitKt.getSp(12);
            ActionButton.Text(count, null, ColorSchemeRoles.onSurfaceVariant(colorsLocal), j4, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            composer2.endNode();
            CoroutineScope scope = onClick;
            // The click lambda is rebuilt only when the scope, dao or tag id changes, else the
            // remembered one is reused.
            boolean changed = composer2.changedInstance(scope);
            MangaDao mangaDao = dao;
            boolean changed2 = changed | composer2.changedInstance(mangaDao);
            long id = tagId;
            boolean changed3 = composer2.changed(id) | changed2;
            Object value = composer2.rememberedValue();
            if (changed3 || value == Composer.Companion.getEmpty()) {
                // 恢复显示: the tag shows again (MangaHiddenTagUpdater.showTag).
                value = (Function0) () -> {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new MangaHiddenTagUpdater(mangaDao, id).showTag(c));
                    return Unit.INSTANCE;
                };
                composer2.updateRememberedValue(value);
            }
            ButtonKt.TextButton((Function0) value, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1431655765, true, new MenuItemRenderer((byte) 13), composer2, 54), composer2, 805306368, 510);
            // Closes the row node opened at the start.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
