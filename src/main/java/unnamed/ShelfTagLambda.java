package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;

/**
 * One class serves many small content lambdas, and the byte passed to the constructor picks which
 * one runs. Each kind casts its three arguments to the types that kind expects. A caller that
 * passes the wrong types for a kind fails with a ClassCastException at the cast.
 */
public final class ShelfTagLambda implements kotlin.jvm.functions.Function3 {
    /**
     * This is fixed at construction and read by the switch in invoke. Values 0 to 28 have their
     * own cases, and every other byte, including negatives, runs the default branch.
     */
    public final byte kind;

    /** The settings rows' icons, built on first use (kinds 0 and 7). */
    public static ImageVector bookmarksIcon;
    public static ImageVector paletteIcon;

    public ShelfTagLambda(byte b) {
        this.kind = b;
    }

    /**
     * Draws the "书架" header label with 12 of side padding. The grid item scope argument is only
     * null-checked and otherwise unused.
     */
    private final Object bookshelfItem$lambda$0(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope folderItem = (LazyGridItemScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        // Calling getClass() throws a NullPointerException on a null first argument. This makes a
        // null receiver fail here rather than later.
        folderItem.getClass();
        Composer composerImpl = composerScope;
        // The label is emitted only when T returns true. Otherwise W is called and nothing new is
        // drawn for this pass. The second argument is true unless the bits of i masked by 17 equal
        // exactly 16.
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("书架", PaddingModifier.paddingSymmetric(Modifier.Companion, 0f, 12f), 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.skipToGroupEnd();
        }

        // Every branch returns the same shared unit value, so callers cannot tell which path ran
        // from the result.
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the bookshelf header with a different label. It is reached through kind 27,
     * not 25 or 26.
     */
    private final Object tagItem$lambda$2(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope folderItem = (LazyGridItemScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        folderItem.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("标签", PaddingModifier.paddingSymmetric(Modifier.Companion, 0f, 12f), 0L, TextUnitKt.getSp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * This label and the three below use default padding and size and take a RowScope, not a
     * grid item scope. Reached through kind 24.
     */
    private final Object colorItem$lambda$3(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("选颜色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 25.
     */
    private final Object mergeItem$lambda$4(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("合并", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 26.
     */
    private final Object hideItem$lambda$5(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 28.
     */
    private final Object addItem$lambda$6(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Unboxing obj3 throws a NullPointerException if it is null. Only kinds 0,
     * 7 and 11 read the arrangement and modifier locals set up before the switch.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        Unit unit = Unit.INSTANCE;
        Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
        Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
        Modifier modifier = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                // Only true or false is passed on. Rendering decisions beyond this flag are made
                // inside T.
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                // the whole row is skipped when nothing changed
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    Modifier rowModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    // The composer's T value is hashed before the node is opened. Later it is
                    // compared against the stored value so the hash setter runs only on insert or
                    // on change.
                    int tHash = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeStateL = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierY = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 layout = ComposeUiNode.Companion.getConstructor();
                    // g0 must come before the branch on S. When S is true a new node is created
                    // from the factory with k; otherwise p0 is called instead. The setters below
                    // rely on the node already being open.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 painterKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, painterKey, rowPolicy);
                    Function2 stateKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, stateKey, composeStateL);
                    Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Writes the hash when the composer is inserting (S) or when the stored value
                    // Q differs. An unchanged hash on a reused node skips the write.
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tHash)) {
                        NodeUpdater.updateKeyHash(tHash, composerImpl, tHash, hashKey);
                    }

                    // The materialized modifier is set last, after the policy, state and hash.
                    Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, modifierKey, modifierY);
                    // the icon is built once and cached
                    ImageVector bookmarks = ShelfTagLambda.bookmarksIcon;
                    if (bookmarks == null) {
                        // The 24 by 24 viewport matches the 24 size the icon is drawn at below.

                        // Path for the bookmarks glyph: two closed subpaths, each ended by f().
                        // Changing any coordinate changes the shape of the cached icon for every
                        // later row.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(19.0f, 18.0f);
                        pathBuilder.lineToRelative(2.0f, 1.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.horizontalLineTo(8.99f);
                        pathBuilder.curveTo(7.89f, 1.0f, 7.0f, 1.9f, 7.0f, 3.0f);
                        pathBuilder.horizontalLineToRelative(10.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(13.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(15.0f, 5.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.verticalLineToRelative(16.0f);
                        pathBuilder.lineToRelative(7.0f, -3.0f);
                        pathBuilder.lineToRelative(7.0f, 3.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        bookmarks = FilledIcons.filledIcon("Filled.Bookmarks", pathBuilder.getNodes());
                        // The icon is stored in a static field, so it is built on the first call
                        // only. Later calls, including from other instances, reuse this object.
                        ShelfTagLambda.bookmarksIcon = bookmarks;
                    }
                    ActionButton.show(bookmarks, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    // The text column takes the remaining width with weight 1 and sits 12 from the
                    // icon. This leaves the trailing icon at the row's end.
                    Modifier weighted = SourceCardLayout.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composerImpl, 0);
                    // The second open node takes its own hash and state. It cannot reuse the row's
                    // values from above.
                    int tHash2 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeStateL2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2Y = ComposedModifierKt.materializeModifier(composerImpl, weighted);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, painterKey, columnPolicy);
                    NodeUpdater.set(composerImpl, stateKey, composeStateL2);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tHash2)) {
                        NodeUpdater.updateKeyHash(tHash2, composerImpl, tHash2, hashKey);
                    }

                    NodeUpdater.set(composerImpl, modifierKey, modifier2Y);
                    // The title is drawn at size 16. The subtitle below is drawn at 12 in the
                    // secondary colour read from the LocalTextSize entry.
                    ActionButton.Text("书架与标签", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = TextUnitKt.getSp(12);
                    ActionButton.Text("新建、重命名、拖动排序书架；标签的增删与配色", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column opened by the second g0. The next p(true) closes the row.
                    // Every g0 needs a matching p, or later nodes attach to the wrong parent.
                    composerImpl.endNode();
                    // Placed between the two closes, so the trailing icon belongs to the row,
                    // after the weighted column.
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    // The skip branch emits no nodes, so the open and close calls above stay
                    // balanced only because both sit inside the same branch.
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Kinds 1, 3 and 8 emit a 16-high spacer. Kinds 4, 6 and 10 emit an 8-high
                    // spacer. Nothing else differs between them.
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 2: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Section headers (kinds 2, 5 and 9) take their style from the ThemeKeys entry
                    // rather than a fixed size.
                    ActionButton.Text("显示", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 3: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 4: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 5: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.Text("外观", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 6: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 7: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                // Same two-level row layout as kind 0, with the palette icon and appearance texts.
                // The open and close calls must stay paired in the same way.
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    Modifier rowModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int n = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeState2L = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2Y5 = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 layout = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 painterKey = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, painterKey, rowPolicy);
                    Function2 stateKey = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, stateKey, composeState2L);
                    Function2 hashKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), n)) {
                        NodeUpdater.updateKeyHash(n, composerImpl, n, hashKey);
                    }

                    Function2 modifierKey = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, modifierKey, modifier2Y5);
                    // the icon is built once and cached
                    ImageVector palette = ShelfTagLambda.paletteIcon;
                    // Cached in its own static field, separate from the bookmarks icon, so each
                    // glyph is built once.
                    if (palette == null) {

                        // startPath begins at 12, 2. The outer shape closes there, and four round
                        // dabs follow as separate closed subpaths.
                        PathBuilder pathBuilder2 = LibraryUi.pathStart(12.0f, 2.0f);
                        pathBuilder2.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                        pathBuilder2.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f);
                        pathBuilder2.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                        pathBuilder2.curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f);
                        pathBuilder2.curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f);
                        pathBuilder2.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        pathBuilder2.horizontalLineTo(16.0f);
                        pathBuilder2.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        pathBuilder2.curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(17.5f, 13.0f);
                        pathBuilder2.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder2.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                        pathBuilder2.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                        pathBuilder2.curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(14.5f, 9.0f);
                        pathBuilder2.curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f);
                        pathBuilder2.curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f);
                        pathBuilder2.reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f);
                        pathBuilder2.curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(5.0f, 11.5f);
                        pathBuilder2.curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f);
                        pathBuilder2.reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f);
                        pathBuilder2.curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f);
                        pathBuilder2.reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f);
                        pathBuilder2.close();
                        pathBuilder2.moveTo(11.0f, 7.5f);
                        pathBuilder2.curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f);
                        pathBuilder2.reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f);
                        pathBuilder2.curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f);
                        pathBuilder2.reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f);
                        pathBuilder2.close();
                        palette = FilledIcons.filledIcon("Filled.Palette", pathBuilder2.getNodes());
                        ShelfTagLambda.paletteIcon = palette;
                    }
                    ActionButton.show(palette, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weighted = SourceCardLayout.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composerImpl, 0);
                    int n3 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeState2L3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2Y6 = ComposedModifierKt.materializeModifier(composerImpl, weighted);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, painterKey, columnPolicy);
                    NodeUpdater.set(composerImpl, stateKey, composeState2L3);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), n3)) {
                        NodeUpdater.updateKeyHash(n3, composerImpl, n3, hashKey);
                    }

                    NodeUpdater.set(composerImpl, modifierKey, modifier2Y6);
                    ActionButton.Text("外观设置", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = TextUnitKt.getSp(12);
                    ActionButton.Text("主题颜色、暗色模式、自定义主色", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column, then the next p(true) closes the row, as in kind 0.
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 8: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 9: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.Text("阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleSmall(), composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 10: {
                LazyItemScope flowBuilder = (LazyItemScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 11: {
                ColumnScope folderItem = (ColumnScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    Modifier rowModifier = PaddingModifier.padding(modifier, 16.0f);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, Alignment.Companion.getCenterVertically(), composerImpl, 48);
                    int tHash2 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeStateL2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierY7 = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 layout = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 painterKey4 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, painterKey4, rowPolicy);
                    Function2 stateKey4 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, stateKey4, composeStateL2);
                    Function2 hashKey4 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tHash2)) {
                        NodeUpdater.updateKeyHash(tHash2, composerImpl, tHash2, hashKey4);
                    }

                    Function2 modifierKey4 = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, modifierKey4, modifierY7);
                    // Unlike kinds 0 and 7, this row takes its icon from getMenuBookIcon. Any
                    // caching of that icon happens there, not here.
                    ActionButton.show(UiHelpers.getMenuBookIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    Modifier weighted = SourceCardLayout.spacedWeight(modifier, 12.0f, composerImpl, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composerImpl, 0);
                    int tHash3 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeStateL3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier2Y8 = ComposedModifierKt.materializeModifier(composerImpl, weighted);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, painterKey4, columnPolicy);
                    NodeUpdater.set(composerImpl, stateKey4, composeStateL3);
                    if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), tHash3)) {
                        NodeUpdater.updateKeyHash(tHash3, composerImpl, tHash3, hashKey4);
                    }

                    NodeUpdater.set(composerImpl, modifierKey4, modifier2Y8);
                    ActionButton.Text("阅读设置", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = TextUnitKt.getSp(12);
                    ActionButton.Text("背景颜色、墨水屏、PDF 质量、自动翻页等", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column before the trailing icon is added and the row is closed.
                    composerImpl.endNode();
                    ActionButton.show(TrailingIcons.arrow(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 12: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Delete labels (kinds 12, 14 and 17) use the w colour from LocalTextSize. The
                    // cancel, save and create labels use the default colour.
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 13: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 14: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 15: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 16: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 17: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 18: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 19: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 20: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 21: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 22: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            // Kinds 23 to 28 forward all three arguments unchanged to the private helpers. The
            // mapping is not in method-name order: 24 is color, 25 merge, 26 hide, 27 tag and 28
            // add.
            case 23: {
                return bookshelfItem$lambda$0(obj, obj2, obj3);
            }
            case 24: {
                return colorItem$lambda$3(obj, obj2, obj3);
            }
            case 25: {
                return mergeItem$lambda$4(obj, obj2, obj3);
            }
            case 26: {
                return hideItem$lambda$5(obj, obj2, obj3);
            }
            case 27: {
                return tagItem$lambda$2(obj, obj2, obj3);
            }
            case 28: {
                return addItem$lambda$6(obj, obj2, obj3);
            }
            // Any kind not listed above lands here, not just the next value after 28. It casts obj
            // to RowScope like the button-label kinds.
            default: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("从 XML 重建标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
