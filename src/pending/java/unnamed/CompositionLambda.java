/*
 * Two-argument composable body, taking a Composer and changed flags, whose branch is fixed by the
 * constructor that built it. Kind 0 remembers selection state and renders a panel, kind 1 forwards
 * to CollectionUtils.renderHeader, and kind 2 forwards to TextUnits.renderNav. The six stored
 * slots are untyped and are cast differently per kind, so each constructor must fill them in the
 * order its branch reads them back. Kinds 1 and 2 ignore the incoming flags and pass precomputed
 * ones.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.internal.FunctionBase;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CompositionLambda extends ArityLambda implements ComposeInvoker {
    public final byte kind;
    /**
     * Shared slots whose real types depend on kind; the constructors show what each one holds.
     */
    public final Object state;
    public final Object key;
    public final Object factory;
    public final Object source;
    public final Object extra;
    public final FunctionBase content;

    /**
     * Kind 1 stores the parameters in renderHeader's argument order; the trailing int is not
     * stored.
     */
    public CompositionLambda(PanelState panelState, Modifier modifier, Placement placement, Selection selection, String label, ComposableLambda composableLambda, int i) {
        super(2);
        this.kind = 1;
        this.state = panelState;
        this.key = modifier;
        this.factory = placement;
        this.source = selection;
        this.extra = label;
        this.content = composableLambda;
    }

    @Override // unnamed.ArityLambda
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FunctionBase content = this.content;
        Object extra = this.extra;
        Object source = this.source;
        Object key = this.key;
        Object factory = this.factory;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Composer composerScope = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                Function1 selectionFactory = (Function1) factory;
                Source pageSource = (Source) source;
                StateHolder4 holder = (StateHolder4) state;
                // Standard Compose skip test: low bits equal to 2 mean no parameter changed, and
                // shouldExecute then decides whether the body can be skipped.
                boolean shouldRun = (changedFlags & 3) != 2;
                int forced = changedFlags & 1;
                Composer composer = (Composer) composerScope;
                if (composer.shouldExecute(shouldRun, forced)) {
                    // Each rememberedValue/updateRememberedValue pair claims the next remember
                    // slot, so these blocks must run in the same order on every composition.
                    Object rememberedState = composer.rememberedValue();
                    WebDavTransfer empty = ComposerSentinels.EMPTY;
                    // EMPTY marks a slot that has not been written yet, so the SelectionState is
                    // built from the source once and kept across recompositions.
                    if (rememberedState == empty) {
                        rememberedState = (SelectionState) selectionFactory.invoke(pageSource);
                        composer.updateRememberedValue(rememberedState);
                    }
                    SelectionState selectionState = (SelectionState) rememberedState;
                    PairMatcher pairMatcher = holder.pairMatcher();
                    MutableState2 current = holder.state;
                    // changedBoolean runs every time so its slot is always consumed. The selection
                    // is recomputed when the test of whether the matcher's second item equals key
                    // changes value.
                    boolean matchChanged = composer.changedBoolean(Intrinsics.areEqual(pairMatcher.second(), key));
                    Object rememberedSelection = composer.rememberedValue();
                    if (matchChanged || rememberedSelection == empty) {
                        // When this panel's key is the matcher's second item the selection is
                        // NONE. Otherwise a fresh SelectionState is built only to read its
                        // selection.
                        rememberedSelection = Intrinsics.areEqual(holder.pairMatcher().second(), key) ? Selection.NONE : ((SelectionState) selectionFactory.invoke(pageSource)).selection;
                        composer.updateRememberedValue(rememberedSelection);
                    }
                    Selection selection = (Selection) rememberedSelection;
                    Object rememberedFlag = composer.rememberedValue();
                    if (rememberedFlag == empty) {
                        // Created once with the initial is-current value; later passes update its
                        // flag below instead of replacing the holder.
                        rememberedFlag = new FlagHolder(Intrinsics.areEqual(key, current.getValue()));
                        composer.updateRememberedValue(rememberedFlag);
                    }
                    FlagHolder flagHolder = (FlagHolder) rememberedFlag;
                    Placement placement = selectionState.placement;
                    boolean stateChanged = composer.changedInstance(selectionState);
                    Object rememberedFactory = composer.rememberedValue();
                    // The modifier factory is rebuilt only when a different SelectionState
                    // instance is remembered.
                    if (stateChanged || rememberedFactory == empty) {
                        rememberedFactory = new ModifierFactory((byte) 0, selectionState);
                        composer.updateRememberedValue(rememberedFactory);
                    }
                    SuspendFunction3 modifierFactory = (SuspendFunction3) rememberedFactory;
                    Modifier modifier = CollectionUtils.composed(ModifierCompanion.instance, modifierFactory);
                    // Written on every pass, so the flag follows current.getValue() even though
                    // the holder itself is remembered.
                    boolean isCurrent = Intrinsics.areEqual(key, current.getValue());
                    flagHolder.flag.setValue(isCurrent);
                    Modifier panelModifier = modifier.then(flagHolder);
                    boolean keyChanged = composer.changedInstance(key);
                    Object rememberedKey = composer.rememberedValue();
                    if (keyChanged || rememberedKey == empty) {
                        rememberedKey = new ValueCapture((byte) 7, key);
                        composer.updateRememberedValue(rememberedKey);
                    }
                    Function1 keyFunction = (Function1) rememberedKey;
                    boolean selectionChanged = composer.changed(selection);
                    Object rememberedTransform = composer.rememberedValue();
                    if (selectionChanged || rememberedTransform == empty) {
                        rememberedTransform = new SelectionTransform((byte) 1, selection);
                        composer.updateRememberedValue(rememberedTransform);
                    }
                    // Renders the panel with a composable content lambda that wraps the book list,
                    // key, source and the original content.
                    CollectionUtils.renderPanel(holder, keyFunction, panelModifier, placement, selection, (ComposeInvoker) rememberedTransform, ObjectsUtil.composableLambda(-143346359, new ChapterLoadContent((MutableBookList) extra, key, pageSource, (ComposableLambda) content), composer), composer, 12582912);
                } else {
                    // Nothing needs recomposing, so the previous output of this group is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composerScope = (Composer) obj;
                ((Number) obj2).intValue();
                // Arguments come straight from the fields in the kind 1 constructor's order. The
                // incoming flags are unboxed but not used.
                CollectionUtils.renderHeader((PanelState) state, (Modifier) key, (Placement) factory, (Selection) source, (String) extra, (ComposableLambda) content, composerScope, ClassifierBase.updateChangedFlags(200065));
                return unit;
            }
            default: {
                Composer composerScope = (Composer) obj;
                ((Number) obj2).intValue();
                // factory, key, source, extra and content are cast as the five functions, matching
                // how the kind 2 constructor stored first through fifth.
                TextUnits.renderNav((NavController) state, (Function1) factory, (Function1) key, (Function1) source, (Function1) extra, (Function1) content, composerScope, ClassifierBase.updateChangedFlags(115015729));
                return unit;
            }
        }
    }

    /**
     * Kind 2 stores first in factory and second in key, which is the order its branch reads them
     * back in; the trailing int is not stored.
     */
    public CompositionLambda(NavController navController, Function1 first, Function1 second, Function1 third, Function1 fourth, Function1 fifth, int i) {
        super(2);
        this.kind = 2;
        this.state = navController;
        this.factory = first;
        this.key = second;
        this.source = third;
        this.extra = fourth;
        this.content = fifth;
    }

    /**
     * Kind 0 stores the holder, panel key, selection factory, page source, book list and content
     * that the panel branch reads.
     */
    public CompositionLambda(StateHolder4 holder, Object key, Function1 selectionFactory, Source source, MutableBookList bookList, ComposableLambda composableLambda) {
        super(2);
        this.kind = 0;
        this.state = holder;
        this.key = key;
        this.factory = selectionFactory;
        this.source = source;
        this.extra = bookList;
        this.content = composableLambda;
    }
}
