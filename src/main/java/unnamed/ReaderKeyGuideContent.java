/*
 * Builds Compose UI bodies for the reader and library settings screens from one Function3, and
 * kind picks the body on each invoke. Every kind reads the shared setting state to decide what is
 * shown or selected. Each kind passes prefs and setting to a callback object that is remembered in
 * the composition and rebuilt only when prefs changes or no value is stored yet. Kinds 0 and 1
 * build new instances of this class with kinds 2 and 3 as card content, so the outer and inner
 * bodies share the same prefs and setting. Each kind first asks the composer whether it must run,
 * and otherwise skips to the end of its group so the earlier output is kept.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ChipKt;
import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

/**
 * One class holds several composable bodies for the reader settings, picked by kind; kinds 0 and 1
 * wrap kinds 2 and 3 in cards.
 */
// ComposerImpl is the compiled name of the composer each kind casts to: a type parameter bound to
// Compose's Composer.
public final class ReaderKeyGuideContent<ComposerImpl extends Composer> implements Function3 {
    /**
     * Selects the body in invoke: 0 through 6 each have a case, and any other value, negative ones
     * included, falls to the default body of ratio chips.
     */
    public final byte kind;
    /**
     * Passed to every callback built here, and also the value whose change makes a remembered
     * callback be rebuilt.
     */
    public final SharedPreferences prefs;
    /**
     * Read at composition time, and the expected value type differs by kind: Boolean for kinds 3
     * and 6, a LibrarySortMode for kind 5, a Number compared as float for the default kind, and
     * whatever LibraryHelpers.getColumnCount accepts for kind 4.
     */
    public final MutableState setting;

    public ReaderKeyGuideContent(SharedPreferences preferences, MutableState mutableState, byte kind) {
        this.kind = kind;
        this.prefs = preferences;
        this.setting = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The card fills the full width and takes its container colour from the
                    // secondaryContainer role of the current colour scheme. Its content is a kind
                    // 2 instance wrapped by rememberComposableLambda and built from this
                    // instance's prefs and setting.
                    CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, PreferenceUi.cardColors(ColorSchemeRoles.secondaryContainer(composer2.consume(ColorSchemeKt.getLocalColorScheme())), composer2, 0), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-802690761, true, new ReaderKeyGuideContent(this.prefs, this.setting, (byte) 2), composer2, 54), composer2, 196614, 26);
                } else {
                    // Nothing needs recomposing, so the composer keeps the card emitted by an
                    // earlier pass.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    // Same as kind 0, but the card keeps its default colours and kind 3 is the
                    // content.
                    CardKt.Card(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1204271666, true, new ReaderKeyGuideContent(this.prefs, this.setting, (byte) 3), composer4, 54), composer4, 196614, 30);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer5 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                ComposerImpl composer6 = (ComposerImpl) composer5;
                if (composer6.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Row node holding a weighted column of help text, followed by the add button
                    Modifier padded = PaddingModifier.paddingEdges(Modifier.Companion, 16.0f, 12.0f, 0.0f, 12.0f, 4);
                    // Children start at the leading edge and align to the top, so the button sits
                    // at the top of the row beside a tall block of help text.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer6, 0);
                    int hashCode = composer6.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer6.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer6, padded);
                    // Node emission sequence: start a reusable node, create a new layout node when
                    // inserting or reuse the current one otherwise, then set measure policy and
                    // composition locals. The endNode calls below must match these starts.
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    // The compound key hash is written only on first insertion or when it differs
                    // from the value the composer has remembered, so an unchanged hash is not set
                    // again on each recomposition.
                    if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), hashCode)) {
                        NodeUpdater.updateKeyHash(hashCode, composer6, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    // Applies the row's materialized modifier to the row node and returns the
                    // modifier that the column below materializes as its own; it is called with
                    // weight 1.0f and fill true.
                    Modifier weighted = StringHashLayoutHelpers.setModifierAndWeight(composer6, rowModifier, ComposeUiNode.Companion.getSetModifier(), 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer6, 0);
                    int hashCode1 = composer6.getCompoundKeyHash();
                    CompositionLocalMap localMap1 = composer6.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer6, weighted);
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap1);
                    if (composer6.getInserting() || !Intrinsics.areEqual(composer6.rememberedValue(), hashCode1)) {
                        NodeUpdater.updateKeyHash(hashCode1, composer6, hashCode1, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    // The column gets its modifier only after measure policy, locals and key hash,
                    // the same order used for every node in this class.
                    NodeUpdater.set(composer6, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                    // Title in 14 sp and medium weight, coloured with onSurface from the current
                    // colour scheme.
                    long t = TextUnitKt.getSp(14);
                    ActionButton.Text("遥控器怎么用？", null, ColorSchemeRoles.onSurface(composer6.consume(ColorSchemeKt.getLocalColorScheme())), t, FontWeight.Companion.getMedium(), 0L, null, 0L, 0, false, 0, 0, null, composer6, 199686, 0, 131026);
                    // The returned long is passed as the font size of the help text below, in the
                    // slot where the title passes its sp value.
                    long dp = MiscHelpersKt.spacerThenTextSize(Modifier.Companion, 4.0f, composer6, 12);
                    // Help text on pairing remotes and keyboards, enabling hardware key paging and
                    // binding detected key codes. It uses onSurface colour and no explicit weight.
                    ActionButton.Text("蓝牙遥控器、翻页器、蓝牙键盘、电纸书侧键都是标准键盘设备：系统里配对后，先打开下方「硬件按键翻页」总开关，再点右下角「添加按键」——对话框默认就是侦测模式，按一下遥控器上的键，键码自动抓进来绑到功能。默认表已覆盖常见按键，改绑/删除随意。\n个别翻页器一个按键会发送多个键码（时灵时不灵的常见原因）：把它的几个键码分别侦测出来、都绑同一个功能即可。\n★ 触摸笔/翻页笔的侧键大多发送的是音量键码：需要「硬件按键翻页」和阅读设置里的「音量键翻页」同时开启才生效（也可把笔的键码侦测后绑到翻页，以映射为准）。笔尖点击不用这里配——它走「点击翻页区域」，笔尖与手指同路。", null, ColorSchemeRoles.onSurface(composer6.consume(ColorSchemeKt.getLocalColorScheme())), dp, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3072, 0, 131058);
                    // Closes the column, so the text button emitted next becomes the row's second
                    // child and not a third line of text.
                    composer6.endNode();
                    boolean h = composer6.changed(this.prefs);
                    Object side = composer6.rememberedValue();
                    // The click callback is kept in the composition slot and rebuilt only when
                    // prefs differs from the last composition or the slot is still empty.
                    if (h || side == Composer.Companion.getEmpty()) {
                        side = new ClickAction2(this.prefs, this.setting, (byte) 0);
                        composer6.updateRememberedValue(side);
                    }
                    // Shows the collapse label from PreferenceUi and runs the remembered
                    // ClickAction2 of kind 0 when tapped.
                    PreferenceUi.textButton((Function0) side, PreferenceUi.collapseHint, composer6, 0);
                    // Closes the row opened at the start of this kind.
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer8 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                ComposerImpl composer9 = (ComposerImpl) composer8;
                if (composer9.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Row node: title and description column, then the on/off switch
                    Modifier padded2 = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16.0f, 10.0f);
                    // With space between and vertical centring, the second child, the switch, is
                    // pushed to the row's end edge and centred against the two lines of text.
                    MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer9, 54);
                    int hashCode2 = composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer9.getCurrentCompositionLocalMap();
                    Modifier rowModifier2 = ComposedModifierKt.materializeModifier(composer9, padded2);
                    composer9.startReusableNode();
                    if (composer9.getInserting()) {
                        composer9.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(composer9, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy2);
                    NodeUpdater.set(composer9, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
                    if (composer9.getInserting() || !Intrinsics.areEqual(composer9.rememberedValue(), hashCode2)) {
                        NodeUpdater.updateKeyHash(hashCode2, composer9, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    Modifier weighted2 = StringHashLayoutHelpers.setModifierAndWeight(composer9, rowModifier2, ComposeUiNode.Companion.getSetModifier(), 1.0f, true);
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer9, 0);
                    int hashCode3 = composer9.getCompoundKeyHash();
                    CompositionLocalMap localMap3 = composer9.getCurrentCompositionLocalMap();
                    Modifier columnModifier2 = ComposedModifierKt.materializeModifier(composer9, weighted2);
                    composer9.startReusableNode();
                    if (composer9.getInserting()) {
                        composer9.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer9.useNode();
                    }
                    NodeUpdater.set(composer9, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy2);
                    NodeUpdater.set(composer9, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
                    if (composer9.getInserting() || !Intrinsics.areEqual(composer9.rememberedValue(), hashCode3)) {
                        NodeUpdater.updateKeyHash(hashCode3, composer9, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    }
                    NodeUpdater.set(composer9, ComposeUiNode.Companion.getSetModifier(), columnModifier2);
                    // Title in 16 sp with the default text colour.
                    ActionButton.Text("硬件按键翻页", null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 3078, 0, 131062);
                    long t2 = TextUnitKt.getSp(12);
                    // Description in 12 sp and the scheme's onSurfaceVariant colour.
                    ActionButton.Text("阅读时遥控器/键盘按键生效；关闭后按键交还系统（音量键仍可在阅读设置单独开）", null, ColorSchemeRoles.onSurfaceVariant(composer9.consume(ColorSchemeKt.getLocalColorScheme())), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 3078, 0, 131058);
                    // Ends the text column, so the switch that follows is the row's second child.
                    composer9.endNode();
                    // Read from setting on each composition, so the switch always shows the
                    // state's current Boolean.
                    boolean booleanValue = ((Boolean) this.setting.getValue()).booleanValue();
                    boolean h2 = composer9.changed(this.prefs);
                    Object side2 = composer9.rememberedValue();
                    if (h2 || side2 == Composer.Companion.getEmpty()) {
                        // PrefWriter of kind 4 gets the switch's new value as its single argument,
                        // and like the other callbacks it is rebuilt only when prefs changes or
                        // nothing is stored.
                        side2 = new PrefWriter(this.prefs, this.setting, (byte) 4);
                        composer9.updateRememberedValue(side2);
                    }
                    ToggleSwitchContentKt.ToggleSwitchContent(booleanValue, (Function1) side2, null, false, 124, composer9, 0);
                    composer9.endNode();
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer11 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                Composer composer12 = composer11;
                if (composer12.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Four layout labels in display order. Each label's position in this list is
                    // the value compared and captured below, so reordering the list changes which
                    // column count selects each label.
                    Iterator it = CollectionsKt.listOf(new String[]{"紧凑网格", "松散网格", "仅封面", "列表"}).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // Overflow guard of an indexed loop. With four items the index never goes
                        // negative, so it cannot fire.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String str = (String) next;
                        // A chip is selected when the column count derived from setting equals its
                        // index, so a count of 2 selects the third label and a count outside 0 to
                        // 3 selects none.
                        boolean z = LibraryHelpers.getColumnCount(this.setting) == i;
                        // Both changed calls run on every pass so the composer's change tracking
                        // stays aligned; the bitwise OR avoids short-circuiting the second call.
                        boolean changed = composer12.changed(i) | composer12.changed(this.prefs);
                        Object remembered = composer12.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // The index i is captured, so each chip's callback carries its own
                            // position.
                            remembered = new MultiActionRunnable(i, this.prefs, this.setting, (byte) 3);
                            composer12.updateRememberedValue(remembered);
                        }
                        ChipKt.FilterChip(z, (ActionCallback) remembered, (Function2) ComposableLambdaKt.rememberComposableLambda(1189591973, true, new TextLabelLambda(str, (byte) 2), composer12, 54), null, false, null, null, null, null, null, null, null, composer12, 384, 0, 4088);
                        i = i2;
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer13 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                Composer composer14 = composer13;
                if (composer14.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // Options follow LibrarySortMode declaration order; each action is keyed by
                    // ordinal.
                    for (LibrarySortMode readerMode : (Iterable<LibrarySortMode>) LibrarySortMode.ENTRIES) {
                        // Reference comparison with the enum constant held in setting, so exactly
                        // the chip of the current mode is selected.
                        boolean z2 = ((LibrarySortMode) this.setting.getValue()) == readerMode;
                        // The ordinal stands for the mode in change tracking, while the callback
                        // captures the mode itself.
                        boolean changed2 = composer14.changed(readerMode.ordinal()) | composer14.changed(this.prefs);
                        Object remembered2 = composer14.rememberedValue();
                        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new ChangeCallback(readerMode, this.prefs, this.setting, (byte) 13);
                            composer14.updateRememberedValue(remembered2);
                        }
                        ChipKt.FilterChip(z2, (ActionCallback) remembered2, (Function2) ComposableLambdaKt.rememberComposableLambda(485766800, true, new DispatchLambda4((byte) 13, readerMode), composer14, 54), null, false, null, null, null, null, null, null, null, composer14, 384, 0, 4088);
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer15 = (Composer) obj2;
                int intValue7 = (Integer) obj3;
                Composer composer16 = composer15;
                if (composer16.shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    // Two chips read the same Boolean in opposite ways: the first is selected when
                    // setting is true and the second when it is false, so exactly one is selected.
                    boolean booleanValue2 = ((Boolean) this.setting.getValue()).booleanValue();
                    boolean h3 = composer16.changed(this.prefs);
                    Object remembered3 = composer16.rememberedValue();
                    if (h3 || remembered3 == Composer.Companion.getEmpty()) {
                        // ClickAction2 kinds 4 and 5 belong to the first and second chip, and each
                        // is remembered in its own slot in this order.
                        remembered3 = new ClickAction2(this.prefs, this.setting, (byte) 4);
                        composer16.updateRememberedValue(remembered3);
                    }
                    ChipKt.FilterChip(booleanValue2, (ActionCallback) remembered3, (Function2) GroupUpdater.ENABLED_LABEL, null, false, null, null, null, null, null, null, null, composer16, 384, 0, 4088);
                    boolean z3 = !((Boolean) this.setting.getValue()).booleanValue();
                    boolean h4 = composer16.changed(this.prefs);
                    Object remembered4 = composer16.rememberedValue();
                    if (h4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new ClickAction2(this.prefs, this.setting, (byte) 5);
                        composer16.updateRememberedValue(remembered4);
                    }
                    ChipKt.FilterChip(z3, (ActionCallback) remembered4, (Function2) GroupUpdater.DISABLED_LABEL, null, false, null, null, null, null, null, null, null, composer16, 384, 0, 4088);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer17 = (Composer) obj2;
                int intValue8 = (Integer) obj3;
                ComposerImpl composer18 = (ComposerImpl) composer17;
                if (composer18.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    // Four label and ratio pairs in display order.
                    for (ObjectPair objectPair : CollectionsKt.listOf(new ObjectPair[]{new ObjectPair("半屏", Float.valueOf(0.5f)), new ObjectPair("3/4屏", Float.valueOf(0.75f)), new ObjectPair("默认", Float.valueOf(0.8f)), new ObjectPair("整屏", Float.valueOf(1.0f))})) {
                        String str2 = (String) objectPair.first;
                        float floatValue = ((Number) objectPair.second).floatValue();
                        // Exact float equality: a setting of 0.75f selects the second chip, while
                        // a value not in the list, such as 0.7f, selects none.
                        boolean z4 = ((Number) this.setting.getValue()).floatValue() == floatValue;
                        // Ratio and prefs are both tracked, so each chip's remembered action stays
                        // tied to its own ratio.
                        boolean changed5 = composer18.changed(floatValue) | composer18.changed(this.prefs);
                        Object remembered5 = composer18.rememberedValue();
                        if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                            remembered5 = new FontScaleAction(floatValue, this.prefs, this.setting);
                            composer18.updateRememberedValue(remembered5);
                        }
                        ChipKt.FilterChip(z4, (Function0) remembered5, (Function2) ComposableLambdaKt.rememberComposableLambda(-1435545207, true, new TextLabelLambda(str2, (byte) 17), composer18, 54), null, false, null, null, null, null, null, null, null, composer18, 384, 0, 4088);
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
