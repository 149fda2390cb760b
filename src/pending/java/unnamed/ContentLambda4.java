package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;

import com.dorvatix.data.Book;

import java.util.List;
import java.util.Set;

/**
 * Each instance carries one shared state and a kind byte that picks which composable body or
 * scroll handler invoke runs; kinds 0 to 28 are composable bodies, anything else is the scroll
 * handler.
 */
public final class ContentLambda4 implements TwoArgFunction {

    /**
     * Fixed at construction and read once per call; a value outside 0 to 28 routes to the scroll
     * handler, whose casts then expect a ScrollConsumer and a Float.
     */
    public final byte kind;
    /**
     * What this holds varies by kind: a string for text fields, a page entry, a book list, a set
     * of selected items, a boolean, a tab name, or a float offset. Each case casts it to its own
     * type.
     */
    public final ObservableState state;

    public ContentLambda4(ObservableState state, byte b) {
        this.kind = b;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Cached slots that have never been written hold this sentinel, so comparing against it
        // tells a first composition from a later one.
        ComposerSentinel composerSentinels = ComposerSentinels.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        ObservableState state = this.state;
        switch (b) {
            case 0:
                Composer composerScope = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                boolean z = false;
                // When the low two bits equal 2, the caller's flags allow skipping. Any other
                // pattern, for example flags 3 or 0, forces the body to run.
                if (((flags & 3) != 2) == true) {
                    z = true;
                }
                // The lowest flag bit is passed on with the skip hint so the engine can decide
                // whether to run this body or skip its group.
                int i = flags & 1;
                ComposerEngine composerImpl = (ComposerEngine) composerScope;
                if (composerImpl.shouldCompose(i, z)) {
                    // The callback is built only on first composition and reused after that. It
                    // captures only the state holder, whose identity never changes here, so
                    // keeping it across recompositions is sound.
                    Object cached = composerImpl.getCachedValue();
                    if (cached == composerSentinels) {
                        cached = new ActionLambda(state, (byte) 16);
                        composerImpl.setCachedValue(cached);
                    }
                    // The two trailing integers are packed argument-change and default masks for
                    // the button call; the other buttons of the same shape use the same values.
                    ChannelFactory.button((ActionCallback) cached, null, false, null, null, null, ContentSingletons.m, composerImpl, 805306374, 510);
                } else {
                    composerImpl.skipGroup();
                }
                return unit;
            case 1:
                Composer composerScope2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                boolean z2 = false;
                if (((flags2 & 3) != 2) == true) {
                    z2 = true;
                }
                int i2 = flags2 & 1;
                ComposerEngine composerImpl2 = (ComposerEngine) composerScope2;
                if (composerImpl2.shouldCompose(i2, z2)) {
                    Object cached2 = composerImpl2.getCachedValue();
                    if (cached2 == composerSentinels) {
                        cached2 = new ActionLambda(state, (byte) 15);
                        composerImpl2.setCachedValue(cached2);
                    }
                    ChannelFactory.button((ActionCallback) cached2, null, false, null, null, null, ContentSingletons.p, composerImpl2, 805306374, 510);
                } else {
                    composerImpl2.skipGroup();
                }
                return unit;
            case 2:
                Composer composerScope3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                boolean z3 = false;
                if (((flags3 & 3) != 2) == true) {
                    z3 = true;
                }
                int i3 = flags3 & 1;
                ComposerEngine composerImpl3 = (ComposerEngine) composerScope3;
                if (composerImpl3.shouldCompose(i3, z3)) {
                    Object cached3 = composerImpl3.getCachedValue();
                    if (cached3 == composerSentinels) {
                        cached3 = new ActionLambda(state, (byte) 14);
                        composerImpl3.setCachedValue(cached3);
                    }
                    ChannelFactory.button((ActionCallback) cached3, null, false, null, null, null, ContentSingletons.t, composerImpl3, 805306374, 510);
                } else {
                    composerImpl3.skipGroup();
                }
                return unit;
            case 3:
                Composer composerScope4 = (Composer) obj;
                int flags4 = ((Integer) obj2).intValue();
                boolean z4 = false;
                if (((flags4 & 3) != 2) == true) {
                    z4 = true;
                }
                int i4 = flags4 & 1;
                ComposerEngine composerImpl4 = (ComposerEngine) composerScope4;
                if (composerImpl4.shouldCompose(i4, z4)) {
                    // The current text is read on every run, so the field follows the state. The
                    // setter below is rebuilt whenever the engine reports that the state holder
                    // changed.
                    String str = (String) state.getValue();
                    boolean changed = composerImpl4.changed(state);
                    Object cached4 = composerImpl4.getCachedValue();
                    if (changed || cached4 == composerSentinels) {
                        cached4 = new TextChangeLambda(state, (byte) 7);
                        composerImpl4.setCachedValue(cached4);
                    }
                    TextFields.textField(str, (ValueCallback) cached4, null, false, false, null, ContentSingletons.v, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl4, 1572864, 12582912, 8257468);
                } else {
                    composerImpl4.skipGroup();
                }
                return unit;
            case 4:
                Composer composerScope5 = (Composer) obj;
                int flags5 = ((Integer) obj2).intValue();
                boolean z5 = false;
                if (((flags5 & 3) != 2) == true) {
                    z5 = true;
                }
                int i5 = flags5 & 1;
                ComposerEngine composerImpl5 = (ComposerEngine) composerScope5;
                if (composerImpl5.shouldCompose(i5, z5)) {
                    // Kind 5 of this same class is wrapped as the trailing slot of the list item,
                    // keyed by a fixed hash so its slot keeps its identity between runs.
                    ListItems.listItem(ContentSingletons.y, null, ObjectsUtil.wrapLambda(1484722291, new ContentLambda4(state, (byte) 5), composerImpl5), null, 0.0f, null, null, composerImpl5, 390, 250);
                } else {
                    composerImpl5.skipGroup();
                }
                return unit;
            case 5:
                Composer composerScope6 = (Composer) obj;
                int flags6 = ((Integer) obj2).intValue();
                boolean z6 = false;
                if (((flags6 & 3) != 2) == true) {
                    z6 = true;
                }
                int i6 = flags6 & 1;
                ComposerEngine composerImpl6 = (ComposerEngine) composerScope6;
                if (composerImpl6.shouldCompose(i6, z6)) {
                    Object cached5 = composerImpl6.getCachedValue();
                    if (cached5 == composerSentinels) {
                        cached5 = new ActionLambda(state, (byte) 19);
                        composerImpl6.setCachedValue(cached5);
                    }
                    ObjectsUtil.iconButton((ActionCallback) cached5, null, false, null, ContentSingletons.z, composerImpl6, 196614, 30);
                } else {
                    composerImpl6.skipGroup();
                }
                return unit;
            case 6:
                Composer composerScope7 = (Composer) obj;
                int flags7 = ((Integer) obj2).intValue();
                boolean z7 = false;
                if (((flags7 & 3) != 2) == true) {
                    z7 = true;
                }
                int i7 = flags7 & 1;
                ComposerEngine composerImpl7 = (ComposerEngine) composerScope7;
                if (composerImpl7.shouldCompose(i7, z7)) {
                    Object cached6 = composerImpl7.getCachedValue();
                    if (cached6 == composerSentinels) {
                        cached6 = new ActionLambda(state, (byte) 10);
                        composerImpl7.setCachedValue(cached6);
                    }
                    ChannelFactory.button((ActionCallback) cached6, null, false, null, null, null, ContentSingletons.C, composerImpl7, 805306374, 510);
                } else {
                    composerImpl7.skipGroup();
                }
                return unit;
            case 7:
                Composer composerScope8 = (Composer) obj;
                int flags8 = ((Integer) obj2).intValue();
                boolean z8 = false;
                if (((flags8 & 3) != 2) == true) {
                    z8 = true;
                }
                int i8 = flags8 & 1;
                ComposerEngine composerImpl8 = (ComposerEngine) composerScope8;
                if (composerImpl8.shouldCompose(i8, z8)) {
                    Object cached7 = composerImpl8.getCachedValue();
                    if (cached7 == composerSentinels) {
                        cached7 = new ActionLambda(state, (byte) 25);
                        composerImpl8.setCachedValue(cached7);
                    }
                    ChannelFactory.button((ActionCallback) cached7, null, false, null, null, null, SpacerComposable.iconContent, composerImpl8, 805306374, 510);
                } else {
                    composerImpl8.skipGroup();
                }
                return unit;
            case 8:
                Composer composerScope9 = (Composer) obj;
                int flags9 = ((Integer) obj2).intValue();
                boolean z9 = false;
                if (((flags9 & 3) != 2) == true) {
                    z9 = true;
                }
                int i9 = flags9 & 1;
                ComposerEngine composerImpl9 = (ComposerEngine) composerScope9;
                if (composerImpl9.shouldCompose(i9, z9)) {
                    Object cached8 = composerImpl9.getCachedValue();
                    if (cached8 == composerSentinels) {
                        cached8 = new ActionLambda(state, (byte) 28);
                        composerImpl9.setCachedValue(cached8);
                    }
                    ChannelFactory.button((ActionCallback) cached8, null, false, null, null, null, SharedContents.b, composerImpl9, 805306374, 510);
                } else {
                    composerImpl9.skipGroup();
                }
                return unit;
            case 9:
                Composer composerScope10 = (Composer) obj;
                int flags10 = ((Integer) obj2).intValue();
                boolean z10 = false;
                if (((flags10 & 3) != 2) == true) {
                    z10 = true;
                }
                int i10 = flags10 & 1;
                ComposerEngine composerImpl10 = (ComposerEngine) composerScope10;
                if (composerImpl10.shouldCompose(i10, z10)) {
                    Object cached9 = composerImpl10.getCachedValue();
                    if (cached9 == composerSentinels) {
                        cached9 = new SettingsStateUpdater(state, (byte) 1);
                        composerImpl10.setCachedValue(cached9);
                    }
                    ChannelFactory.button((ActionCallback) cached9, null, false, null, null, null, SharedContents.iconContent, composerImpl10, 805306374, 510);
                } else {
                    composerImpl10.skipGroup();
                }
                return unit;
            case 10:
                Composer composerScope11 = (Composer) obj;
                int flags11 = ((Integer) obj2).intValue();
                boolean z11 = false;
                if (((flags11 & 3) != 2) == true) {
                    z11 = true;
                }
                int i11 = flags11 & 1;
                ComposerEngine composerImpl11 = (ComposerEngine) composerScope11;
                if (composerImpl11.shouldCompose(i11, z11)) {
                    Object cached10 = composerImpl11.getCachedValue();
                    if (cached10 == composerSentinels) {
                        cached10 = new SettingsStateUpdater(state, (byte) 4);
                        composerImpl11.setCachedValue(cached10);
                    }
                    CardComponents.ThemedCard((ActionCallback) cached10, null, false, null, 0L, 0L, null, composerImpl11, 438);
                } else {
                    composerImpl11.skipGroup();
                }
                return unit;
            case 11:
                Composer composerScope12 = (Composer) obj;
                int flags12 = ((Integer) obj2).intValue();
                boolean z12 = false;
                if (((flags12 & 3) != 2) == true) {
                    z12 = true;
                }
                int i12 = flags12 & 1;
                ComposerEngine composerImpl12 = (ComposerEngine) composerScope12;
                if (composerImpl12.shouldCompose(i12, z12)) {
                    Object cached11 = composerImpl12.getCachedValue();
                    if (cached11 == composerSentinels) {
                        cached11 = new SettingsStateUpdater(state, (byte) 5);
                        composerImpl12.setCachedValue(cached11);
                    }
                    ChannelFactory.button((ActionCallback) cached11, null, false, null, null, null, OptionContents.k, composerImpl12, 805306374, 510);
                } else {
                    composerImpl12.skipGroup();
                }
                return unit;
            case 12:
                Composer composerScope13 = (Composer) obj;
                int flags13 = ((Integer) obj2).intValue();
                boolean z13 = false;
                if (((flags13 & 3) != 2) == true) {
                    z13 = true;
                }
                int i13 = flags13 & 1;
                ComposerEngine composerImpl13 = (ComposerEngine) composerScope13;
                if (composerImpl13.shouldCompose(i13, z13)) {
                    // The state is cast to Boolean without a null check, so it must never hold
                    // null when this kind is used.
                    SwitchComponents.INSTANCE.indicator((Boolean) state.getValue(), null, composerImpl13, 384);
                } else {
                    composerImpl13.skipGroup();
                }
                return unit;
            case 13:
                Composer composerScope14 = (Composer) obj;
                int flags14 = ((Integer) obj2).intValue();
                boolean z14 = false;
                if (((flags14 & 3) != 2) == true) {
                    z14 = true;
                }
                int i14 = flags14 & 1;
                ComposerEngine composerImpl14 = (ComposerEngine) composerScope14;
                if (composerImpl14.shouldCompose(i14, z14)) {
                    Object cached12 = composerImpl14.getCachedValue();
                    if (cached12 == composerSentinels) {
                        cached12 = new SettingsStateUpdater(state, (byte) 11);
                        composerImpl14.setCachedValue(cached12);
                    }
                    ChannelFactory.button((ActionCallback) cached12, null, false, null, null, null, OptionContents.u, composerImpl14, 805306374, 510);
                } else {
                    composerImpl14.skipGroup();
                }
                return unit;
            case 14:
                Composer composerScope15 = (Composer) obj;
                int flags15 = ((Integer) obj2).intValue();
                boolean z15 = false;
                if (((flags15 & 3) != 2) == true) {
                    z15 = true;
                }
                int i15 = flags15 & 1;
                ComposerEngine composerImpl15 = (ComposerEngine) composerScope15;
                if (composerImpl15.shouldCompose(i15, z15)) {
                    PageEntry pageEntry = (PageEntry) state.getValue();
                    UiSource uiSource;
                    String title;
                    // The title is chosen in three steps. A non-empty source title wins; an empty
                    // one falls back to the entry name, or to an empty string if there is none; a
                    // missing entry, source or title uses the fixed heading.
                    if (pageEntry != null && (uiSource = pageEntry.source) != null && (title = uiSource.title) != null) {
                        if (title.length() == 0) {
                            PageEntry pageEntry2 = (PageEntry) state.getValue();
                            if (pageEntry2 == null || (title = pageEntry2.name) == null) {
                                title = "";
                            }
                        }
                    } else {
                        title = "系列详情";
                    }
                    ActionButton.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl15, 0, 0, 131070);
                } else {
                    composerImpl15.skipGroup();
                }
                return unit;
            case 15:
                Composer composerScope16 = (Composer) obj;
                int flags16 = ((Integer) obj2).intValue();
                boolean z16 = false;
                if (((flags16 & 3) != 2) == true) {
                    z16 = true;
                }
                int i16 = flags16 & 1;
                ComposerEngine composerImpl16 = (ComposerEngine) composerScope16;
                if (composerImpl16.shouldCompose(i16, z16)) {
                    List list = (List) state.getValue();
                    Book book;
                    String seriesName;
                    // A null list, an empty list or a first book with no series name all show the
                    // generic label; otherwise the first book's series name is shown.
                    if (list == null || (book = (Book) ListUtils.firstOrNull(list)) == null
                            || (seriesName = book.getSeriesName()) == null) {
                        seriesName = "系列";
                    }
                    ActionButton.text(seriesName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl16, 0, 0, 131070);
                } else {
                    composerImpl16.skipGroup();
                }
                return unit;
            case 16:
                Composer composerScope17 = (Composer) obj;
                int flags17 = ((Integer) obj2).intValue();
                boolean z17 = false;
                if (((flags17 & 3) != 2) == true) {
                    z17 = true;
                }
                int i17 = flags17 & 1;
                ComposerEngine composerImpl17 = (ComposerEngine) composerScope17;
                if (composerImpl17.shouldCompose(i17, z17)) {
                    Object cached13 = composerImpl17.getCachedValue();
                    if (cached13 == composerSentinels) {
                        cached13 = new SettingsStateUpdater(state, (byte) 18);
                        composerImpl17.setCachedValue(cached13);
                    }
                    ChannelFactory.button((ActionCallback) cached13, null, false, null, null, null, TextStyles.g, composerImpl17, 805306374, 510);
                } else {
                    composerImpl17.skipGroup();
                }
                return unit;
            case 17:
                Composer composerScope18 = (Composer) obj;
                int flags18 = ((Integer) obj2).intValue();
                boolean z18 = false;
                if (((flags18 & 3) != 2) == true) {
                    z18 = true;
                }
                int i18 = flags18 & 1;
                ComposerEngine composerImpl18 = (ComposerEngine) composerScope18;
                if (composerImpl18.shouldCompose(i18, z18)) {
                    // The row is emitted by hand. Start the node, create it only while inserting,
                    // then write the policy, the locals, the key hash and the modifier. Changing
                    // this order would break the node updates.
                    Modifier paddedModifier = IconBuilder.padding(modifierCompanion, 12.0f);
                    AlignmentValue alignment = Alignments.horizontal;
                    StateValue stateValue = StateValueFactory.create(ColorTokens.defaultArrangement, alignment, composerImpl18, 48);
                    int keyHash = Long.hashCode(composerImpl18.compositeKey);
                    ComposeState2 locals = composerImpl18.currentLocals();
                    Modifier resolvedModifier = ApkFiles.resolveModifier(composerImpl18, paddedModifier);
                    ComposeEffectScopeHolder.INSTANCE.getClass();
                    NodeFactory factory = ComposeEffectScopeImpl.factory;
                    composerImpl18.startNode();
                    if (composerImpl18.inserting) {
                        composerImpl18.createNode(factory);
                    } else {
                        composerImpl18.useNode();
                    }
                    StateWriter.set(composerImpl18, ComposeEffectScopeImpl.setPolicy, stateValue);
                    StateWriter.set(composerImpl18, ComposeEffectScopeImpl.setLocals, locals);
                    ComposeKey composeKey = ComposeEffectScopeImpl.setKeyHash;
                    // The key hash is rewritten only on insertion or when it differs from the
                    // cached value, which avoids a redundant write on every recomposition.
                    if (composerImpl18.inserting || !Intrinsics.areEqual(composerImpl18.getCachedValue(), Integer.valueOf(keyHash))) {
                        ComposerStore.updateKeyHash(keyHash, composerImpl18, keyHash, composeKey);
                    }
                    StateWriter.set(composerImpl18, ComposeEffectScopeImpl.setModifier, resolvedModifier);
                    VectorIcon icon = ScrollHelper.bookmarkRemoveIcon;
                    // The icon vector is built on first use and stored in a static field, so every
                    // later use reuses the same instance. The path is drawn on a 24 by 24
                    // viewport.
                    if (icon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.BookmarkRemove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = TintDefaults.defaultFillType;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(ColorValues.iconFill);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder((byte) 3);
                        pathBuilder.moveTo(21.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.verticalLineTo(5.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineTo(7.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(19.0f, 10.9f);
                        pathBuilder.curveToRelative(-0.32f, 0.07f, -0.66f, 0.1f, -1.0f, 0.1f);
                        pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        pathBuilder.curveToRelative(0.0f, -1.13f, 0.37f, -2.16f, 1.0f, -3.0f);
                        pathBuilder.lineTo(7.0f, 3.0f);
                        pathBuilder.curveTo(5.9f, 3.0f, 5.0f, 3.9f, 5.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(16.0f);
                        pathBuilder.lineToRelative(7.0f, -3.0f);
                        pathBuilder.lineToRelative(7.0f, 3.0f);
                        pathBuilder.verticalLineTo(10.9f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColorBrush);
                        icon = imageVectorBuilder.build();
                        ScrollHelper.bookmarkRemoveIcon = icon;
                    }
                    CompositionLocal providableKey = ColorSchemeKt.getLocalColorScheme();
                    long iconTint;
                    // Each branch opens its own group with a distinct key, so switching between
                    // "shelf" and any other value swaps groups instead of reusing slots. Both
                    // branches close through the single endGroup that follows.
                    if (Intrinsics.areEqual(state.getValue(), "shelf")) {
                        composerImpl18.startGroup(732930009);
                        iconTint = ColorSchemeRoles.primary((ColorScheme) composerImpl18.consume(providableKey));
                    } else {
                        composerImpl18.startGroup(732931266);
                        iconTint = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl18.consume(providableKey));
                    }
                    composerImpl18.endGroup(false);
                    ButtonItem.icon(icon, null, PaddingModifier.size(modifierCompanion, 28.0f), iconTint, composerImpl18, 432, 0);
                    long fontSize = MiscHelpersKt.applyLayerAndGet(modifierCompanion, 4.0f, composerImpl18, 13);
                    TextWeight fontWeight = TextWeight.medium;
                    long titleColor;
                    // This follows the same group-key pattern as the tint above. The title uses
                    // the accent colour on "shelf" and the primary text colour otherwise.
                    if (Intrinsics.areEqual(state.getValue(), "shelf")) {
                        composerImpl18.startGroup(732940089);
                        titleColor = ColorSchemeRoles.primary((ColorScheme) composerImpl18.consume(providableKey));
                    } else {
                        composerImpl18.startGroup(732941339);
                        titleColor = ColorSchemeRoles.onSurface((ColorScheme) composerImpl18.consume(providableKey));
                    }
                    composerImpl18.endGroup(false);
                    ActionButton.text("仅移除记录", null, titleColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 199686, 0, 131026);
                    long smallSize = TextUnits.sp(11);
                    ActionButton.text("保留原始文件", null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl18.consume(providableKey)), smallSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl18, 3078, 0, 131058);
                    // This closes the node opened by startNode above.
                    composerImpl18.endGroup(true);
                } else {
                    composerImpl18.skipGroup();
                }
                return unit;
            case 18:
                Composer composerScope19 = (Composer) obj;
                int flags19 = ((Integer) obj2).intValue();
                boolean z19 = false;
                if (((flags19 & 3) != 2) == true) {
                    z19 = true;
                }
                int i20 = flags19 & 1;
                ComposerEngine composerImpl19 = (ComposerEngine) composerScope19;
                if (composerImpl19.shouldCompose(i20, z19)) {
                    // The selected count is read from the set size, so the state must hold a
                    // non-null Set; for example, three selected items give the label "已选 3 本".
                    ActionButton.text(MiscHelpersKt.joinWithInt(((Set) state.getValue()).size(), "已选 ", " 本"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl19, 0, 0, 131070);
                } else {
                    composerImpl19.skipGroup();
                }
                return unit;
            case 19:
                Composer composerScope20 = (Composer) obj;
                int flags20 = ((Integer) obj2).intValue();
                boolean z20 = false;
                if (((flags20 & 3) != 2) == true) {
                    z20 = true;
                }
                int i21 = flags20 & 1;
                ComposerEngine composerImpl20 = (ComposerEngine) composerScope20;
                if (composerImpl20.shouldCompose(i21, z20)) {
                    // An empty selection shows the select-all label; any selection shows the clear
                    // label.
                    ButtonItem.icon(ToolbarIcons.selectAllIcon(), ((Set) state.getValue()).isEmpty() ? "全选" : "取消全选", null, 0L, composerImpl20, 0, 12);
                } else {
                    composerImpl20.skipGroup();
                }
                return unit;
            case 20:
                Composer composerScope21 = (Composer) obj;
                int flags21 = ((Integer) obj2).intValue();
                boolean z21 = false;
                if (((flags21 & 3) != 2) == true) {
                    z21 = true;
                }
                int i22 = flags21 & 1;
                ComposerEngine composerImpl21 = (ComposerEngine) composerScope21;
                if (composerImpl21.shouldCompose(i22, z21)) {
                    // When the boolean state is true the active icon replaces the search icon; the
                    // description stays the same either way.
                    ButtonItem.icon(((Boolean) state.getValue()).booleanValue() ? ApkFiles.activeIcon() : SearchIcons.searchIcon(), "搜索", null, 0L, composerImpl21, 48, 12);
                } else {
                    composerImpl21.skipGroup();
                }
                return unit;
            case 21:
                Composer composerScope22 = (Composer) obj;
                int flags22 = ((Integer) obj2).intValue();
                boolean z22 = false;
                if (((flags22 & 3) != 2) == true) {
                    z22 = true;
                }
                int i23 = flags22 & 1;
                ComposerEngine composerImpl22 = (ComposerEngine) composerScope22;
                if (composerImpl22.shouldCompose(i23, z22)) {
                    Object cached14 = composerImpl22.getCachedValue();
                    if (cached14 == composerSentinels) {
                        cached14 = new ActionLambda2(state, (byte) 26);
                        composerImpl22.setCachedValue(cached14);
                    }
                    ChannelFactory.button((ActionCallback) cached14, null, false, null, null, null, ChannelFactory.r, composerImpl22, 805306374, 510);
                } else {
                    composerImpl22.skipGroup();
                }
                return unit;
            case 22:
                Composer composerScope23 = (Composer) obj;
                int flags23 = ((Integer) obj2).intValue();
                boolean z23 = false;
                if (((flags23 & 3) != 2) == true) {
                    z23 = true;
                }
                int i24 = flags23 & 1;
                ComposerEngine composerImpl23 = (ComposerEngine) composerScope23;
                if (composerImpl23.shouldCompose(i24, z23)) {
                    Object cached15 = composerImpl23.getCachedValue();
                    if (cached15 == composerSentinels) {
                        cached15 = new SettingsStateUpdater(state, (byte) 27);
                        composerImpl23.setCachedValue(cached15);
                    }
                    ChannelFactory.button((ActionCallback) cached15, null, false, null, null, null, ChannelFactory.w, composerImpl23, 805306374, 510);
                } else {
                    composerImpl23.skipGroup();
                }
                return unit;
            case 23:
                Composer composerScope24 = (Composer) obj;
                int flags24 = ((Integer) obj2).intValue();
                boolean z24 = false;
                if (((flags24 & 3) != 2) == true) {
                    z24 = true;
                }
                int i25 = flags24 & 1;
                ComposerEngine composerImpl24 = (ComposerEngine) composerScope24;
                if (composerImpl24.shouldCompose(i25, z24)) {
                    Object cached16 = composerImpl24.getCachedValue();
                    if (cached16 == composerSentinels) {
                        cached16 = new ActionLambda2(state, (byte) 28);
                        composerImpl24.setCachedValue(cached16);
                    }
                    ChannelFactory.button((ActionCallback) cached16, null, false, null, null, null, ChannelFactory.A, composerImpl24, 805306374, 510);
                } else {
                    composerImpl24.skipGroup();
                }
                return unit;
            case 24:
                Composer composerScope25 = (Composer) obj;
                int flags25 = ((Integer) obj2).intValue();
                boolean z25 = false;
                if (((flags25 & 3) != 2) == true) {
                    z25 = true;
                }
                int i26 = flags25 & 1;
                ComposerEngine composerImpl25 = (ComposerEngine) composerScope25;
                if (composerImpl25.shouldCompose(i26, z25)) {
                    Object cached17 = composerImpl25.getCachedValue();
                    if (cached17 == composerSentinels) {
                        cached17 = new ActionLambda2(state, (byte) 29);
                        composerImpl25.setCachedValue(cached17);
                    }
                    ChannelFactory.button((ActionCallback) cached17, null, false, null, null, null, ChannelFactory.E, composerImpl25, 805306374, 510);
                } else {
                    composerImpl25.skipGroup();
                }
                return unit;
            case 25:
                Composer composerScope26 = (Composer) obj;
                int flags26 = ((Integer) obj2).intValue();
                boolean z26 = false;
                if (((flags26 & 3) != 2) == true) {
                    z26 = true;
                }
                int i27 = flags26 & 1;
                ComposerEngine composerImpl26 = (ComposerEngine) composerScope26;
                if (composerImpl26.shouldCompose(i27, z26)) {
                    String str2 = (String) state.getValue();
                    Modifier fullWidth = PaddingModifier.fillWidth(modifierCompanion, 1.0f);
                    boolean changed2 = composerImpl26.changed(state);
                    Object cached18 = composerImpl26.getCachedValue();
                    if (changed2 || cached18 == composerSentinels) {
                        cached18 = new TextChangeLambda(state, (byte) 23);
                        composerImpl26.setCachedValue(cached18);
                    }
                    TextFields.textField(str2, (ValueCallback) cached18, fullWidth, false, false, null, ChannelFactory.G, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl26, 1573248, 12582912, 8257464);
                } else {
                    composerImpl26.skipGroup();
                }
                return unit;
            case 26:
                Composer composerScope27 = (Composer) obj;
                int flags27 = ((Integer) obj2).intValue();
                boolean z27 = false;
                if (((flags27 & 3) != 2) == true) {
                    z27 = true;
                }
                int i28 = flags27 & 1;
                ComposerEngine composerImpl27 = (ComposerEngine) composerScope27;
                if (composerImpl27.shouldCompose(i28, z27)) {
                    String str3 = (String) state.getValue();
                    Modifier fullWidth2 = PaddingModifier.fillWidth(modifierCompanion, 1.0f);
                    // Unlike kinds 3 and 25, this setter is never rebuilt when the state changes;
                    // it is built only on the first run.
                    Object cached19 = composerImpl27.getCachedValue();
                    if (cached19 == composerSentinels) {
                        cached19 = new TextChangeLambda(state, (byte) 20);
                        composerImpl27.setCachedValue(cached19);
                    }
                    TextFields.textField(str3, (ValueCallback) cached19, fullWidth2, false, false, null, ChannelFactory.K, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl27, 1573296, 12582912, 8257464);
                } else {
                    composerImpl27.skipGroup();
                }
                return unit;
            case 27:
                Composer composerScope28 = (Composer) obj;
                int flags28 = ((Integer) obj2).intValue();
                boolean z28 = false;
                if (((flags28 & 3) != 2) == true) {
                    z28 = true;
                }
                int i29 = flags28 & 1;
                ComposerEngine composerImpl28 = (ComposerEngine) composerScope28;
                if (composerImpl28.shouldCompose(i29, z28)) {
                    Object cached20 = composerImpl28.getCachedValue();
                    if (cached20 == composerSentinels) {
                        cached20 = new SettingsStateUpdater(state, (byte) 26);
                        composerImpl28.setCachedValue(cached20);
                    }
                    ChannelFactory.button((ActionCallback) cached20, null, false, null, null, null, ChannelFactory.M, composerImpl28, 805306374, 510);
                } else {
                    composerImpl28.skipGroup();
                }
                return unit;
            case 28:
                Composer composerScope29 = (Composer) obj;
                int flags29 = ((Integer) obj2).intValue();
                boolean z29 = false;
                if (((flags29 & 3) != 2) == true) {
                    z29 = true;
                }
                int i30 = flags29 & 1;
                ComposerEngine composerImpl29 = (ComposerEngine) composerScope29;
                if (composerImpl29.shouldCompose(i30, z29)) {
                    Object cached21 = composerImpl29.getCachedValue();
                    if (cached21 == composerSentinels) {
                        cached21 = new ActionLambda2(state, (byte) 27);
                        composerImpl29.setCachedValue(cached21);
                    }
                    ChannelFactory.button((ActionCallback) cached21, null, false, null, null, null, ChannelFactory.p, composerImpl29, 805306374, 510);
                } else {
                    composerImpl29.skipGroup();
                }
                return unit;
            default:
                ScrollConsumer scope = (ScrollConsumer) obj;
                float delta = ((Float) obj2).floatValue();
                scope.getClass();
                // Only positive deltas are added to the stored offset, for example 10 plus 2.5
                // gives 12.5. Zero or negative deltas leave it unchanged, but the scroll is still
                // consumed.
                if (delta > 0.0f) {
                    state.setValue(Float.valueOf(((Number) state.getValue()).floatValue() + delta));
                }
                scope.consume();
                return unit;
        }
    }
}
