/*
 * Composes one full-width, top-aligned column node that holds the reader's bottom bar and then
 * caller-supplied content. Each run of invoke builds a fresh list of BottomBarAction entries:
 * contents, bookmark, quality and settings always, plus page-reader and compare buttons under
 * conditions. Click handlers come from the composer's remembered slots, so they outlive a single
 * pass. The list and a background color go to ReaderBar.ReaderBarRow. The fields are state holders
 * and services supplied by the caller; this class only reads them or passes them on, mostly into
 * the bookmark handler.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BuildKt;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.dorvatix.data.MangaDao;
import com.dorvatix.sr.SrPipeline;
import com.dorvatix.sr.SrUiState;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Implements Function2 so a caller can run it as a composition body: invoke expects a Composer and
 * an Integer of change flags.
 */
public final class DorvaTixContent implements Function2 {
final public long mangaId;
/**
 * Content that runs last in invoke, inside the same column node after the bar, with the same
 * composer.
 */
final public Function2 action;
final public MutableIntState pageKey;
final public CoroutineScope navigator;
final public MangaDao mangaDao;
final public Context context;
/**
 * Together with upscaleEnabled, this decides whether the page-reader button is added; either one
 * being true is enough.
 */
final public boolean srEnabled;
final public MutableState directory;
/**
 * Read three times per pass to choose the bookmark icon, its label and its selected flag.
 */
final public State bookmarkState;
final public MutableState readingState;
/**
 * Passed into the bookmark handler, and read at the end of invoke to choose where the bar color
 * comes from.
 */
final public MutableState isLoading;
final public MutableState upscaleState;
final public MutableState qualityState;
final public MutableIntState pageCache;
final public MutableState menuState;
final public MutableState zoomState;
final public MutableState imageQuality;
final public MutableState upscaleEnabled;
final public MutableState pageReader;
final public MutableState settingsState;

public DorvaTixContent(
        long mangaId,
        Function2 action,
        MutableIntState pageKey,
        CoroutineScope navigator,
        MangaDao mangaDao,
        Context context,
        boolean srEnabled,
        MutableState directory,
        State bookmarkState,
        MutableState readingState,
        MutableState isLoading,
        MutableState upscaleState,
        MutableState qualityState,
        MutableIntState pageCache,
        MutableState menuState,
        MutableState zoomState,
        MutableState imageQuality,
        MutableState upscaleEnabled,
        MutableState pageReader,
        MutableState settingsState
   ) {
        this.mangaId = mangaId;
        this.action = action;
        this.pageKey = pageKey;
        this.navigator = navigator;
        this.mangaDao = mangaDao;
        this.context = context;
        this.srEnabled = srEnabled;
        this.directory = directory;
        this.bookmarkState = bookmarkState;
        this.readingState = readingState;
        this.isLoading = isLoading;
        this.upscaleState = upscaleState;
        this.qualityState = qualityState;
        this.pageCache = pageCache;
        this.menuState = menuState;
        this.zoomState = zoomState;
        this.imageQuality = imageQuality;
        this.upscaleEnabled = upscaleEnabled;
        this.pageReader = pageReader;
        this.settingsState = settingsState;
        }

/**
 * Always returns Unit. The only work is emitting UI through the composer, or skipping the whole
 * group when shouldExecute says not to run.
 */
@Override
public final Object invoke(Object scope, Object changedFlags) {
        Composer composerScope = (Composer)scope;
        int flags = (Integer)changedFlags;
        // Only the low two bits matter here: flags 2 gives skipping false and changedBit 0, while
        // flags 3 gives skipping true and changedBit 1; shouldExecute decides from these whether
        // the body runs.
        boolean skipping = (flags & 3) != 2;
        int changedBit = flags & 1;
        Composer composer = (Composer)composerScope;

        if (composer.shouldExecute(skipping, changedBit)) {
        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier makeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Emits the column's layout node. A new node is created only while the composer is
        // inserting; otherwise the existing node at this position is reused. The properties below
        // are written through NodeUpdater before any child is composed.
        composer.startReusableNode();
        if (composer.getInserting()) {
        composer.createNode(nodeFactory);
        } else {
        composer.useNode();
        }

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key hash is written only on insertion or when the remembered value differs
        // from the current hash, so it is not rewritten on every pass.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
        NodeUpdater.updateKeyHash(keyHash, composer, keyHash, keySetter);
        }

        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), makeModifier);
        // All work that builds the action list sits in one replaceable group, which closes right
        // after the list is frozen.
        composer.startReplaceableGroup(2108482728);
        List actions = new ArrayList();
        ImageVector menuIcon = MenuKt.getMenu(Icons.Filled.INSTANCE);
        // Each handler is created only while its slot still holds the EMPTY sentinel, then stored
        // with updateRememberedValue, and later passes read the same slot back. Slots are read in
        // a fixed order, so the conditional buttons below keep their reads inside their own
        // groups.
        Object directoryAction = composer.rememberedValue();
        Object empty = ComposerSentinels.EMPTY;
        if (directoryAction == empty) {
        directoryAction = new FactoryLambda(this.directory, (byte)10);
        composer.updateRememberedValue(directoryAction);
        }

        actions.add(new BottomBarAction(menuIcon, "目录", false, (Function0)directoryAction));
        State bookmark = this.bookmarkState;
        // Example: bookmarkState true gives the filled favorite icon, the label 已书签 and selected
        // true; false gives the outlined icon, 书签 and selected false.
        ImageVector makeBookmark = ((Boolean)bookmark.getValue()).booleanValue() ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
        String bookmarkLabel = ((Boolean)bookmark.getValue()).booleanValue() ? "已书签" : "书签";
        boolean isFavorite = (Boolean)bookmark.getValue();
        MutableIntState pageKey = this.pageKey;
        // The bookmark handler depends on these four values. The changed and changedInstance
        // results are OR-ed, so any one of them differing from the last pass forces a new
        // ReadingMenuAction.
        boolean pageKeyChanged = composer.changed(pageKey);
        CoroutineScope navigator = this.navigator;
        boolean navigatorChanged = pageKeyChanged | composer.changedInstance(navigator);
        MangaDao mangaDao = this.mangaDao;
        boolean daoChanged = navigatorChanged | composer.changedInstance(mangaDao);
        Context context = this.context;
        boolean anyChanged = daoChanged | composer.changedInstance(context);
        Object bookmarkAction = composer.rememberedValue();
        MutableState isLoading = this.isLoading;
        // Built when a dependency changed or when the slot is still empty; the new instance
        // replaces the remembered one and becomes this pass's handler.
        if (anyChanged || bookmarkAction == empty) {
        ReadingMenuAction readingAction = new ReadingMenuAction(navigator, this.readingState, isLoading, this.upscaleState, this.qualityState, pageKey, context, mangaDao, this.pageCache, this.menuState, this.zoomState, (byte)1);
        composer.updateRememberedValue(readingAction);
        bookmarkAction = readingAction;
        }

        actions.add(new BottomBarAction(makeBookmark, bookmarkLabel, isFavorite, (Function0)bookmarkAction));
        ImageVector adjustIcon = BuildKt.getBuild(Icons.Filled.INSTANCE);
        Object qualityAction = composer.rememberedValue();
        if (qualityAction == empty) {
        qualityAction = new FactoryLambda(this.imageQuality, (byte)11);
        composer.updateRememberedValue(qualityAction);
        }

        actions.add(new BottomBarAction(adjustIcon, "画质增强", false, (Function0)qualityAction));
        boolean srEnabled = this.srEnabled;
        MutableState upscaleEnabled = this.upscaleEnabled;
        // When neither flag is set, an empty group with its own key stands in for the button, so
        // the two branches keep distinct group keys.
        if (!srEnabled && !((Boolean)upscaleEnabled.getValue()).booleanValue()) {
        composer.startReplaceableGroup(792064289);
        composer.endReplaceableGroup();
        } else {
        composer.startReplaceableGroup(791780794);
        ImageVector aiIcon = SearchKt.getSearch(Icons.Filled.INSTANCE);
        // Selected mirrors upscaleEnabled; when only srEnabled caused the button to be added, it
        // shows as unselected.
        boolean isReaderEnabled = ((Boolean)upscaleEnabled.getValue()).booleanValue();
        Object pageReaderAction = composer.rememberedValue();
        if (pageReaderAction == empty) {
        pageReaderAction = new FactoryLambda(this.pageReader, (byte)12);
        composer.updateRememberedValue(pageReaderAction);
        }

        actions.add(new BottomBarAction(aiIcon, "逐格阅读", isReaderEnabled, (Function0)pageReaderAction));
        composer.endReplaceableGroup();
        }

        SrUiState state = SrUiState.INSTANCE;
        // The compare button is hidden only when all of these hold: the scope value is zero or
        // less, the pipeline has no session batch, compare mode is off, and the current page is
        // still computing or has no stored result. Failing any of these tests jumps straight to
        // adding the button, so for example a scope value of 1 always shows it.
        compareButton: {
        if (state.getScope().getIntValue() <= 0) {
        SrPipeline pipeline = SrPipeline.INSTANCE;
        if (!pipeline.getSessionHasBatch() && !((Boolean)state.getCompareActive().getValue()).booleanValue()) {
        // The value is discarded; reading the tick state here makes this composition observe it,
        // so a tick re-runs the check below.
        state.getSrTick().getIntValue();
        int page = pageKey.getIntValue();
        // Without a finished upscaled result for this page there is nothing to compare
        if (pipeline.computing(page) || pipeline.peekSrMemory(page) == null) {
        composer.startReplaceableGroup(793018593);
        composer.endReplaceableGroup();
        break compareButton;
        }
        }
        }

        composer.startReplaceableGroup(792689931);
        ImageVector diffIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
        // The label switches between 退出对比 and 对比 as compareActive changes.
        String compareLabel = ((Boolean)state.getCompareActive().getValue()).booleanValue() ? "退出对比" : "对比";
        Object compareAction = composer.rememberedValue();
        if (compareAction == empty) {
        compareAction = new GroupedLambda((byte)29);
        composer.updateRememberedValue(compareAction);
        }

        actions.add(new BottomBarAction(diffIcon, compareLabel, false, (Function0)compareAction));
        composer.endReplaceableGroup();
        }

        ImageVector settingsIcon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
        Object settingsAction = composer.rememberedValue();
        if (settingsAction == empty) {
        settingsAction = new FactoryLambda(this.settingsState, (byte)13);
        composer.updateRememberedValue(settingsAction);
        }

        actions.add(new BottomBarAction(settingsIcon, "设置", false, (Function0)settingsAction));
        // The bar receives an unmodifiable view, so it cannot add or remove entries.
        List items = Collections.unmodifiableList(actions);
        composer.endReplaceableGroup();
        long barColor;
        // While isLoading is true the color is taken from the mangaId field; otherwise
        // ReaderBar.background derives it from the ColorScheme read through LocalColorScheme.
        if ((Boolean)isLoading.getValue()) {
        composer.startReplaceableGroup(2108544698);
        composer.endReplaceableGroup();
        barColor = this.mangaId;
        } else {
        composer.startReplaceableGroup(2108545946);
        barColor = ReaderBar.background(composer.consume(ColorSchemeKt.getLocalColorScheme()));
        composer.endReplaceableGroup();
        }

        // The bar is emitted first and the action field's content second, both inside the column
        // opened above; endNode closes that column only after both have emitted.
        ReaderBar.ReaderBarRow(items, barColor, null, composer, 0);
        Integer changedValue = 6;
        this.action.invoke(composer, changedValue);
        composer.endNode();
        } else {
        // The previous output of the whole group is kept without running the body.
        composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
        }
}
