package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

/**
 * Row for one tag: colour dot, name with its book count and a hidden label, and an icon button.
 */
public final class TagListItem implements SuspendFunction2 {
    public final TagWithCount tag;
    public final TaskScope onClick;
    public final MangaDao dao;
    public final long tagId;

    public TagListItem(TagWithCount tag, TaskScope onClick, MangaDao dao, long tagId) {
        this.tag = tag;
        this.onClick = onClick;
        this.dao = dao;
        this.tagId = tagId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerApi composerApi = (ComposerApi) obj;
        int flags = ((Number) obj2).intValue();
        boolean z = (flags & 3) != 2;
        int i = flags & 1;
        Composer2 composer2 = (Composer2) composerApi;
        if (composer2.shouldRender(i, z)) {
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            Modifier2 modifier = Defaults.paddingSymmetric(modifier2, 14.0f, 10.0f);
            SpaceVertical2 spaceVertical2 = DimensionKeys.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(ColorTokens.startArrangement, spaceVertical2, composer2, 48);
            int hash = Long.hashCode(composer2.keyHash);
            NullableMutableState2 locals = composer2.localsMap();
            Modifier2 rowModifier = BackgroundModifiers.resolve(composer2, modifier);
            Layout2 layout2 = PreferenceKeys.nodeFactory;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(layout2);
            } else {
                composer2.reuseNode();
            }
            ComposerStore.set(composer2, PreferenceKeys.setPolicy, rowPolicy);
            ComposerStore.set(composer2, PreferenceKeys.setLocals, locals);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), hash)) {
                IconCache.updateKeyHash(hash, composer2, hash, PreferenceKeys.setKeyHash);
            }
            ComposerStore.set(composer2, PreferenceKeys.setModifier, rowModifier);
            TagWithCount it = tag;
            // Dot size 20 with 0.5 as the second float passed to tagDot.
            ReaderUtils2.tagDot(it.getTag().getName(), it.getTag().getColor(), 20.0f, 0.5f, composer2, 3456, 0);
            // The text column takes the leftover width, so the button stays at the row's end.
            WeightedModifier weighted = StringUtils.spacerWeight(modifier2, 12.0f, composer2, 1.0f, true);
            SpaceVertical columnPolicy = IconFactory.columnPolicy(ColorTokens.topArrangement, DimensionKeys.startAlign, composer2, 0);
            int hash2 = Long.hashCode(composer2.keyHash);
            NullableMutableState2 locals2 = composer2.localsMap();
            Modifier2 columnModifier = BackgroundModifiers.resolve(composer2, weighted);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(layout2);
            } else {
                composer2.reuseNode();
            }
            ComposerStore.set(composer2, PreferenceKeys.setPolicy, columnPolicy);
            ComposerStore.set(composer2, PreferenceKeys.setLocals, locals2);
            if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), hash2)) {
                IconCache.updateKeyHash(hash2, composer2, hash2, PreferenceKeys.setKeyHash);
            }
            ComposerStore.set(composer2, PreferenceKeys.setModifier, columnModifier);
            String name2 = it.getTag().getName();
            long j3 = TextUnits.sp(15);
            ColorRole colorsLocal = LocalTextSize.current;
            ActionButton.text(name2, null, ((ColorScheme2) composer2.readLocal(colorsLocal)).textColor, j3, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            String count = IconCache.concat(it.getBookCount(), " \u672c \u00b7 \u5df2\u9690\u85cf");
            long j4 = TextUnits.sp(12);
            ActionButton.text(count, null, ((ColorScheme2) composer2.readLocal(colorsLocal)).textColor, j4, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131058);
            composer2.end(true);
            TaskScope scope = onClick;
            // The click lambda is rebuilt only when the scope, dao or tag id changes, else the
            // remembered one is reused.
            boolean changed = composer2.changedRef(scope);
            MangaDao mangaDao = dao;
            boolean changed2 = changed | composer2.changedRef(mangaDao);
            long id = tagId;
            boolean changed3 = composer2.changedLong(id) | changed2;
            Object value = composer2.rememberedValue();
            if (changed3 || value == ComposerMarkers.EMPTY) {
                value = new TagListLambda(scope, mangaDao, id);
                composer2.updateRememberedValue(value);
            }
            CollectionUtils.iconButton((Function0) value, null, false, null, null, null, BuildersKt2.iconContent, composer2, 805306368, 510);
            // Closes the row node opened at the start.
            composer2.end(true);
        } else {
            composer2.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
