/*
 * Compose content lambdas for the reader, chosen by variant. Variant 0 takes a list of
 * NavigationRegion values and, inside a BoxWithConstraints, draws each tap region as a bordered,
 * lightly tinted rectangle. It scales each region from fractional bounds to the box's size and
 * marks every non-menu region with an icon and a label. An empty list shows a single fixed message
 * instead. Any other variant takes a title string and lays out a continue-reading row: a play
 * icon, a fixed label and, when the title is not empty, the title. Both variants follow Compose's
 * skip protocol through the changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import android.graphics.RectF;

import com.dorvatix.native_.NavigationAction;
import com.dorvatix.native_.NavigationRegion;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public final class NavigationOverlayContent implements SuspendFunction3 {

    /**
     * 0 selects the navigation-region overlay; any other value selects the continue-reading row.
     */
    public final byte variant;
    /**
     * Holds a List of NavigationRegion for variant 0 and the title String otherwise.
     */
    public final Object payload;
    /**
     * Colour of the region borders, fills, icons and labels in variant 0, and of the title text in
     * the other variant.
     */
    public final long color;

    public NavigationOverlayContent(Object payload, long color, byte variant) {
        this.variant = variant;
        this.payload = payload;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        Object payload = this.payload;
        switch (variant) {
            case 0: {
                List regions = (List) payload;
                BoxScope box = (BoxScope) obj;
                Composer cf = (Composer) obj2;
                int changed = (Integer) obj3;
                Alignment alignment = Alignment.Companion.getTopStart();
                box.getClass();
                // If the caller gave no change information for the box scope (bits 1 and 2 clear),
                // the composer is asked whether the scope changed: 4 means changed, 2 means the
                // same.
                if ((changed & 6) == 0) {
                    changed |= cf.changed(box) ? 4 : 2;
                }
                Composer df = cf;
                // The body is skipped only when the masked flags equal 18, meaning the scope is
                // reported the same with bit 16 set and no forced run in bit 0. A skip keeps the
                // earlier output through skipToGroupEnd.
                if (df.shouldExecute((changed & 19) != 18, changed & 1)) {
                    boolean empty = regions.isEmpty();
                    long color = this.color;
                    if (empty) {
                        // Separate replace-group keys for the empty and non-empty branches keep
                        // their slots apart when the list switches between empty and non-empty.
                        df.startReplaceGroup(-613016952);
                        // Inline Box layout that fills the parent and places content at the top
                        // start, without propagating minimum constraints.
                        Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                        int hashCode = df.getCompoundKeyHash();
                        CompositionLocalMap locals = df.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(df, fill);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // The same node sequence is used for each region box and column below. The
                        // layout node is created when inserting and reused otherwise, then the
                        // measure policy, composition locals, key hash and modifier are applied
                        // before endNode.
                        df.startReusableNode();
                        if (df.getInserting()) {
                            df.createNode(constructor);
                        } else {
                            df.useNode();
                        }
                        NodeUpdater.set(df, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
                        NodeUpdater.set(df, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is pushed only on first insertion or when the
                        // remembered hash differs, which avoids a redundant node update on
                        // recomposition.
                        if (df.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), hashCode)) {
                            NodeUpdater.updateKeyHash(hashCode, df, hashCode, setHash);
                        }
                        NodeUpdater.set(df, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // With no regions configured, only this message is drawn, in the overlay
                        // colour at 13 sp.
                        ActionButton.Text("点击翻页已关闭", null, color, TextUnitKt.getSp(13), null, 0L, null, 0L,
                                0, false, 0, 0, null, df, 3078, 0, 131058);
                        df.endNode();
                        df.endReplaceGroup();
                    } else {
                        df.startReplaceGroup(-612779988);
                        // This cast requires the lambda to run inside a BoxWithConstraints; the
                        // empty branch above never reads constraints.
                        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) box;
                        float maxWidth = ReaderSettingsParts.maxWidth(scope);
                        float maxHeight;
                        // Without a height bound, maxHeight becomes positive infinity and flows
                        // into every region's vertical offset and height below.
                        if (ReaderSettingsParts.hasBoundedHeight(scope)) {
                            maxHeight = ReaderSettingsParts.maxHeight(scope);
                        } else {
                            maxHeight = Float.POSITIVE_INFINITY;
                        }
                        for (NavigationRegion region : (List<NavigationRegion>) regions) {
                            RectF rect = region.getRect();
                            float left = rect.left;
                            float top = rect.top;
                            // Region rects hold fractions of the box. For example, left 0.7 and
                            // right 1.0 in a box 400 dp wide give an x offset of 280 dp and a
                            // width of 120 dp.
                            float widthDp = (rect.right - left) * maxWidth;
                            float heightDp = (rect.bottom - top) * maxHeight;
                            Modifier sized = ReaderSettingsParts.offsetSize(modifier, left * maxWidth, top * maxHeight, widthDp, heightDp);
                            Shape shape = RectangleShapeKt.getRectangleShape();
                            // A 1 dp border in the region colour is drawn over a fill of the same
                            // colour at 8% alpha, both rectangular.
                            Modifier decorated = ModifierBridgesKt.shapedBackground(ReaderSettingsParts.border(sized, 1.0F, color, shape), ColorValues.withAlpha(0.08F, color), shape);
                            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
                            int hashCode = df.getCompoundKeyHash();
                            CompositionLocalMap locals = df.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(df, decorated);
                            ComposeUiNode.Companion.getClass();
                            Function0 constructor = ComposeUiNode.Companion.getConstructor();
                            df.startReusableNode();
                            if (df.getInserting()) {
                                df.createNode(constructor);
                            } else {
                                df.useNode();
                            }
                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(df, setPolicy, policy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(df, setLocals, locals);
                            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (df.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), hashCode)) {
                                NodeUpdater.updateKeyHash(hashCode, df, hashCode, setHash);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(df, setModifier, materialized);
                            // Menu regions keep only the outlined box; every other action gets a
                            // column holding an icon and a short label.
                            if (region.getAction() != NavigationAction.MENU) {
                                df.startReplaceGroup(-121625388);
                                Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                                // The column stacks its children centred vertically and
                                // horizontally.
                                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontal, df, 48);
                                int columnHash = df.getCompoundKeyHash();
                                CompositionLocalMap columnLocals = df.getCurrentCompositionLocalMap();
                                // The column gets the plain modifier, so it wraps its icon and
                                // label.
                                Modifier columnModifier = ComposedModifierKt.materializeModifier(df, modifier);
                                df.startReusableNode();
                                if (df.getInserting()) {
                                    df.createNode(constructor);
                                } else {
                                    df.useNode();
                                }
                                NodeUpdater.set(df, setPolicy, columnPolicy);
                                NodeUpdater.set(df, setLocals, columnLocals);
                                if (df.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(df.rememberedValue(), columnHash)) {
                                    NodeUpdater.updateKeyHash(columnHash, df, columnHash, setHash);
                                }
                                NodeUpdater.set(df, setModifier, columnModifier);
                                NavigationAction action = region.getAction();
                                // The table maps action ordinals 0, 1 and 2 to cases 1, 2 and 3,
                                // which give the back arrow, the forward arrow and the menu icon;
                                // the label switch below uses the same table.
                                int[] mapping = {1, 2, 3};
                                ImageVector icon;
                                switch (mapping[action.ordinal()]) {
                                    case 1:
                                        icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
                                        break;
                                    case 2:
                                        {
                                            icon = ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Filled.INSTANCE);
                                            
                                            break;
                                        }
                                    case 3:
                                        icon = MenuKt.getMenu(Icons.Filled.INSTANCE);
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                // The icon is sized 20, has no content description and is tinted
                                // with the region colour.
                                ActionButton.show(icon, null, PaddingModifier.size(modifier, 20.0F), color, df, 432, 0);
                                String label;
                                // Ordinal 0 gets '上一页', ordinal 1 gets '下一页' and ordinal 2 gets
                                // '菜单', each drawn at 11 sp.
                                switch (mapping[region.getAction().ordinal()]) {
                                    case 1:
                                        label = "上一页";
                                        break;
                                    case 2:
                                        label = "下一页";
                                        break;
                                    case 3:
                                        label = "菜单";
                                        break;
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                                ActionButton.Text(label, null, color, TextUnitKt.getSp(11), null, 0L, null, 0L, 0, false, 0, 0, null, df, 3072, 0,
                                        131058);
                                // This closes the column node; the endNode after the if/else
                                // closes the region box, so both branches leave the nesting
                                // balanced.
                                df.endNode();
                                df.endReplaceGroup();
                            } else {
                                // The empty group keeps the group structure stable when a region's
                                // action changes to or from MENU.
                                df.startReplaceGroup(-120329960);
                                df.endReplaceGroup();
                            }
                            df.endNode();
                        }
                        df.endReplaceGroup();
                    }
                } else {
                    df.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // In the row variant, the payload is the title shown after the continue label.
                String title = (String) payload;
                Object row = obj;
                Composer cf2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                // The row scope is only checked for null; it is not used in the layout.
                row.getClass();
                Composer df2 = cf2;
                // The row scope is never compared for changes here, so only bit 0 and bit 16
                // decide whether the body is skipped.
                if (df2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    ImageVector icon = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                    // The icon and the '继续' label share the theme text colour from
                    // ReaderSettingsParts; only the title uses this.color.
                    long tint = ReaderSettingsParts.textColor(df2, 0);
                    ActionButton.show(icon, "继续阅读", PaddingModifier.size(modifier, 18.0F), tint, df2, 432, 0);
                    UiHelpers.spacer(df2, PaddingModifier.width(modifier, 4.0F));
                    long fontSize = TextUnitKt.getSp(13);
                    ActionButton.Text("继续", null, tint, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, df2,
                            3078, 0, 131058);
                    // An empty title drops the extra spacer and text, leaving just the icon and
                    // label; the empty replace group keeps the group keys aligned.
                    if (title.length() > 0) {
                        df2.startReplaceGroup(-544494246);
                        UiHelpers.spacer(df2, PaddingModifier.width(modifier, 6.0F));
                        long titleSize = TextUnitKt.getSp(13);
                        // The title is limited to 180 dp wide.
                        ActionButton.Text(title, PaddingModifier.maxWidth(modifier, 180.0F), this.color, titleSize, null, 0L, null, 0L, 2, false, 1, 0, null, df2, 3120,
                                3120, 120816);
                        df2.endReplaceGroup();
                    } else {
                        df2.startReplaceGroup(-544059874);
                        df2.endReplaceGroup();
                    }
                } else {
                    df2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
