/*
 * Renders one of a fixed set of small composable pieces, chosen by the byte given at construction:
 * an icon button, a text label, or in one case a row that combines both. invoke receives the
 * composer and the change bits as untyped arguments, the way a two-argument composable lambda
 * does, and casts them. It then asks the composer whether this group must run. If so, it emits the
 * chosen content through ActionButton.show or ActionButton.Text; if not, it skips to the group's
 * end. The only shared state is a static field on ComparatorFactory that caches the casino vector
 * once it is first built.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.ListKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Each instance holds one action index, and invoke dispatches on it to emit one fixed piece of
 * menu or toolbar content. Indexes 0 to 28 each have their own branch; any other value falls
 * through to the default branch, which emits the "降序" text button.
 */
// ComposerScope and ComposerState are the compiled names of the composer each case casts to:
// type parameters bound to Compose's Composer, so those casts check against Composer.
public final class MenuActionContent<ComposerScope extends Composer, ComposerState extends Composer> implements ComposeInvoker {
    /**
     * Set once in the constructor. As a byte it ranges from -128 to 127, and only 0 to 28 reach
     * distinct branches.
     */
    public final byte actionIndex;

    /**
     * Accepts any byte without checking it, so an instance can be built with an index that no case
     * label matches.
     */
    public MenuActionContent(byte b) {
        this.actionIndex = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.actionIndex;
        // Starting point for the branches that size an icon (cases 2, 3, 20 and 25) or pad the row
        // in case 20; each of them builds a fresh modifier chain from it.
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Never reassigned, so each ternary of the form (x != 2 ? true : z) reduces to the
        // comparison itself. Case 18 writes the comparison without the ternary and gets the same
        // value.
        boolean z = false;
        switch (b) {
            case 0: {
                ComposerScope scope = (ComposerScope) obj;
                // Unboxes the change bits, so a null obj2 throws NullPointerException here.
                int changed = (Integer) obj2;
                // True unless the low two bits equal 2. For example, changed = 2 gives false,
                // which lets the composer skip, while 0, 1 or 3 give true and force the body to
                // run.
                boolean skipping = (changed & 3) != 2 ? true : z;
                // Keeps bit 0 alone: changed = 3 gives flags 1, and changed = 2 gives 0.
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                // When this returns false, nothing new is emitted for this group and the call
                // falls through to the skip path below.
                if (composer.shouldExecute(skipping, flags)) {
                    // Icon button with the description "back" and no modifier. Cases 1, 9, 10, 11
                    // and 15 to 19 pass the same trailing arguments and differ only in icon and
                    // description.
                    ActionButton.show(IconCache.getBackIcon(), "back", null, 0L, composer, 48, 12);
                    return unit;
                }
                // Needed on the skip path so the composer moves past this group's stored content.
                // Without it, the next group would be read from the wrong position.
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(IconCache.getAddIcon(), "add", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 2: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Unlike cases 0 and 1, this passes an explicit size(18) modifier, and the
                    // trailing arguments change with it. Case 3 does the same for delete.
                    ActionButton.show(EditIcons.getEditIcon(), "edit", PaddingModifier.size(companion, 18.0F), 0L, composer, 432, 8);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 3: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(IconCache.getDeleteIcon(), "delete", PaddingModifier.size(companion, 18.0F), 0L, composer, 432, 8);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 4: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Plain text label with every optional argument left at its default. Cases 5,
                    // 7, 8, 12, 13, 21, 22, 27 and 28 and the default branch follow the same
                    // pattern with other strings.
                    ActionButton.Text("新建书架", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("书架名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 6: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Supplying TextUnitKt.getSp(12) changes the trailing mask from 131070 to 131062,
                    // keeping it consistent with the extra argument.
                    ActionButton.Text("添加标签…", null, 0L, TextUnitKt.getSp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 7: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 8: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("漫画详情", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 9: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Material's filled close icon with a description. Case 24 draws the same icon
                    // but passes null as its description.
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), "取消选择", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 10: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(BatchEnhanceIcons.getBatchEnhanceIcon(), "批量增强", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 11: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(ClassifierBase.getEnhanceIcon(), "增强", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 12: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Cases 12 and 13 offer the two enhancement scopes as separate labels: read
                    // chapters only, or the whole book including unread chapters.
                    ActionButton.Text("批量增强（已读章节）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 13: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("整本增强（含未读章，占用更多存储）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 14: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // The irreversible clear is drawn in the theme's error colour, like the
                    // other destructive labels.
                    ActionButton.Text("清除增强产物（不可恢复）", null, LibraryUi.error(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 15: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Same edit icon as case 2, but with no size modifier, so it falls back to
                    // ActionButton's default, and with "编辑" as the description instead of "edit".
                    ActionButton.show(EditIcons.getEditIcon(), "编辑", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 16: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(ListKt.getList(Icons.Filled.INSTANCE), "布局", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 17: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(AppSettings.getHistoryIcon(), "阅读历史", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 18: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Build the casino icon once and cache it.
                    ImageVector casinoIcon = ComparatorFactory.casinoIcon;
                    // Null only until a composition first reaches this branch. After that the
                    // static field holds the vector and the whole builder block is skipped.
                    if (casinoIcon == null) {
                        // The path coordinates below are expressed in the 24 by 24 viewport given
                        // here, so changing these sizes rescales every point.
                        // The icon path consists of one rounded square followed by five closed
                        // circular subpaths.
                        PathBuilder path = new PathBuilder();
                        // Rounded square spanning 3 to 21 on both axes. Each corner curve moves 2
                        // units, for example from (5, 3) to (3, 5), which gives a corner radius of
                        // 2.
                        path.moveTo(19.0F, 3.0F);
                        path.lineTo(5.0F, 3.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(14.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 5.0F);
                        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        path.close();
                        // First pip: it starts at (7.5, 18), and four curves of 1.5 each trace a
                        // circle centred at (7.5, 16.5).
                        path.moveTo(7.5F, 18.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(6.67F, 15.0F, 7.5F, 15.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(8.33F, 18.0F, 7.5F, 18.0F);
                        path.close();
                        // The remaining pips are centred at (7.5, 7.5), (12, 12), (16.5, 16.5) and
                        // (16.5, 7.5); with the first pip they form a five-dot pattern.
                        path.moveTo(7.5F, 9.0F);
                        path.curveTo(6.67F, 9.0F, 6.0F, 8.33F, 6.0F, 7.5F);
                        path.reflectiveCurveTo(6.67F, 6.0F, 7.5F, 6.0F);
                        path.reflectiveCurveTo(9.0F, 6.67F, 9.0F, 7.5F);
                        path.reflectiveCurveTo(8.33F, 9.0F, 7.5F, 9.0F);
                        path.close();
                        path.moveTo(12.0F, 13.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.close();
                        path.moveTo(16.5F, 18.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.close();
                        path.moveTo(16.5F, 9.0F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveTo(15.67F, 6.0F, 16.5F, 6.0F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveTo(17.33F, 9.0F, 16.5F, 9.0F);
                        path.close();
                        // Passes the name and the collected path nodes to LibraryUi.filledIcon.
                        // The result is stored in the static field right away, so the next call
                        // finds it.
                        casinoIcon = LibraryUi.filledIcon("Filled.Casino", path.getNodes());
                        ComparatorFactory.casinoIcon = casinoIcon;
                    }
                    ActionButton.show(casinoIcon, "随机打开", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 19: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(ToolbarIcons.getSettingsIcon(), "设置", null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 20: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // The row is the button's 40 high, padded 16 on both sides.
                    Modifier paddedModifier = PaddingModifier.paddingSymmetric(PaddingModifier.height(companion, 40.0F), 16.0F, 0.0F);
                    // Lays the children out start-aligned and vertically centred, in the order
                    // they are emitted below.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifiers in the padded chain against this composer
                    // before the node is started.
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
                    // Must pair with the endNode further down. The three calls emitted in between
                    // become the children of this row node.
                    composer.startNode();
                    // On first insertion a new UI node is created from the constructor function;
                    // on recomposition the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(settingsPreference);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are all
                    // written to the node before any child is emitted.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), density);
                    Function2 composeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Writes the key hash only on first insertion or when the remembered value
                    // differs from the current hash; otherwise the update is skipped.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer, hashCode, composeKey);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
                    // First child is an 18-size continue icon with a null description. Next comes
                    // a node sized 6 from UiHelpers.ComposeNodeContent, then the 13sp
                    // medium-weight label.
                    ActionButton.show(ReadingIcons.getContinueIcon(), null, PaddingModifier.size(companion, 18.0F), 0L, composer, 432, 8);
                    UiHelpers.ComposeNodeContent(composer, PaddingModifier.size(companion, 6.0F));
                    ActionButton.Text("继续阅读", null, 0L, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030);
                    // Closes the node opened by startNode. The execute path must reach this before
                    // returning, or the node would stay open.
                    composer.endNode();
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 21: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("搜索书名、标签…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 22: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("⚠️ 删除确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 23: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Navigation icon with no description and no modifier, so only the icon itself
                    // is passed.
                    ActionButton.show(ToolbarIcons.getNavigationIcon(), null, null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 24: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.show(CloseKt.getClose(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 25: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Sort icon at size 16, smaller than the 18 used for edit, delete and
                    // continue.
                    ActionButton.show(SortIcons.getSortIcon(), null, PaddingModifier.size(companion, 16.0F), 0L, composer, 432, 8);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 26: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Same 13sp size as the continue-reading label but at default weight. Its
                    // argument masks match case 6, which also supplies only a font size.
                    ActionButton.Text("书架 更多 ›", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 27: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("重命名", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 28: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    // Ascending is handled here at 28. Descending has no index of its own and is
                    // reached only through the default branch.
                    ActionButton.Text("升序", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                ComposerScope scope = (ComposerScope) obj;
                int changed = (Integer) obj2;
                boolean skipping = (changed & 3) != 2 ? true : z;
                int flags = changed & 1;
                ComposerState composer = (ComposerState) scope;
                if (composer.shouldExecute(skipping, flags)) {
                    ActionButton.Text("降序", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
