package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import java.util.ArrayList;
import androidx.compose.ui.ComposedModifierKt;

// Shared holder for several small composable bodies; $id selects which one runs.
public final class ReaderSettingsLambda implements Function2 {
    /**
     * Selects which body invoke runs. Values 0 to 13 each have their own case; the others were
     * cut with nothing creating them (ReaderSettingsLambdaUncreatedKinds.txt).
     */
    public final byte $id;

    // The help and restart icons of kinds 1 and 2, built on first use.
    private static ImageVector helpOutlineIcon;
    private static ImageVector restartAltIcon;

    public ReaderSettingsLambda(byte b) {
        this.$id = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Held once here so that case 6 can use it to build spacing and padding.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        boolean z = false;
        switch (this.$id) {
            case 0:
                Composer composerScope = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i = intValue & 1;
                Composer composerImpl = composerScope;
                // When shouldUpdate is false, nothing is emitted and the current content is
                // skipped instead. Every non-empty case depends on this either-or.
                if (composerImpl.shouldExecute(z, i)) {
                    // Unlike the plain labels, this one passes an explicit 13 sp size and a
                    // different pair of trailing ints. Keep these paired with the size argument if
                    // the size changes.
                    ActionButton.show("+ 导入", null, 0L, TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composerScope2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composerImpl2 = composerScope2;
                // The icon is only built inside the update branch, so a skipped pass never touches
                // the cache.
                if (composerImpl2.shouldExecute(z2, i2)) {
                    // Lazy cache. The vector is built on the first drawn pass, stored in
                    // helpOutlineIcon, and reused for as long as that field stays non-null.
                    ImageVector imageVector = helpOutlineIcon;
                    if (imageVector == null) {
                        // Uses a 24 by 24 viewport and size. The true flag is set only for this
                        // icon, while the restart icon in case 2 passes false.
                        ImageVector.Builder imageVectorBuilder = MaterialIconVectors.iconBuilder("AutoMirrored.Filled.HelpOutline", true);
                        Brush solidColor = MaterialIconVectors.blackFill();
                        // The path commands describe shapes in viewport units. Their order and
                        // their relative or absolute kind decide the outline, so editing one point
                        // shifts every relative step after it.
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(11.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 2.0f);
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 20.0f);
                        pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        pathBuilder.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
                        pathBuilder.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 6.0f);
                        pathBuilder.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.curveToRelative(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.curveToRelative(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f);
                        pathBuilder.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.close();
                        MaterialIconVectors.addFilledPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                        ImageVector build = imageVectorBuilder.build();
                        // Stored before use, so later passes skip the whole builder block.
                        helpOutlineIcon = build;
                        imageVector = build;
                    }
                    // Shows the same help text as case 4, but as an icon item rather than a plain
                    // label.
                    ActionButton.show(imageVector, "这一页怎么用", null, 0L, composerImpl2, 48, 12);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composerScope3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z3 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                Composer composerImpl3 = composerScope3;
                if (composerImpl3.shouldExecute(z3, i4)) {
                    // Separate lazy cache for the restart icon, held in restartAltIcon.
                    // It has no link to helpOutlineIcon.
                    ImageVector imageVector2 = restartAltIcon;
                    if (imageVector2 == null) {
                        ImageVector.Builder imageVectorBuilder2 = MaterialIconVectors.iconBuilder("Filled.RestartAlt", false);
                        // One color value is shared by both fill brushes, so both sub-paths of the
                        // icon are drawn in the same default color.
                        Brush j = MaterialIconVectors.blackFill();
                        Brush solidColor2 = j;
                        PathBuilder pathBuilder2 = new PathBuilder();
                        pathBuilder2.moveTo(12.0f, 5.0f);
                        pathBuilder2.verticalLineTo(2.0f);
                        pathBuilder2.lineTo(8.0f, 6.0f);
                        pathBuilder2.lineToRelative(4.0f, 4.0f);
                        pathBuilder2.verticalLineTo(7.0f);
                        pathBuilder2.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder2.curveToRelative(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f);
                        pathBuilder2.verticalLineToRelative(2.02f);
                        pathBuilder2.curveToRelative(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                        pathBuilder2.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f);
                        pathBuilder2.close();
                        MaterialIconVectors.addFilledPath(imageVectorBuilder2, pathBuilder2.getNodes(), solidColor2);
                        Brush solidColor3 = j;
                        // The second sub-path is built directly as a node list instead of through
                        // PathBuilder. The 32 is only an initial capacity, and the list holds 8
                        // nodes.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(6.0f, 13.0f));
                        arrayList.add(new PathNode.RelativeCurveTo(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f));
                        arrayList.add(new PathNode.LineTo(6.34f, 7.34f));
                        arrayList.add(new PathNode.CurveTo(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f));
                        arrayList.add(new PathNode.RelativeCurveTo(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f));
                        arrayList.add(new PathNode.RelativeVerticalTo(-2.02f));
                        arrayList.add(new PathNode.CurveTo(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f));
                        // Closing the path matters. Without it, the second fill is left open.
                        arrayList.add(PathNode.Close.INSTANCE);
                        // Added after the first path, so it is drawn on top of it.
                        MaterialIconVectors.addFilledPath(imageVectorBuilder2, arrayList, solidColor3);
                        ImageVector build2 = imageVectorBuilder2.build();
                        restartAltIcon = build2;
                        imageVector2 = build2;
                    }
                    ActionButton.show(imageVector2, "恢复默认", null, 0L, composerImpl3, 48, 12);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composerScope4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z4 = (intValue4 & 3) != 2;
                int i6 = intValue4 & 1;
                Composer composerImpl4 = composerScope4;
                // Cases 3 and 21 draw nothing. They still run the update check, so a pass that is
                // not needed is skipped like any other.
                if (!composerImpl4.shouldExecute(z4, i6)) {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composerScope5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z5 = (intValue5 & 3) != 2;
                int i7 = intValue5 & 1;
                Composer composerImpl5 = composerScope5;
                if (composerImpl5.shouldExecute(z5, i7)) {
                    ActionButton.show("这一页怎么用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 6, 0, 131070);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composerScope6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z6 = (intValue6 & 3) != 2;
                int i8 = intValue6 & 1;
                Composer composerImpl6 = composerScope6;
                if (composerImpl6.shouldExecute(z6, i8)) {
                    // Confirmation title for turning off per-book recording. Cases 7, 8 and 9 hold
                    // the text for that same two-step confirmation.
                    ActionButton.show("关闭「本书改动单独记」？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 6, 0, 131070);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composerScope7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                boolean z7 = (intValue7 & 3) != 2;
                int i9 = intValue7 & 1;
                Composer composerImpl7 = composerScope7;
                if (composerImpl7.shouldExecute(z7, i9)) {
                    // The column modifier depends on the remembered orientation value, and the
                    // true flag is passed through unchanged.
                    Modifier modifierForOrientation = ScrollKt.verticalScroll(modifierCompanion, ScrollKt.rememberScrollState(0, composerImpl7, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl7, 0);
                    // Computed before the node starts. It is then compared with the next slot to
                    // decide whether the group needs updating.
                    int hashCode = composerImpl7.getCompoundKeyHash();
                    CompositionLocalMap currentState = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier resolveModifier = ComposedModifierKt.materializeModifier(composerImpl7, modifierForOrientation);
                    Function0 node = ComposeUiNode.Companion.getConstructor();
                    // Node emission must stay in this order: start the node, insert or end it,
                    // write policy, state and hash, then write the modifier. endNode()
                    // closes it after the children.
                    composerImpl7.startReusableNode();
                    // A new layout node is inserted only while inserting. Otherwise the existing
                    // node is reused.
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(node);
                    } else {
                        composerImpl7.useNode();
                    }
                    NodeUpdater.set(composerImpl7, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composerImpl7, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentState);
                    Function2 compose = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // Group update runs when inserting, or when the stored slot no longer matches
                    // the current hash. An equal hash leaves the group untouched.
                    if (composerImpl7.getInserting() || !Intrinsics.areEqual(composerImpl7.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composerImpl7, hashCode, compose);
                    }
                    NodeUpdater.set(composerImpl7, ComposeUiNode.Companion.getSetModifier(), resolveModifier);
                    long sp = TextUnitKt.getSp(14);
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // Heading for the four rules. It is drawn in medium weight at 14 sp, and its
                    // trailing ints differ from those of the body lines.
                    ActionButton.show("四条规则", null, 0L, sp, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 199686, 0, 131030);
                    // Each rule line gets its text size from applyLayerAndGet. The first rule uses
                    // 6, the later rules use 4, and the example block uses 8.
                    long applyLayerAndGet = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 6.0f, composerImpl7, 13);
                    // The rule lines say that a global item changed inside a book changes every
                    // book without its own value, and that this page only sets the defaults.
                    ActionButton.show("· 行尾状态「全局」的项：在书里调它＝所有没单独调过的书都跟着变；这页只是预设默认值", null, 0L, applyLayerAndGet, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet2 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 4.0f, composerImpl7, 13);
                    ActionButton.show("· 行尾状态「本书」的项：这页不可设；没单独调过的书用初始默认值，进书里调成啥算啥", null, 0L, applyLayerAndGet2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet3 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 4.0f, composerImpl7, 13);
                    // This rule says a value set inside a book always wins, and neither the
                    // default nor the switch overrides it.
                    ActionButton.show("· 书里调过的项永远优先（行尾挂「单独·N本」），默认值和开关都动不了它", null, 0L, applyLayerAndGet3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet4 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 4.0f, composerImpl7, 13);
                    ActionButton.show("· 顶部开关只管「书里的新调整记不记」，关闭要确认两次", null, 0L, applyLayerAndGet4, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    // The 12-unit gap and the spacer separate the rules from the worked example.
                    SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, 12.0f), composerImpl7, 0);
                    SpacerDividerKt.SpacerDivider(null, 0.0f, 0L, 7, composerImpl7, 0);
                    // Title of the worked example, which uses brightness. It is drawn in medium
                    // weight with layer value 12.
                    ActionButton.show("举个例子：亮度", null, 0L, MiscHelpersKt.applyLayerAndGet(modifierCompanion, 12.0f, composerImpl7, 14), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 199686, 0, 131030);
                    long applyLayerAndGet5 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // The intro line and the closing line take their color from the current text
                    // style read through LocalTextSize. The numbered steps keep the default color.
                    long j2 = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl7.consume(ColorSchemeKt.getLocalColorScheme()));
                    ActionButton.show("亮度初始默认 0，状态「全局」：", null, j2, applyLayerAndGet5, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131058);
                    long applyLayerAndGet6 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // First step of the example. Brightness starts at 0, and setting it to 70 in a
                    // book with global status makes 70 the default for every book without its own
                    // value.
                    ActionButton.show("① 你在看《漫画A》，把亮度调到 70。\n→ 「全局」：70 成为新默认值，所有没单独调过的书打开都是 70。", null, 0L, applyLayerAndGet6, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet7 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // Second step. After switching to per-book status, setting 30 in another book
                    // affects only that book, and the rest fall back to the initial default of 0.
                    ActionButton.show("② 把亮度的状态切成「本书」，再在《漫画B》里调到 30。\n→ 只有《漫画B》是 30；其他没单独调过的书回到初始默认的 0（「本书」状态不看全局默认值）。", null, 0L, applyLayerAndGet7, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet8 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // Third step. The "own value, N books" tag marks overrides. While it is shown,
                    // that book keeps 30 whatever the default is, and clearing the tag makes the
                    // book follow the default again.
                    ActionButton.show("③ 这时《漫画B》行尾会挂出「单独·1本」小标签，意思是：有 1 本书的亮度跟默认值不一样。\n→ 只要这个标签在，《漫画B》就一直用自己的 30，默认值改成多少都影响不到它。\n　 哪天想让《漫画B》回到默认值：点「单独·1本」→ 清除，它就重新跟着默认值走。", null, 0L, applyLayerAndGet8, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet9 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // Fourth step. With recording switched off, changes apply only for the current
                    // reading session, and values already recorded are kept.
                    ActionButton.show("④ 把顶部「本书改动单独记」开关关掉以后，你再在书里调亮度：\n→ 当次阅读里照样生效，但退出这本书就还原、不被记住；\n　 之前已经记住的（《漫画B》的 30）原样保留——开关只管「以后调的记不记」，动不了已经记下的。", null, 0L, applyLayerAndGet9, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131062);
                    long applyLayerAndGet10 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 12);
                    ActionButton.show("偏好页里的参数只是预设初始默认值，平时在书里调最顺手。", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl7.consume(ColorSchemeKt.getLocalColorScheme())), applyLayerAndGet10, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131058);
                    // Must pair with startNode above, and runs only when the block was drawn.
                    composerImpl7.endNode();
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composerScope8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                boolean z8 = (intValue8 & 3) != 2;
                int i10 = intValue8 & 1;
                Composer composerImpl8 = composerScope8;
                if (composerImpl8.shouldExecute(z8, i10)) {
                    // Explains the switch. Turning it off affects only later changes and clears
                    // nothing.
                    ActionButton.show("关闭后，在书里调「本书」项的设置不再记住，退出阅读就还原。\n已经记住的书本设置仍然生效，关闭只对之后生效，不会清除任何东西。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl8, 0, 0, 131070);
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return unit;
            case 8:
                Composer composerScope9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                boolean z9 = (intValue9 & 3) != 2;
                int i11 = intValue9 & 1;
                Composer composerImpl9 = composerScope9;
                if (composerImpl9.shouldExecute(z9, i11)) {
                    ActionButton.show("再次确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 6, 0, 131070);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composerScope10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                boolean z10 = (intValue10 & 3) != 2;
                int i12 = intValue10 & 1;
                Composer composerImpl10 = composerScope10;
                if (composerImpl10.shouldExecute(z10, i12)) {
                    // Final confirmation text for the same switch, shown after "confirm again" in
                    // case 8.
                    ActionButton.show("确定关闭吗？\n这不会清除已记住的书本设置，只是之后在书里的调整不再被记住。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 6, 0, 131070);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unit;
            case 10:
                Composer composerScope11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                boolean z11 = (intValue11 & 3) != 2;
                int i13 = intValue11 & 1;
                Composer composerImpl11 = composerScope11;
                if (composerImpl11.shouldExecute(z11, i13)) {
                    ActionButton.show("阅读设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 6, 0, 131070);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unit;
            case 11:
                Composer composerScope12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                boolean z12 = (intValue12 & 3) != 2;
                int i14 = intValue12 & 1;
                Composer composerImpl12 = composerScope12;
                if (composerImpl12.shouldExecute(z12, i14)) {
                    // Cases 11 and 25 are identical back items. A change meant for one will not
                    // reach the other.
                    ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composerImpl12, 48, 12);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unit;
            case 12:
                Composer composerScope13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                boolean z13 = (intValue13 & 3) != 2;
                int i15 = intValue13 & 1;
                Composer composerImpl13 = composerScope13;
                if (composerImpl13.shouldExecute(z13, i15)) {
                    ActionButton.show("恢复默认设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl13, 6, 0, 131070);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unit;
            case 13:
                Composer composerScope14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                boolean z14 = (intValue14 & 3) != 2;
                int i16 = intValue14 & 1;
                Composer composerImpl14 = composerScope14;
                if (composerImpl14.shouldExecute(z14, i16)) {
                    // Warning for the full reset. It clears every reading setting, including
                    // per-book ones, while leaving reading progress, and it cannot be undone.
                    ActionButton.show("将清除所有阅读设置（含单本自定义），恢复到刚安装时的状态。阅读进度不受影响。\n此操作不可撤销。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 6, 0, 131070);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unit;
        }
        // Kinds 14 and up are not created by anything (see ReaderSettingsLambdaUncreatedKinds.txt).
        throw new IllegalArgumentException("ReaderSettingsLambda kind " + this.$id);
    }
}
