package unnamed;

import kotlin.Unit;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.util.LruCache;

import com.dorvatix.App;
import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.util.ArrayList;

/**
 * Packs the captures of several composable lambdas into one class; the variant byte picks the
 * body, and each constructor fixes the slot layout that its case later casts back out.
 */
public final class BookScreenContent implements BiCallback {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * General constructor: the caller must give the variant and put each capture in the slot its
     * case casts, or the switch fails with a ClassCastException.
     */
    public BookScreenContent(Object first, Object second, Object third, ObservableState fourth, Object fifth, ObservableState sixth, ObservableState seventh, ObservableState eighth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    // The variant selects which composable body this lambda renders.
    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // Variants 0, 1, 3 and 4 each have a dedicated constructor; 2, 5 and 6 come only from the
        // general one, and any value outside 0 to 6 falls to the default body, which reads the
        // slots the variant 7 constructor fills.
        switch (this.variant) {
            case 0:
                {
                    ReaderSession session = (ReaderSession) this.first;
                    String primaryText = (String) this.second;
                    String secondaryText = (String) this.third;
                    LruCache cache = (LruCache) this.fourth;
                    Callback firstCallback = (Callback) this.fifth;
                    Callback secondCallback = (Callback) this.sixth;
                    Callback thirdCallback = (Callback) this.seventh;
                    Function0 action = (Function0) this.eighth;
                    Composer composerScope = (Composer) composerObject;
                    // Variant 0 ignores changedFlags and passes a fixed update mask, so this body
                    // never skips itself.
                    CoverItems.coverItem(session, primaryText, secondaryText, cache, firstCallback, secondCallback, thirdCallback, action, composerScope, ChangedFlags.update(12582921));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ObservableState firstState = (ObservableState) this.first;
                    CoroutineScope owner = (CoroutineScope) this.third;
                    String name = (String) this.second;
                    MangaDao mangaDao = (MangaDao) this.fourth;
                    Book book = (Book) this.fifth;
                    ObservableState secondState = (ObservableState) this.sixth;
                    ObservableState thirdState = (ObservableState) this.seventh;
                    ObservableState fourthState = (ObservableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    // With the low two bits equal to 2 nothing reached this body as changed, so
                    // shouldExecute may let the composer skip it; bit 0 goes through separately.
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // The non-short-circuit | makes every changed call run, and each one
                        // records its argument in its slot; with || a true result would stop the
                        // rest and the slots would fall out of step on the next pass.
                        boolean changed = composer.changed(firstState) | composer.changedInstance(owner) | composer.changed(name) | composer.changedInstance(mangaDao) | composer.changed(book);
                        Object remembered = composer.rememberedValue();
                        // The action is rebuilt only when a tracked input changed or nothing is
                        // stored yet. The three later states are not compared, so a new instance
                        // of them alone leaves the old action in use.
                        if (changed || remembered == ComposerMarkers.empty) {
                            MenuClickAction clickAction = new MenuClickAction(owner, firstState, secondState, thirdState, fourthState, book, mangaDao, name);
                            composer.updateRememberedValue(clickAction);
                            remembered = clickAction;
                        }
                        TextButtons.textButton((Function0) remembered, null, false, null, null, null, TextButtons.bookActionContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ArrayList list = (ArrayList) this.first;
                    CoroutineScope owner = (CoroutineScope) this.second;
                    MangaDao mangaDao = (MangaDao) this.third;
                    ObservableState firstState = (ObservableState) this.fourth;
                    Context context = (Context) this.fifth;
                    ObservableState secondState = (ObservableState) this.sixth;
                    ObservableState thirdState = (ObservableState) this.seventh;
                    ObservableState fourthState = (ObservableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // Same pattern as variant 1: list, owner, dao and context are compared by
                        // identity, firstState by equality, and the remaining states are not
                        // tracked.
                        boolean changed = composer.changedInstance(list) | composer.changedInstance(owner) | composer.changedInstance(mangaDao) | composer.changed(firstState) | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerMarkers.empty) {
                            remembered = new MenuClickAction(list, owner, mangaDao, firstState, context, secondState, thirdState, fourthState);
                            composer.updateRememberedValue(remembered);
                        }
                        TextButtons.textButton((Function0) remembered, null, false, null, null, null, TextButtons.listActionContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineScope owner = (CoroutineScope) this.second;
                    MangaDao mangaDao = (MangaDao) this.third;
                    Function0 action = (Function0) this.eighth;
                    ReaderSession session = (ReaderSession) this.first;
                    ObservableState firstState = (ObservableState) this.fourth;
                    ObservableState secondState = (ObservableState) this.fifth;
                    ObservableState thirdState = (ObservableState) this.sixth;
                    ObservableState fourthState = (ObservableState) this.seventh;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // Opens a row layout node inline, and the steps keep a fixed order: create
                        // or reuse the node, set the measure policy, the locals, the key hash and
                        // the modifier, and close it with endGroup(true) after the children.
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.defaultRow, DimensionKeys.rowAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = ModifierUtils.materialize(composer, EmptyModifier.instance);
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.update(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                        StateWriter.update(composer, NodeSetters.setLocals, locals);
                        KeyHashSetter keySetter = NodeSetters.setKeyHash;
                        // The key hash is written only on insert or when it differs from the
                        // stored value, which avoids a node update on each recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositeKeys.update(keyHash, composer, keyHash, keySetter);
                        }
                        StateWriter.update(composer, NodeSetters.setModifier, materialized);
                        // The leading and trailing buttons each hold their own remembered action,
                        // read in this order; reordering or dropping one would hand the other a
                        // slot of the wrong type.
                        boolean changed = composer.changedInstance(owner) | composer.changedInstance(mangaDao) | composer.changed(action);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerMarkers.empty) {
                            DialogButtonAction buttonAction = new DialogButtonAction(owner, action, firstState, secondState, thirdState, mangaDao, fourthState);
                            composer.updateRememberedValue(buttonAction);
                            remembered = buttonAction;
                        }
                        TextButtons.textButton((Function0) remembered, null, false, null, null, null, ComposableLambdas.leadingButtonContent, composer, 805306368, 510);
                        UiHelpers.spacer(composer, Padding.width(EmptyModifier.instance, 4.0F));
                        boolean secondChanged = composer.changedInstance(owner) | composer.changedInstance(session) | composer.changedInstance(mangaDao) | composer.changed(action);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == ComposerMarkers.empty) {
                            // The trailing action gets thirdState and the session where the
                            // leading action has secondState and thirdState, and it also tracks
                            // the session for changes.
                            DialogButtonAction buttonAction = new DialogButtonAction(owner, action, firstState, thirdState, session, mangaDao, fourthState);
                            composer.updateRememberedValue(buttonAction);
                            secondRemembered = buttonAction;
                        }
                        TextButtons.textButton((Function0) secondRemembered, null, false, null, null, null, ComposableLambdas.trailingButtonContent, composer, 805306368, 510);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    App app = (App) this.second;
                    MangaDao mangaDao = (MangaDao) this.third;
                    ReaderSession session = (ReaderSession) this.first;
                    CoroutineScope owner = (CoroutineScope) this.fourth;
                    ObservableState firstState = (ObservableState) this.fifth;
                    ObservableState secondState = (ObservableState) this.sixth;
                    ObservableState thirdState = (ObservableState) this.seventh;
                    ObservableState fourthState = (ObservableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // The four later states are passed to the action but not compared, so only
                        // a new app, dao, session or owner rebuilds it.
                        boolean changed = composer.changedInstance(app) | composer.changedInstance(mangaDao) | composer.changedInstance(session) | composer.changedInstance(owner);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerMarkers.empty) {
                            MenuClickAction clickAction = new MenuClickAction(session, owner, firstState, secondState, thirdState, fourthState, app, mangaDao);
                            composer.updateRememberedValue(clickAction);
                            remembered = clickAction;
                        }
                        TextButtons.textButton((Function0) remembered, null, false, null, null, null, ComposableLambdas.appButtonContent, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ObservableState tabState = (ObservableState) this.first;
                    ObservableState messageState = (ObservableState) this.second;
                    ObservableState firstTabTopText = (ObservableState) this.third;
                    ObservableState firstTabBottomText = (ObservableState) this.fourth;
                    ObservableState secondTabTopText = (ObservableState) this.fifth;
                    ObservableState secondTabBottomText = (ObservableState) this.sixth;
                    ObservableState thirdTabTopText = (ObservableState) this.seventh;
                    ObservableState thirdTabBottomText = (ObservableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        // The column scrolls vertically; its vertical padding comes from the
                        // composer's inset size and its horizontal padding is 0.
                        Modifier scrollModifier = RowUtils.verticalScroll(Padding.padding(EmptyModifier.instance, 0.0F, ScopeUtils.insetSize(composer), 1), RowUtils.rememberScrollState(composer), true);
                        ColumnPolicy columnPolicy = AlphaSlider.columnPolicy(Arrangements.defaultColumn, DimensionKeys.columnAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.update(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                        StateWriter.update(composer, NodeSetters.setLocals, locals);
                        KeyHashSetter keySetter = NodeSetters.setKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositeKeys.update(keyHash, composer, keyHash, keySetter);
                        }
                        StateWriter.update(composer, NodeSetters.setModifier, materialized);
                        // tabState must hold a Number; its int value is the selected index given
                        // to the tab row.
                        int selectedTab = ((Number) tabState.getValue()).intValue();
                        CompositionLocalKey colorsKey = AnimationsKt.localColors;
                        TabRows.tabRow(selectedTab, null, ((ColorScheme2) composer.consume(colorsKey)).tabRowColor, 0L, null, null,
                                ObjectsUtil.composableLambda(391163572, new TabItemsContent(tabState, messageState, (byte) 9), composer), composer, 1572864, 58);
                        // Index 0, 1 and 2 each show two text fields, and any other value opens an
                        // empty group so the slot structure stays consistent.
                        int currentTab = ((Number) LayoutShortcuts.spacedValue(EmptyModifier.instance, 12.0F, composer, tabState)).intValue();
                        if (currentTab != 0) {
                            if (currentTab != 1) {
                                if (currentTab != 2) {
                                    // Each branch uses its own replace group key, so switching
                                    // tabs drops the old branch's remembered updaters and does not
                                    // reuse them under another branch.
                                    composer.startReplaceGroup(373628582);
                                    composer.endGroup(false);
                                } else {
                                    composer.startReplaceGroup(372909196);
                                    String topText = (String) thirdTabTopText.getValue();
                                    Modifier topModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                                    Object topUpdater = composer.rememberedValue();
                                    // The updater is created once and is not keyed on anything; if
                                    // a different state object is passed in later, the old updater
                                    // stays.
                                    if (topUpdater == ComposerMarkers.empty) {
                                        topUpdater = new StateUpdater(thirdTabTopText, (byte) 15);
                                        composer.updateRememberedValue(topUpdater);
                                    }
                                    TextFields.outlinedTextField(topText, (Callback) topUpdater, topModifier, false, false, null, FieldLabels.thirdTabTopLabel, null, null, null, null, null,
                                            null, false, null, null, null, true, 0, 0, null, null, composer, 1573296,
                                            12582912, 8257464);
                                    String bottomText = (String) LayoutShortcuts.spacedValue(EmptyModifier.instance, 8.0F, composer, thirdTabBottomText);
                                    Modifier bottomModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                                    Object bottomUpdater = composer.rememberedValue();
                                    if (bottomUpdater == ComposerMarkers.empty) {
                                        bottomUpdater = new StateUpdater(thirdTabBottomText, (byte) 16);
                                        composer.updateRememberedValue(bottomUpdater);
                                    }
                                    TextFields.outlinedTextField(bottomText, (Callback) bottomUpdater, bottomModifier, false, false, null, FieldLabels.thirdTabBottomLabel, null, null, null, null, null,
                                            null, false, null, null, null, true, 0, 0, null, null, composer, 1573296,
                                            12582912, 8257464);
                                    UiHelpers.spacer(composer, Padding.height(EmptyModifier.instance, 4.0F));
                                    TextAppearance hintStyle = ((ColorPalette) composer.consume(ErrorHandler.localTypography)).captionStyle;
                                    ActionButton.text("\u8f93\u5165 01 \u81ea\u52a8 2 \u4f4d\u586b\u5145\uff0c\u4e5f\u53ef\u7528 {\u5e8f\u53f7:3} \u6307\u5b9a",
                                            null, ((ColorScheme2) composer.consume(colorsKey)).hintTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6,
                                            0, 65530);
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startReplaceGroup(372452349);
                                String topText = (String) secondTabTopText.getValue();
                                Modifier topModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                                Object topUpdater = composer.rememberedValue();
                                if (topUpdater == ComposerMarkers.empty) {
                                    topUpdater = new StateUpdater(secondTabTopText, (byte) 18);
                                    composer.updateRememberedValue(topUpdater);
                                }
                                TextFields.outlinedTextField(topText, (Callback) topUpdater, topModifier, false, false, null, FieldLabels.secondTabTopLabel, null, null, null, null, null,
                                        null, false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912,
                                        8257464);
                                String bottomText = (String) LayoutShortcuts.spacedValue(EmptyModifier.instance, 8.0F, composer, secondTabBottomText);
                                Modifier bottomModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                                Object bottomUpdater = composer.rememberedValue();
                                if (bottomUpdater == ComposerMarkers.empty) {
                                    bottomUpdater = new StateUpdater(secondTabBottomText, (byte) 19);
                                    composer.updateRememberedValue(bottomUpdater);
                                }
                                TextFields.outlinedTextField(bottomText, (Callback) bottomUpdater, bottomModifier, false, false, null, FieldLabels.secondTabBottomLabel, null, null, null, null, null, null,
                                        false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(371974205);
                            String topText = (String) firstTabTopText.getValue();
                            Modifier topModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                            Object topUpdater = composer.rememberedValue();
                            if (topUpdater == ComposerMarkers.empty) {
                                // Only the first tab's top field uses a linked updater that is
                                // given messageState as well, the only top or bottom field updater
                                // built with it.
                                topUpdater = new LinkedStateUpdater(firstTabTopText, messageState, (byte) 7);
                                composer.updateRememberedValue(topUpdater);
                            }
                            TextFields.outlinedTextField(topText, (Callback) topUpdater, topModifier, false, false, null, FieldLabels.firstTabTopLabel, null, null, null, null, null, null,
                                    false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                            String bottomText = (String) LayoutShortcuts.spacedValue(EmptyModifier.instance, 8.0F, composer, firstTabBottomText);
                            Modifier bottomModifier = Padding.fillMaxWidth(EmptyModifier.instance, 1.0F);
                            Object bottomUpdater = composer.rememberedValue();
                            if (bottomUpdater == ComposerMarkers.empty) {
                                bottomUpdater = new StateUpdater(firstTabBottomText, (byte) 17);
                                composer.updateRememberedValue(bottomUpdater);
                            }
                            TextFields.outlinedTextField(bottomText, (Callback) bottomUpdater, bottomModifier, false, false, null, FieldLabels.firstTabBottomLabel, null, null, null, null, null, null,
                                    false, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                            composer.endGroup(false);
                        }
                        String message = (String) messageState.getValue();
                        // A null message draws nothing and a non-null one adds a spacer and a
                        // caption; the two group keys differ by one so that the composer sees them
                        // as different groups.
                        if (message == null) {
                            composer.startReplaceGroup(373661162);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(373661163);
                            UiHelpers.spacer(composer, Padding.height(EmptyModifier.instance, 8.0F));
                            ActionButton.text(message, null, ((ColorScheme2) composer.consume(colorsKey)).messageTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((ColorPalette) composer.consume(ErrorHandler.localTypography)).captionStyle, composer, 0, 0, 65530);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Context context = (Context) this.first;
                    CoroutineScope owner = (CoroutineScope) this.second;
                    ObservableState firstState = (ObservableState) this.third;
                    ObservableState secondState = (ObservableState) this.fourth;
                    ObservableState thirdState = (ObservableState) this.fifth;
                    ObservableState fourthState = (ObservableState) this.sixth;
                    ObservableState fifthState = (ObservableState) this.seventh;
                    ObservableState sixthState = (ObservableState) this.eighth;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.defaultRow, DimensionKeys.rowAlignment, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        LocalsMap locals = composer.currentLocals();
                        Modifier materialized = ModifierUtils.materialize(composer, EmptyModifier.instance);
                        NodeConstructor constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        StateWriter.update(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                        StateWriter.update(composer, NodeSetters.setLocals, locals);
                        KeyHashSetter keySetter = NodeSetters.setKeyHash;
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            CompositeKeys.update(keyHash, composer, keyHash, keySetter);
                        }
                        StateWriter.update(composer, NodeSetters.setModifier, materialized);
                        boolean changed = composer.changedInstance(context) | composer.changedInstance(owner);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == ComposerMarkers.empty) {
                            // The leading and trailing items differ only in the first byte, 0 and
                            // 1. Both are rebuilt only when the context or owner changes, so a new
                            // state object alone keeps the old item.
                            NestedMenuItem menuItem = new NestedMenuItem((byte) 0, owner, firstState, secondState, thirdState, fourthState, fifthState, sixthState,
                                    context);
                            composer.updateRememberedValue(menuItem);
                            remembered = menuItem;
                        }
                        TextButtons.textButton((Function0) remembered, null, false, null, null, null, ComposableLambdas.contextLeadingButtonContent, composer, 805306368, 510);
                        boolean secondChanged = composer.changedInstance(context) | composer.changedInstance(owner);
                        Object secondRemembered = composer.rememberedValue();
                        if (secondChanged || secondRemembered == ComposerMarkers.empty) {
                            NestedMenuItem menuItem = new NestedMenuItem((byte) 1, owner, firstState, secondState, thirdState, fourthState, fifthState, sixthState, context);
                            composer.updateRememberedValue(menuItem);
                            secondRemembered = menuItem;
                        }
                        TextButtons.textButton((Function0) secondRemembered, null, false, null, null, null, ComposableLambdas.contextTrailingButtonContent, composer, 805306368, 510);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default body shows a dialog whose header, action row and content are
                    // separate composable lambdas; the eighth slot must hold the action.
                    Function0 action = (Function0) this.eighth;
                    Context context = (Context) this.first;
                    CoroutineScope owner = (CoroutineScope) this.second;
                    ObservableState firstState = (ObservableState) this.third;
                    ObservableState secondState = (ObservableState) this.fourth;
                    ObservableState thirdState = (ObservableState) this.fifth;
                    ObservableState fourthState = (ObservableState) this.sixth;
                    ObservableState fifthState = (ObservableState) this.seventh;
                    int flags = (Integer) changedFlags;
                    boolean needsUpdate = (flags & 3) != 2;
                    Composer composer = (Composer) composerObject;
                    if (composer.shouldExecute(needsUpdate, flags & 1)) {
                        Dialogs.dialog(ComposableLambdas.dialogHeaderContent, null, ObjectsUtil.composableLambda(-1652490846, new ActionContent(action, (byte) 13), composer),
                                ObjectsUtil.composableLambda(886962457, new SettingsScreenContent2(owner, firstState, secondState, thirdState, fourthState, fifthState, context), composer), 0.0F, null, null,
                                composer, 3462, 242);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 0 constructor; the flags argument is not stored.
     */
    public BookScreenContent(ReaderSession session, String primaryText, String secondaryText, LruCache cache, Callback firstCallback, Callback secondCallback, Callback thirdCallback, Function0 action, int flags) {
        this.variant = 0;
        this.first = session;
        this.second = primaryText;
        this.third = secondaryText;
        this.fourth = cache;
        this.fifth = firstCallback;
        this.sixth = secondCallback;
        this.seventh = thirdCallback;
        this.eighth = action;
    }

    /**
     * Owner goes in the third slot and the name in the second, matching the casts in case 1.
     */
    public BookScreenContent(CoroutineScope owner, ObservableState firstState, ObservableState secondState, ObservableState thirdState, ObservableState fourthState, Book book, MangaDao mangaDao, String name) {
        this.variant = 1;
        this.first = firstState;
        this.third = owner;
        this.second = name;
        this.fourth = mangaDao;
        this.fifth = book;
        this.sixth = secondState;
        this.seventh = thirdState;
        this.eighth = fourthState;
    }

    /**
     * Owner goes in the second slot, the dao in the third and the session in the first, matching
     * the casts in case 3.
     */
    public BookScreenContent(CoroutineScope owner, MangaDao mangaDao, Function0 action, ReaderSession session, ObservableState firstState, ObservableState secondState, ObservableState thirdState, ObservableState fourthState) {
        this.variant = 3;
        this.second = owner;
        this.third = mangaDao;
        this.eighth = action;
        this.first = session;
        this.fourth = firstState;
        this.fifth = secondState;
        this.sixth = thirdState;
        this.seventh = fourthState;
    }

    /**
     * App goes in the second slot and the owner in the fourth, matching the casts in case 4.
     */
    public BookScreenContent(ReaderSession session, CoroutineScope owner, ObservableState firstState, ObservableState secondState, ObservableState thirdState, ObservableState fourthState, App app, MangaDao mangaDao) {
        this.variant = 4;
        this.second = app;
        this.third = mangaDao;
        this.first = session;
        this.fourth = owner;
        this.fifth = firstState;
        this.sixth = secondState;
        this.seventh = thirdState;
        this.eighth = fourthState;
    }

    /**
     * Variant 7 has no case of its own and is handled by the default branch.
     */
    public BookScreenContent(Function0 action, Context context, CoroutineScope owner, ObservableState firstState, ObservableState secondState, ObservableState thirdState, ObservableState fourthState, ObservableState fifthState) {
        this.variant = 7;
        this.eighth = action;
        this.first = context;
        this.second = owner;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
        this.sixth = fourthState;
        this.seventh = fifthState;
    }
}
