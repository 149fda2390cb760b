/*
 * Provides two composable bodies chosen by the variant byte. Variant 1 reads a selection-mode flag
 * and a selected-id set. Only when selection mode is on and at least one id is selected does it
 * draw a surfaceVariant surface whose content is a variant 0 instance. Variant 0 lays out a
 * padded, full-width row of five text buttons: two plain actions, a merge-or-unmerge button
 * computed from the selected books, a grouped action and a trailing action. Four of the action
 * objects are created once and kept in the composer's remembered slots; the merge action is
 * rebuilt when its inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;

public final class BookMergeScreen implements Function2 {
    /**
     * 0 selects the button row and 1 the gated surface. It is set only by whichever constructor is
     * used.
     */
    public final byte variant;
    public final MutableState leadingActionState;
    public final MutableState secondActionState;
    public final MutableState books;
    public final MutableState selectedIds;
    public final CoroutineScope scope;
    public final MangaDao dao;
    public final Context context;
    public final MutableState selectionMode;
    public final MutableState mergeState;
    public final MutableState groupedActionState;
    public final MutableState groupedActionExtraState;
    public final MutableState trailingActionState;

    /**
     * Builds the button-row variant. Its parameter order differs from the variant 1 constructor,
     * and that order is how the two are told apart.
     */
    public BookMergeScreen(MutableState leadingActionState, MutableState secondActionState, CoroutineScope scope, MangaDao dao, Context context, MutableState books, MutableState selectedIds, MutableState selectionMode, MutableState mergeState, MutableState groupedActionState, MutableState groupedActionExtraState, MutableState trailingActionState) {
        this.variant = 0;
        this.leadingActionState = leadingActionState;
        this.secondActionState = secondActionState;
        this.scope = scope;
        this.dao = dao;
        this.context = context;
        this.books = books;
        this.selectedIds = selectedIds;
        this.selectionMode = selectionMode;
        this.mergeState = mergeState;
        this.groupedActionState = groupedActionState;
        this.groupedActionExtraState = groupedActionExtraState;
        this.trailingActionState = trailingActionState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    Composer composerScope = (Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(shouldRun, forceFlag)) {
                        // A full-width row with 8 dp padding; children start at the start edge and
                        // are centred vertically.
                        Modifier rowModifier = PaddingModifier.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 8.0F);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeUpdater.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // Created on the first pass only; later passes hand the same action object
                        // to the button.
                        Object leadingAction = composer.rememberedValue();
                        Object empty = ComposerSentinels.EMPTY;
                        if (leadingAction == empty) {
                            leadingAction = new StateAction(this.leadingActionState, (byte) 9);
                            composer.updateRememberedValue(leadingAction);
                        }
                        ButtonKt.TextButton((Function0) leadingAction, null, false, null, null, null, null, null, null, (Function3) ButtonComposables.leadingActionContent, composer, 805306374, 510);
                        Object secondAction = composer.rememberedValue();
                        if (secondAction == empty) {
                            secondAction = new StateAction(this.secondActionState, (byte) 10);
                            composer.updateRememberedValue(secondAction);
                        }
                        ButtonKt.TextButton((Function0) secondAction, null, false, null, null, null, null, null, null, (Function3) ButtonComposables.secondActionContent, composer, 805306374, 510);
                        // Everything up to the matching endReplaceGroup is recomputed on each pass
                        // from the current book list and selection.
                        composer.startReplaceGroup(1944407080);
                        Iterable value = (List) books.getValue();
                        // A null book list counts as empty, so nothing is selected and the merge
                        // button is disabled.
                        Iterable iterable = value == null ? CollectionsKt.emptyList() : value;
                        // Books of the list whose id is currently selected
                        ArrayList selected = new ArrayList<>();
                        Iterator iterator = iterable.iterator();
                        MutableState selectedIds;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            selectedIds = this.selectedIds;
                            if (!hasNext) {
                                break;
                            }
                            Object element = iterator.next();
                            Book book = (Book) element;
                            // Keeps list order. An id in the set that matches no listed book is
                            // ignored, and a book is added once for each time it appears in the
                            // list.
                            if (((Set) selectedIds.getValue()).contains(book.getId())) {
                                selected.add(element);
                            }
                        }
                        int mergedCount;
                        if (selected.isEmpty()) {
                            mergedCount = 0;
                        } else {
                            mergedCount = 0;
                            for (Book book : (ArrayList<Book>) selected) {
                                // Counts selected books whose source is merged. The overflow check
                                // can fire only past Int.MAX_VALUE matches.
                                if (Intrinsics.areEqual(book.getSource(), "merged") && ++mergedCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        int plainCount = selected.size() - mergedCount;
                        boolean canUnmerge;
                        // One merged book alone gives canUnmerge. Two plain books give canMerge.
                        // One merged plus one plain also gives canMerge, because canUnmerge needs
                        // plainCount 0. A single plain book gives neither, and the button is
                        // disabled.
                        if (mergedCount == 1 && plainCount == 0) {
                            canUnmerge = true;
                        } else {
                            canUnmerge = false;
                        }
                        boolean canMerge;
                        if (!canUnmerge && selected.size() >= 2) {
                            canMerge = true;
                        } else {
                            canMerge = false;
                        }
                        // The first string is used when unmerging is possible. Otherwise the
                        // second is used, including when neither action applies and the button is
                        // shown disabled.
                        String label = canUnmerge ? "\u89e3\u6563" : "\u5408\u5e76";
                        boolean enabled;
                        if (!canUnmerge && !canMerge) {
                            enabled = false;
                        } else {
                            enabled = true;
                        }
                        // The merge action is rebuilt whenever a value it captures may differ:
                        // either flag, the selected list, the scope, the dao or the context.
                        boolean changedSelection = composer.changed(canUnmerge) | composer.changedInstance(selected);
                        CoroutineScope scope = this.scope;
                        boolean changedScope = changedSelection | composer.changedInstance(scope);
                        MangaDao dao = this.dao;
                        boolean changedDao = changedScope | composer.changedInstance(dao);
                        Context context = this.context;
                        boolean changedAny = changedDao | composer.changedInstance(context) | composer.changed(canMerge);
                        Object mergeAction = composer.rememberedValue();
                        if (changedAny || mergeAction == empty) {
                            mergeAction = new MergeAction(canUnmerge, selected, scope, canMerge, dao, context, selectionMode, selectedIds, this.mergeState);
                            composer.updateRememberedValue(mergeAction);
                        }
                        // The same enabled flag goes to the button and to its label lambda.
                        ButtonKt.TextButton((Function0) mergeAction, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1077839884, true, new MergeButtonLabel(label, enabled), composer, 54), composer, 805306368,
                                506);
                        // endReplaceGroup closes the replace group, while endNode below closes
                        // the row node opened by startReusableNode.
                        composer.endReplaceGroup();
                        Object groupedAction = composer.rememberedValue();
                        if (groupedAction == empty) {
                            // Built once and never rebuilt. It holds the selected-id and grouped
                            // state objects themselves, not their current values.
                            groupedAction = new TripleStateAction(selectedIds, groupedActionState, groupedActionExtraState, (byte) 2);
                            composer.updateRememberedValue(groupedAction);
                        }
                        ButtonKt.TextButton((Function0) groupedAction, null, false, null, null, null, null, null, null, (Function3) ButtonComposables.groupedActionContent, composer, 805306374, 510);
                        Object trailingAction = composer.rememberedValue();
                        if (trailingAction == empty) {
                            trailingAction = new StateAction(this.trailingActionState, (byte) 12);
                            composer.updateRememberedValue(trailingAction);
                        }
                        ButtonKt.TextButton((Function0) trailingAction, null, false, null, null, null, null, null, null, (Function3) ButtonComposables.trailingActionContent, composer, 805306374, 510);
                        composer.endNode();
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    Composer composerScope = (Composer) p0;
                    int changed = (Integer) p1;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = 1 & changed;
                    Composer composer = composerScope;
                    if (composer.shouldExecute(shouldRun, forceFlag)) {
                        // In this variant the fields carry other roles: leadingActionState is the
                        // selection-mode flag and secondActionState the selected-id set.
                        MutableState selectionMode = this.leadingActionState;
                        if ((Boolean) selectionMode.getValue()) {
                            MutableState selectedIds = this.secondActionState;
                            // An empty set hides the bar even in selection mode, so at least one
                            // id must be selected.
                            if (!((Collection) (Set) selectedIds.getValue()).isEmpty()) {
                                composer.startReplaceGroup(621968188);
                                // The inner row is built with the fields shifted. books becomes
                                // its leading action state, selectedIds its second action state
                                // and selectionMode its book list, while the local mode and id
                                // states fill its selectionMode and selectedIds. A new instance is
                                // made on each pass and given to rememberComposableLambda under a
                                // fixed key.
                                SurfaceWrapperKt.SurfaceWrapper(null, null, ColorSchemeRoles.surfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, 0.0F, 0.0F, null,
                                        ComposableLambdaKt.rememberComposableLambda(1122841573, true,
                                        new BookMergeScreen(books, this.selectedIds, this.scope, this.dao, this.context, this.selectionMode, selectedIds, selectionMode, this.mergeState, groupedActionState, groupedActionExtraState, this.trailingActionState), composer, 54),
                                        123, composer, 0);
                                composer.endReplaceGroup();
                                return unit;
                            }
                        }
                        // When either gate is closed, an empty group with its own key takes the
                        // surface's place.
                        composer.startReplaceGroup(2103586547);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * The variant 1 constructor. The default branch of invoke shows which field holds which state.
     */
    public BookMergeScreen(MutableState leadingActionState, MutableState secondActionState, MutableState books, MutableState selectedIds, CoroutineScope scope, MangaDao dao, Context context, MutableState selectionMode, MutableState mergeState, MutableState groupedActionState, MutableState groupedActionExtraState, MutableState trailingActionState) {
        this.variant = 1;
        this.leadingActionState = leadingActionState;
        this.secondActionState = secondActionState;
        this.books = books;
        this.selectedIds = selectedIds;
        this.scope = scope;
        this.dao = dao;
        this.context = context;
        this.selectionMode = selectionMode;
        this.mergeState = mergeState;
        this.groupedActionState = groupedActionState;
        this.groupedActionExtraState = groupedActionExtraState;
        this.trailingActionState = trailingActionState;
    }
}
