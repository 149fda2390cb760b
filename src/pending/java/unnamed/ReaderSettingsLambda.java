package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import java.util.ArrayList;

// Shared holder for several small composable bodies; $id selects which one runs.
public final class ReaderSettingsLambda implements Function2 {
    /**
     * Selects which body invoke runs. Values 0 to 27 each have their own case, 28 goes to
     * renderTagButton, and every other value, including 29 and negative bytes, falls to the
     * default case.
     */
    public final byte $id;

    public ReaderSettingsLambda(byte b) {
        this.$id = b;
    }

    /**
     * Body for id 28. It follows the same update-or-skip pattern as the cases in invoke and shows
     * one fixed label. It always returns Unit.INSTANCE.
     */
    private final Object renderTagButton(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        // The second argument must be a boxed Integer. A null or any other type throws here,
        // before anything is emitted.
        int intValue = ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        // The update check needs two values. z is true unless the low two bits equal exactly 2.
        // For example, 2 gives false, while 0, 1 and 3 give true.
        if ((intValue & 3) != 2) {
            z = true;
        }
        // The lowest bit is passed on separately. With 2 it is 0, and with 3 it is 1.
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.shouldUpdate(i, z)) {
            ActionButton.show("书架与标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipCurrent();
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Held once here so that cases 6 and 27 can use it to build spacing and padding.
        ModifierCompanion modifierCompanion = ModifierCompanion.$$INSTANCE;
        boolean z = false;
        switch (this.$id) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) != 2) {
                    z = true;
                }
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // When shouldUpdate is false, nothing is emitted and the current content is
                // skipped instead. Every non-empty case depends on this either-or.
                if (composerImpl.shouldUpdate(i, z)) {
                    // Unlike the plain labels, this one passes an explicit 13 sp size and a
                    // different pair of trailing ints. Keep these paired with the size argument if
                    // the size changes.
                    ActionButton.show("+ 导入", null, 0L, TextUnits.toSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                } else {
                    composerImpl.skipCurrent();
                }
                return unit;
            case 1:
                ComposerScope composerScope2 = (ComposerScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                // The icon is only built inside the update branch, so a skipped pass never touches
                // the cache.
                if (composerImpl2.shouldUpdate(i2, z2)) {
                    // Lazy cache. The vector is built on the first drawn pass, stored in
                    // IconCache.helpOutline, and reused for as long as that field stays non-null.
                    ImageVector imageVector = IconCache.helpOutline;
                    if (imageVector == null) {
                        // Uses a 24 by 24 viewport and size. The true flag is set only for this
                        // icon, while the restart icon in case 2 passes false.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int i3 = TintDefaults.$r8$clinit;
                        SolidColorBrush solidColor = new SolidColorBrush(ColorValues.defaultColor);
                        // The path commands describe shapes in viewport units. Their order and
                        // their relative or absolute kind decide the outline, so editing one point
                        // shifts every relative step after it.
                        PathBuilder pathBuilder = new PathBuilder((byte) 3);
                        pathBuilder.moveTo(11.0f, 18.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.relativeVerticalLineTo(-2.0f);
                        pathBuilder.horizontalLineTo(-2.0f);
                        pathBuilder.relativeVerticalLineTo(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 2.0f);
                        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder.smoothCurveTo(4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.smoothCurveTo(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder.arcTo(17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 20.0f);
                        pathBuilder.relativeCurveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        pathBuilder.smoothCurveTo(3.59f, -8.0f, 8.0f, -8.0f);
                        pathBuilder.smoothCurveTo(8.0f, 3.59f, 8.0f, 8.0f);
                        pathBuilder.smoothCurveTo(-3.59f, 8.0f, -8.0f, 8.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 6.0f);
                        pathBuilder.relativeCurveTo(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.relativeCurveTo(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.smoothCurveTo(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.relativeCurveTo(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f);
                        pathBuilder.horizontalLineTo(2.0f);
                        pathBuilder.relativeCurveTo(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f);
                        pathBuilder.relativeCurveTo(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
                        ImageVector build = imageVectorBuilder.build();
                        // Stored before use, so later passes skip the whole builder block.
                        IconCache.helpOutline = build;
                        imageVector = build;
                    }
                    // Shows the same help text as case 4, but as an icon item rather than a plain
                    // label.
                    ButtonItem.display(imageVector, "这一页怎么用", null, 0L, composerImpl2, 48, 12);
                } else {
                    composerImpl2.skipCurrent();
                }
                return unit;
            case 2:
                ComposerScope composerScope3 = (ComposerScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z3 = (intValue3 & 3) != 2;
                int i4 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composerScope3;
                if (composerImpl3.shouldUpdate(i4, z3)) {
                    // Separate lazy cache for the restart icon, held in UiHelpers.cachedSpareIcon.
                    // It has no link to IconCache.
                    ImageVector imageVector2 = UiHelpers.cachedSpareIcon;
                    if (imageVector2 == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.RestartAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i5 = TintDefaults.$r8$clinit;
                        // One color value is shared by both fill brushes, so both sub-paths of the
                        // icon are drawn in the same default color.
                        long j = ColorValues.defaultColor;
                        SolidColorBrush solidColor2 = new SolidColorBrush(j);
                        PathBuilder pathBuilder2 = new PathBuilder((byte) 3);
                        pathBuilder2.moveTo(12.0f, 5.0f);
                        pathBuilder2.relativeHorizontalLineTo(2.0f);
                        pathBuilder2.lineTo(8.0f, 6.0f);
                        pathBuilder2.relativeLineTo(4.0f, 4.0f);
                        pathBuilder2.relativeHorizontalLineTo(7.0f);
                        pathBuilder2.relativeCurveTo(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        pathBuilder2.relativeCurveTo(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f);
                        pathBuilder2.relativeVerticalLineTo(2.02f);
                        pathBuilder2.relativeCurveTo(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                        pathBuilder2.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f);
                        pathBuilder2.close();
                        ImageVectorBuilder.addPath$default(imageVectorBuilder2, pathBuilder2.nodes, 0, solidColor2);
                        SolidColorBrush solidColor3 = new SolidColorBrush(j);
                        // The second sub-path is built directly as a node list instead of through
                        // PathBuilder. The 32 is only an initial capacity, and the list holds 8
                        // nodes.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new MoveToNode(6.0f, 13.0f));
                        arrayList.add(new CurveToNode(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f));
                        arrayList.add(new LineToNode(6.34f, 7.34f));
                        arrayList.add(new ArcToNode(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f));
                        arrayList.add(new CurveToNode(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f));
                        arrayList.add(new HorizontalLineNode(-2.02f));
                        arrayList.add(new ArcToNode(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f));
                        // Closing the path matters. Without it, the second fill is left open.
                        arrayList.add(PathNode.close);
                        // Added after the first path, so it is drawn on top of it.
                        ImageVectorBuilder.addPath$default(imageVectorBuilder2, arrayList, 0, solidColor3);
                        ImageVector build2 = imageVectorBuilder2.build();
                        UiHelpers.cachedSpareIcon = build2;
                        imageVector2 = build2;
                    }
                    ButtonItem.display(imageVector2, "恢复默认", null, 0L, composerImpl3, 48, 12);
                } else {
                    composerImpl3.skipCurrent();
                }
                return unit;
            case 3:
                ComposerScope composerScope4 = (ComposerScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z4 = (intValue4 & 3) != 2;
                int i6 = intValue4 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composerScope4;
                // Cases 3 and 21 draw nothing. They still run the update check, so a pass that is
                // not needed is skipped like any other.
                if (!composerImpl4.shouldUpdate(i6, z4)) {
                    composerImpl4.skipCurrent();
                }
                return unit;
            case 4:
                ComposerScope composerScope5 = (ComposerScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z5 = (intValue5 & 3) != 2;
                int i7 = intValue5 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composerScope5;
                if (composerImpl5.shouldUpdate(i7, z5)) {
                    ActionButton.show("这一页怎么用", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 6, 0, 131070);
                } else {
                    composerImpl5.skipCurrent();
                }
                return unit;
            case 5:
                ComposerScope composerScope6 = (ComposerScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                boolean z6 = (intValue6 & 3) != 2;
                int i8 = intValue6 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composerScope6;
                if (composerImpl6.shouldUpdate(i8, z6)) {
                    // Confirmation title for turning off per-book recording. Cases 7, 8 and 9 hold
                    // the text for that same two-step confirmation.
                    ActionButton.show("关闭「本书改动单独记」？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 6, 0, 131070);
                } else {
                    composerImpl6.skipCurrent();
                }
                return unit;
            case 6:
                ComposerScope composerScope7 = (ComposerScope) obj;
                int intValue7 = ((Integer) obj2).intValue();
                boolean z7 = (intValue7 & 3) != 2;
                int i9 = intValue7 & 1;
                ComposerImpl composerImpl7 = (ComposerImpl) composerScope7;
                if (composerImpl7.shouldUpdate(i9, z7)) {
                    // The column modifier depends on the remembered orientation value, and the
                    // true flag is passed through unchanged.
                    Modifier modifierForOrientation = ReaderUtils.modifierForOrientation(modifierCompanion, ReaderUtils.rememberLatest(composerImpl7), true);
                    LayoutPolicy columnPolicy = ColumnPolicies.create(Arrangements.top, Alignments.start, composerImpl7, 0);
                    // Computed before the node starts. It is then compared with the next slot to
                    // decide whether the group needs updating.
                    int hashCode = Long.hashCode(composerImpl7.contextHash);
                    ComposeState currentState = composerImpl7.currentState();
                    Modifier resolveModifier = ApkFiles.resolveModifier(composerImpl7, modifierForOrientation);
                    PreferenceDefaults.INSTANCE.getClass();
                    SettingsPreference node = PreferenceKeys.node;
                    // Node emission must stay in this order: start the node, insert or end it,
                    // write policy, state and hash, then write the modifier. markCompleted(true)
                    // closes it after the children.
                    composerImpl7.startNode();
                    // A new layout node is inserted only while inserting. Otherwise the existing
                    // node is reused.
                    if (composerImpl7.inserting) {
                        composerImpl7.insertLayout(node);
                    } else {
                        composerImpl7.endNode();
                    }
                    StateWriter.write(composerImpl7, PreferenceKeys.state, columnPolicy);
                    StateWriter.write(composerImpl7, PreferenceKeys.scale, currentState);
                    ComposeKey compose = PreferenceKeys.compose;
                    // Group update runs when inserting, or when the stored slot no longer matches
                    // the current hash. An equal hash leaves the group untouched.
                    if (composerImpl7.inserting || !ObjectsUtil.isSame(composerImpl7.nextSlot(), hashCode)) {
                        ComposerStore.updateGroup(hashCode, composerImpl7, hashCode, compose);
                    }
                    StateWriter.write(composerImpl7, PreferenceKeys.modifier, resolveModifier);
                    long sp = TextUnits.toSp(14);
                    FontWeight fontWeight = FontWeight.Medium;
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
                    UiHelpers.spacer(composerImpl7, PaddingModifier.spacing(modifierCompanion, 12.0f));
                    SpacerComposable.spacer(null, 0.0f, 0L, composerImpl7, 0, 7);
                    // Title of the worked example, which uses brightness. It is drawn in medium
                    // weight with layer value 12.
                    ActionButton.show("举个例子：亮度", null, 0L, MiscHelpersKt.applyLayerAndGet(modifierCompanion, 12.0f, composerImpl7, 14), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 199686, 0, 131030);
                    long applyLayerAndGet5 = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 8.0f, composerImpl7, 13);
                    // The intro line and the closing line take their color from the current text
                    // style read through LocalTextSize. The numbered steps keep the default color.
                    long j2 = ((TextStyle) composerImpl7.consume(LocalTextSize.textSize)).color;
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
                    ActionButton.show("偏好页里的参数只是预设初始默认值，平时在书里调最顺手。", null, ((TextStyle) composerImpl7.consume(LocalTextSize.textSize)).color, applyLayerAndGet10, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl7, 3078, 0, 131058);
                    // Must pair with startNode above, and runs only when the block was drawn.
                    composerImpl7.markCompleted(true);
                } else {
                    composerImpl7.skipCurrent();
                }
                return unit;
            case 7:
                ComposerScope composerScope8 = (ComposerScope) obj;
                int intValue8 = ((Integer) obj2).intValue();
                boolean z8 = (intValue8 & 3) != 2;
                int i10 = intValue8 & 1;
                ComposerImpl composerImpl8 = (ComposerImpl) composerScope8;
                if (composerImpl8.shouldUpdate(i10, z8)) {
                    // Explains the switch. Turning it off affects only later changes and clears
                    // nothing.
                    ActionButton.show("关闭后，在书里调「本书」项的设置不再记住，退出阅读就还原。\n已经记住的书本设置仍然生效，关闭只对之后生效，不会清除任何东西。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl8, 0, 0, 131070);
                } else {
                    composerImpl8.skipCurrent();
                }
                return unit;
            case 8:
                ComposerScope composerScope9 = (ComposerScope) obj;
                int intValue9 = ((Integer) obj2).intValue();
                boolean z9 = (intValue9 & 3) != 2;
                int i11 = intValue9 & 1;
                ComposerImpl composerImpl9 = (ComposerImpl) composerScope9;
                if (composerImpl9.shouldUpdate(i11, z9)) {
                    ActionButton.show("再次确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl9, 6, 0, 131070);
                } else {
                    composerImpl9.skipCurrent();
                }
                return unit;
            case 9:
                ComposerScope composerScope10 = (ComposerScope) obj;
                int intValue10 = ((Integer) obj2).intValue();
                boolean z10 = (intValue10 & 3) != 2;
                int i12 = intValue10 & 1;
                ComposerImpl composerImpl10 = (ComposerImpl) composerScope10;
                if (composerImpl10.shouldUpdate(i12, z10)) {
                    // Final confirmation text for the same switch, shown after "confirm again" in
                    // case 8.
                    ActionButton.show("确定关闭吗？\n这不会清除已记住的书本设置，只是之后在书里的调整不再被记住。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl10, 6, 0, 131070);
                } else {
                    composerImpl10.skipCurrent();
                }
                return unit;
            case 10:
                ComposerScope composerScope11 = (ComposerScope) obj;
                int intValue11 = ((Integer) obj2).intValue();
                boolean z11 = (intValue11 & 3) != 2;
                int i13 = intValue11 & 1;
                ComposerImpl composerImpl11 = (ComposerImpl) composerScope11;
                if (composerImpl11.shouldUpdate(i13, z11)) {
                    ActionButton.show("阅读设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl11, 6, 0, 131070);
                } else {
                    composerImpl11.skipCurrent();
                }
                return unit;
            case 11:
                ComposerScope composerScope12 = (ComposerScope) obj;
                int intValue12 = ((Integer) obj2).intValue();
                boolean z12 = (intValue12 & 3) != 2;
                int i14 = intValue12 & 1;
                ComposerImpl composerImpl12 = (ComposerImpl) composerScope12;
                if (composerImpl12.shouldUpdate(i14, z12)) {
                    // Cases 11 and 25 are identical back items. A change meant for one will not
                    // reach the other.
                    ButtonItem.display(IconCache.backIcon(), "返回", null, 0L, composerImpl12, 48, 12);
                } else {
                    composerImpl12.skipCurrent();
                }
                return unit;
            case 12:
                ComposerScope composerScope13 = (ComposerScope) obj;
                int intValue13 = ((Integer) obj2).intValue();
                boolean z13 = (intValue13 & 3) != 2;
                int i15 = intValue13 & 1;
                ComposerImpl composerImpl13 = (ComposerImpl) composerScope13;
                if (composerImpl13.shouldUpdate(i15, z13)) {
                    ActionButton.show("恢复默认设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl13, 6, 0, 131070);
                } else {
                    composerImpl13.skipCurrent();
                }
                return unit;
            case 13:
                ComposerScope composerScope14 = (ComposerScope) obj;
                int intValue14 = ((Integer) obj2).intValue();
                boolean z14 = (intValue14 & 3) != 2;
                int i16 = intValue14 & 1;
                ComposerImpl composerImpl14 = (ComposerImpl) composerScope14;
                if (composerImpl14.shouldUpdate(i16, z14)) {
                    // Warning for the full reset. It clears every reading setting, including
                    // per-book ones, while leaving reading progress, and it cannot be undone.
                    ActionButton.show("将清除所有阅读设置（含单本自定义），恢复到刚安装时的状态。阅读进度不受影响。\n此操作不可撤销。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl14, 6, 0, 131070);
                } else {
                    composerImpl14.skipCurrent();
                }
                return unit;
            case 14:
                ComposerScope composerScope15 = (ComposerScope) obj;
                int intValue15 = ((Integer) obj2).intValue();
                boolean z15 = (intValue15 & 3) != 2;
                int i17 = intValue15 & 1;
                ComposerImpl composerImpl15 = (ComposerImpl) composerScope15;
                if (composerImpl15.shouldUpdate(i17, z15)) {
                    ActionButton.show("需要全量下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 6, 0, 131070);
                } else {
                    composerImpl15.skipCurrent();
                }
                return unit;
            case 15:
                ComposerScope composerScope16 = (ComposerScope) obj;
                int intValue16 = ((Integer) obj2).intValue();
                boolean z16 = (intValue16 & 3) != 2;
                int i18 = intValue16 & 1;
                ComposerImpl composerImpl16 = (ComposerImpl) composerScope16;
                if (composerImpl16.shouldUpdate(i18, z16)) {
                    ActionButton.show("查找", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 6, 0, 131070);
                } else {
                    composerImpl16.skipCurrent();
                }
                return unit;
            case 16:
                ComposerScope composerScope17 = (ComposerScope) obj;
                int intValue17 = ((Integer) obj2).intValue();
                boolean z17 = (intValue17 & 3) != 2;
                int i19 = intValue17 & 1;
                ComposerImpl composerImpl17 = (ComposerImpl) composerScope17;
                if (composerImpl17.shouldUpdate(i19, z17)) {
                    ActionButton.show("替换为", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl17, 6, 0, 131070);
                } else {
                    composerImpl17.skipCurrent();
                }
                return unit;
            case 17:
                ComposerScope composerScope18 = (ComposerScope) obj;
                int intValue18 = ((Integer) obj2).intValue();
                boolean z18 = (intValue18 & 3) != 2;
                int i20 = intValue18 & 1;
                ComposerImpl composerImpl18 = (ComposerImpl) composerScope18;
                if (composerImpl18.shouldUpdate(i20, z18)) {
                    ActionButton.show("前缀", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 6, 0, 131070);
                } else {
                    composerImpl18.skipCurrent();
                }
                return unit;
            case 18:
                ComposerScope composerScope19 = (ComposerScope) obj;
                int intValue19 = ((Integer) obj2).intValue();
                boolean z19 = (intValue19 & 3) != 2;
                int i21 = intValue19 & 1;
                ComposerImpl composerImpl19 = (ComposerImpl) composerScope19;
                if (composerImpl19.shouldUpdate(i21, z19)) {
                    ActionButton.show("后缀", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 6, 0, 131070);
                } else {
                    composerImpl19.skipCurrent();
                }
                return unit;
            case 19:
                ComposerScope composerScope20 = (ComposerScope) obj;
                int intValue20 = ((Integer) obj2).intValue();
                boolean z20 = (intValue20 & 3) != 2;
                int i22 = intValue20 & 1;
                ComposerImpl composerImpl20 = (ComposerImpl) composerScope20;
                if (composerImpl20.shouldUpdate(i22, z20)) {
                    ActionButton.show("模板", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl20, 6, 0, 131070);
                } else {
                    composerImpl20.skipCurrent();
                }
                return unit;
            case 20:
                ComposerScope composerScope21 = (ComposerScope) obj;
                int intValue21 = ((Integer) obj2).intValue();
                boolean z21 = (intValue21 & 3) != 2;
                int i23 = intValue21 & 1;
                ComposerImpl composerImpl21 = (ComposerImpl) composerScope21;
                if (composerImpl21.shouldUpdate(i23, z21)) {
                    ActionButton.show("起始序号", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl21, 6, 0, 131070);
                } else {
                    composerImpl21.skipCurrent();
                }
                return unit;
            case 21:
                ComposerScope composerScope22 = (ComposerScope) obj;
                int intValue22 = ((Integer) obj2).intValue();
                boolean z22 = (intValue22 & 3) != 2;
                int i24 = intValue22 & 1;
                ComposerImpl composerImpl22 = (ComposerImpl) composerScope22;
                if (!composerImpl22.shouldUpdate(i24, z22)) {
                    composerImpl22.skipCurrent();
                }
                return unit;
            case 22:
                ComposerScope composerScope23 = (ComposerScope) obj;
                int intValue23 = ((Integer) obj2).intValue();
                boolean z23 = (intValue23 & 3) != 2;
                int i25 = intValue23 & 1;
                ComposerImpl composerImpl23 = (ComposerImpl) composerScope23;
                if (composerImpl23.shouldUpdate(i25, z23)) {
                    ActionButton.show("翻页模式", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl23, 6, 0, 131070);
                } else {
                    composerImpl23.skipCurrent();
                }
                return unit;
            case 23:
                ComposerScope composerScope24 = (ComposerScope) obj;
                int intValue24 = ((Integer) obj2).intValue();
                boolean z24 = (intValue24 & 3) != 2;
                int i26 = intValue24 & 1;
                ComposerImpl composerImpl24 = (ComposerImpl) composerScope24;
                if (composerImpl24.shouldUpdate(i26, z24)) {
                    ActionButton.show("关于", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl24, 6, 0, 131070);
                } else {
                    composerImpl24.skipCurrent();
                }
                return unit;
            case 24:
                ComposerScope composerScope25 = (ComposerScope) obj;
                int intValue25 = ((Integer) obj2).intValue();
                boolean z25 = (intValue25 & 3) != 2;
                int i27 = intValue25 & 1;
                ComposerImpl composerImpl25 = (ComposerImpl) composerScope25;
                if (composerImpl25.shouldUpdate(i27, z25)) {
                    ActionButton.show("设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl25, 6, 0, 131070);
                } else {
                    composerImpl25.skipCurrent();
                }
                return unit;
            case 25:
                ComposerScope composerScope26 = (ComposerScope) obj;
                int intValue26 = ((Integer) obj2).intValue();
                boolean z26 = (intValue26 & 3) != 2;
                int i28 = intValue26 & 1;
                ComposerImpl composerImpl26 = (ComposerImpl) composerScope26;
                if (composerImpl26.shouldUpdate(i28, z26)) {
                    ButtonItem.display(IconCache.backIcon(), "返回", null, 0L, composerImpl26, 48, 12);
                } else {
                    composerImpl26.skipCurrent();
                }
                return unit;
            case 26:
                ComposerScope composerScope27 = (ComposerScope) obj;
                int intValue27 = ((Integer) obj2).intValue();
                boolean z27 = (intValue27 & 3) != 2;
                int i29 = intValue27 & 1;
                ComposerImpl composerImpl27 = (ComposerImpl) composerScope27;
                if (composerImpl27.shouldUpdate(i29, z27)) {
                    ButtonItem.display(ApkFiles.cancelSelectionIcon(), "取消选择", null, 0L, composerImpl27, 48, 12);
                } else {
                    composerImpl27.skipCurrent();
                }
                return unit;
            case 27:
                ComposerScope composerScope28 = (ComposerScope) obj;
                int intValue28 = ((Integer) obj2).intValue();
                boolean z28 = (intValue28 & 3) != 2;
                int i30 = intValue28 & 1;
                ComposerImpl composerImpl28 = (ComposerImpl) composerScope28;
                if (composerImpl28.shouldUpdate(i30, z28)) {
                    // The delete item is the only one with start padding, and it draws in the
                    // theme's error color. Its trailing ints differ from those of the other icon
                    // items.
                    ButtonItem.display(IconCache.deleteIcon(), "删除", PaddingModifier.paddingStart(modifierCompanion, 20.0f), ((TextStyle) composerImpl28.consume(LocalTextSize.textSize)).errorColor, composerImpl28, 432, 0);
                } else {
                    composerImpl28.skipCurrent();
                }
                return unit;
            case 28:
                // Id 28 is handled by the private method. It is not inline.
                return renderTagButton(obj, obj2);
            default:
                // Catches id 29 and any id not listed above, so an unexpected id shows the
                // delete-bookshelf prompt instead of failing.
                ComposerScope composerScope29 = (ComposerScope) obj;
                int intValue29 = ((Integer) obj2).intValue();
                boolean z29 = (intValue29 & 3) != 2;
                int i31 = intValue29 & 1;
                ComposerImpl composerImpl29 = (ComposerImpl) composerScope29;
                if (composerImpl29.shouldUpdate(i31, z29)) {
                    ActionButton.show("删除书架？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl29, 6, 0, 131070);
                } else {
                    composerImpl29.skipCurrent();
                }
                return unit;
        }
    }
}
