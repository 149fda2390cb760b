/*
 * Packs six captured values and a variant byte into one two-argument callable, and invoke runs the
 * body that the byte selects. Variant 0 forwards both arguments and all six values to a
 * drag-gesture routine. The other variants treat the first argument as a Composer and the second
 * as an Integer of change flags, and compose a sheet, a dialog, a list item or a tag list. Each
 * variant reads the six fields by position with fixed casts, so the constructor used must put
 * values in the slots that variant expects; a mismatch fails with ClassCastException when invoke
 * runs, not at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;

import com.dorvatix.data.Folder;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;

import eu.belrabex.pagecurl.page.DragCommonGestureKt;
import eu.belrabex.pagecurl.page.NewEdgeCreator;

import java.util.ArrayList;

public final class ComposeLambda3 implements SuspendFunction2 {
    /**
     * Picks the branch in invoke: 0 to 4 each have their own case, and any other value, including
     * the 5 set by the first constructor, runs the default case.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Fixes the variant at 5, which reaches the default case; the dao goes to first, the tag to
     * second and the scope to third, the exact slots the default case reads.
     */
    public ComposeLambda3(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MangaDao mangaDao, TagWithCount tagWithCount) {
        this.variant = 5;
        this.third = coroutineScope;
        this.first = mangaDao;
        this.second = tagWithCount;
        this.fourth = mutableState;
        this.fifth = mutableState2;
        this.sixth = mutableState3;
    }

    /**
     * Puts the scope in third and the dao in second whatever the variant; variants 1 and 4 read
     * their scope and dao from exactly these slots, with obj, obj2 and obj3 landing in first,
     * fourth and fifth.
     */
    public ComposeLambda3(Object obj, CoroutineScope coroutineScope, MangaDao mangaDao, Object obj2, Object obj3, MutableState mutableState, byte b) {
        this.variant = b;
        this.first = obj;
        this.third = coroutineScope;
        this.second = mangaDao;
        this.fourth = obj2;
        this.fifth = obj3;
        this.sixth = mutableState;
    }

    /**
     * Stores the six values in argument order with no reordering, so the nth argument lands in the
     * nth slot that invoke reads.
     */
    public ComposeLambda3(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.variant = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Returns the drag routine's own result rather than Unit; obj and obj2 are cast to
                // DragEvent and Offset.
                return DragCommonGestureKt.a((ChangeStore) this.first, (VelocityTrackerHolder) this.second, (CoroutineScope) this.third, (LongRef) this.fourth, (ChapterSource) this.fifth, (NewEdgeCreator) this.sixth, (DragEvent) obj, (Offset) obj2);
            case 1: {
                MutableState mutableState4 = (MutableState) this.first;
                CoroutineScope coroutineScope2 = (CoroutineScope) this.third;
                MangaDao mangaDao2 = (MangaDao) this.second;
                Folder folder = (Folder) this.fourth;
                Context context = (Context) this.fifth;
                MutableState mutableState5 = (MutableState) this.sixth;
                Composer2 composer2 = (Composer2) obj;
                int intValue = ((Integer) obj2).intValue();
                // z2 is false only when the low two flag bits are exactly 2; e.g. flags 6 gives 6
                // & 3 = 2, so false, while flags 7 gives 3, so true. Both values go to
                // shouldExecute, which decides between running the body and skipping to the group
                // end.
                boolean z2 = (intValue & 3) != 2;
                int i2 = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(z2, i2)) {
                    // Uses | rather than || so every check runs: each call reads and updates its
                    // own remembered slot, and stopping early would shift the slots read after it.
                    // mutableState4 is compared with changed, the rest with changedInstance by
                    // identity; the sixth field is not a key, so a new state object there alone
                    // keeps the old action.
                    boolean changed = composerImpl.changed(mutableState4) | composerImpl.changedInstance(coroutineScope2) | composerImpl.changedInstance(mangaDao2) | composerImpl.changedInstance(folder) | composerImpl.changedInstance(context);
                    Object action = composerImpl.rememberedValue();
                    // Builds the ViewModeToggle only on first composition, when the slot still
                    // holds Composer.Empty, or when a key changed, and stores it so later
                    // recompositions reuse the same instance.
                    if (changed || action == Composer.Empty) {
                        action = new ViewModeToggle(coroutineScope2, mutableState4, context, mangaDao2, folder, mutableState5);
                        composerImpl.updateRememberedValue(action);
                    }
                    // The remembered action is the sheet's first argument; the remaining arguments
                    // are constants passed through unchanged.
                    EmptyArrays.showSheet((Action) action, null, false, null, null, null, ColorUtils.defaultColors, composerImpl, 805306368, 510);
                } else {
                    // Skipping leaves the earlier composed content in place and still returns
                    // Unit.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Action action2 = (Action) this.first;
                MutableState mutableState6 = (MutableState) this.second;
                MutableState mutableState7 = (MutableState) this.third;
                MutableState mutableState8 = (MutableState) this.fourth;
                MutableState mutableState9 = (MutableState) this.fifth;
                MutableState mutableState10 = (MutableState) this.sixth;
                Composer2 composer22 = (Composer2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i4 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer22;
                if (composerImpl2.shouldExecute(z3, i4)) {
                    // Only action2 is a key; the five MutableState fields are captured when the
                    // handler is first built and are not checked again, so replacing one of them
                    // without changing action2 keeps the old handler.
                    boolean changed = composerImpl2.changed(action2);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == Composer.Empty) {
                        // The trailing byte 1 selects a variant inside BackPressHandler and is
                        // fixed here.
                        rememberedValue = new BackPressHandler(action2, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, (byte) 1);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Objects2.showDialog((Action) rememberedValue, null, false, null, Collections2.emptyList, composerImpl2, 196608, 30);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Action action3 = (Action) this.first;
                MangaDao mangaDao3 = (MangaDao) this.second;
                StateHolder stateHolder = (StateHolder) this.third;
                MutableState mutableState11 = (MutableState) this.fourth;
                MutableState mutableState12 = (MutableState) this.fifth;
                MutableState mutableState13 = (MutableState) this.sixth;
                Composer2 composer23 = (Composer2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                Composer composerImpl3 = (Composer) composer23;
                if (composerImpl3.shouldExecute(z4, intValue3 & 1)) {
                    // Builds a list item whose two content slots are composable lambdas made with
                    // fixed group keys: one wraps a ComposeLambda of variant 10 over action3, the
                    // other a settings lambda over the dao, the state holder and three states.
                    // Nothing is remembered directly in this branch.
                    MainActivity.ListItem(BackgroundModifiers.defaultKey, null, Objects2.composableLambda(-198206951, new ComposeLambda(action3, (byte) 10), composerImpl3), Objects2.composableLambda(215523970, new ScanSettingsLambda(mangaDao3, stateHolder, mutableState11, mutableState12, mutableState13), composerImpl3), 0.0f, null, null, composerImpl3, 3462, 242);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ArrayList list = (ArrayList) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                MangaDao mangaDao = (MangaDao) this.second;
                Callback callback = (Callback) this.fourth;
                MutableState mutableState14 = (MutableState) this.fifth;
                MutableState mutableState15 = (MutableState) this.sixth;
                Composer2 composer24 = (Composer2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                boolean z5 = (intValue4 & 3) != 2;
                int i5 = intValue4 & 1;
                Composer composerImpl4 = (Composer) composer24;
                if (composerImpl4.shouldExecute(z5, i5)) {
                    DpValue maxHeight = new DpValue(400.0f);
                    // E.g. a screen height of 320 makes 400 compare greater, so the limit becomes
                    // 320; a height of 900 keeps 400.
                    float screenHeight = MainActivityKt.screenHeightForDialog(composerImpl4);
                    DpValue screenHeightDp = new DpValue(screenHeight);
                    // the smaller of 400 and the screen height
                    float heightLimit = (maxHeight.compareTo(screenHeightDp) > 0 ? screenHeightDp : maxHeight).value;
                    Modifier.Companion colorPalette = Modifier.Companion;
                    // The height is bounded from 0 up to heightLimit, and the result is then
                    // wrapped by withOrientation with a remembered object and true.
                    Modifier withOrientation = ReaderUtils.withOrientation(SizeModifiers.heightIn(colorPalette, 0.0f, heightLimit, 1), ReaderUtils.rememberMutableObject(composerImpl4), true);
                    MeasurePolicy rememberBox = Icons.rememberBox(Alignment3.Center, DimensionKeys.Start, composerImpl4, 0);
                    // The composite key hash, current locals and materialized modifier are read
                    // before the node starts, so they describe this position in the tree.
                    int currentCompositeKeyHash = Long.hashCode(composerImpl4.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composerImpl4.getCurrentCompositionLocalMap();
                    Modifier materialized = BackgroundModifiers.materialize(composerImpl4, withOrientation);
                    Layout2 layout2 = ComposeKeys.Constructor;
                    // Node order: startReusableNode, then createNode on first insertion or useNode
                    // to reuse the existing node; the Updater.set calls must come next so the
                    // measure policy, locals, key hash and modifier reach that node, and the final
                    // endGroup(true) closes it.
                    composerImpl4.startReusableNode();
                    if (composerImpl4.getInserting()) {
                        composerImpl4.createNode(layout2);
                    } else {
                        composerImpl4.useNode();
                    }
                    Updater.set(composerImpl4, ComposeKeys.SetMeasurePolicy, rememberBox);
                    Updater.set(composerImpl4, ComposeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap);
                    Key key = ComposeKeys.compositeKey;
                    // The key hash is written when inserting, or when the remembered value differs
                    // from the current hash, so an unchanged hash is not written again.
                    if (composerImpl4.getInserting() || !Objects2.equal(composerImpl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                        GroupUpdater.setCompositeKeyHash(currentCompositeKeyHash, composerImpl4, currentCompositeKeyHash, key);
                    }
                    Updater.set(composerImpl4, ComposeKeys.SetModifier, materialized);
                    // Each branch opens a replaceable group with its own key, so switching between
                    // empty and non-empty replaces the group content instead of reusing it; the
                    // shared endGroup(false) after the if closes whichever group was opened.
                    if (list.isEmpty()) {
                        composerImpl4.startReplaceableGroup(-112953311);
                        String str = "没有其他标签可作为目标";
                        // The fixed message appears only when the list is empty; the non-empty
                        // branch opens a group with nothing in it.
                        ReaderToast.show(str, null, 0L, CachedDatabaseHolder.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 3078, 0, 131062);
                    } else {
                        composerImpl4.startReplaceableGroup(793450214);
                    }
                    composerImpl4.endGroup(false);
                    // One group wraps the whole loop so the number of rows can change between
                    // recompositions.
                    composerImpl4.startReplaceableGroup(-112950398);
                    // The raw ArrayList is iterated as TagWithCount; any other element type fails
                    // with ClassCastException here.
                    for (TagWithCount tagWithCount2 : (ArrayList<TagWithCount>) list) {
                        Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(colorPalette, 1.0f);
                        // The remember calls run once per row in list order, so each row's action
                        // sits in its own slot. The keys are the scope, the dao and the tag by
                        // identity, and the callback by equality; a change to any of them rebuilds
                        // that row's action.
                        boolean changed = composerImpl4.changedInstance(coroutineScope) | composerImpl4.changedInstance(mangaDao) | composerImpl4.changedInstance(tagWithCount2) | composerImpl4.changed(callback);
                        Object obj4 = composerImpl4.rememberedValue();
                        if (changed || obj4 == Composer.Empty) {
                            // This SelectTagAction uses the seven-argument form with variant byte
                            // 15 and also captures the callback, unlike the six-argument form in
                            // the default case.
                            SelectTagAction selectTagAction = new SelectTagAction(coroutineScope, mutableState14, mutableState15, mangaDao, tagWithCount2, callback, (byte) 15);
                            composerImpl4.updateRememberedValue(selectTagAction);
                            obj4 = selectTagAction;
                        }
                        Modifier padding = Defaults.padding(BackgroundModifiers.clickable(fillMaxWidth, false, null, (Action) obj4, 15), 0.0f, 10.0f, 1);
                        Typography typography = DimensionKeys.Body;
                        Icon rememberStyle = IconFactory.rememberStyle(Alignment3.TopOrStart, typography, composerImpl4, 48);
                        int currentCompositeKeyHash2 = Long.hashCode(composerImpl4.compoundKeyHash);
                        CompositionLocalMap currentCompositionLocalMap2 = composerImpl4.getCurrentCompositionLocalMap();
                        Modifier materialized2 = BackgroundModifiers.materialize(composerImpl4, padding);
                        Layout2 layout22 = ComposeKeys.Constructor;
                        // Same node order as the outer box: one reusable node per row, closed by
                        // endGroup(true) at the end of the iteration.
                        composerImpl4.startReusableNode();
                        if (composerImpl4.getInserting()) {
                            composerImpl4.createNode(layout22);
                        } else {
                            composerImpl4.useNode();
                        }
                        Updater.set(composerImpl4, ComposeKeys.SetMeasurePolicy, rememberStyle);
                        Updater.set(composerImpl4, ComposeKeys.SetResolvedCompositionLocals, currentCompositionLocalMap2);
                        Key key2 = ComposeKeys.compositeKey;
                        if (composerImpl4.getInserting() || !Objects2.equal(composerImpl4.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                            GroupUpdater.setCompositeKeyHash(currentCompositeKeyHash2, composerImpl4, currentCompositeKeyHash2, key2);
                        }
                        Updater.set(composerImpl4, ComposeKeys.SetModifier, materialized2);
                        // Row content: a colored label from the tag's name and color, a spacer of
                        // width 10, then the name as text at sp(14).
                        FlowsUtil.ColoredLabel(tagWithCount2.getTag().getName(), tagWithCount2.getTag().getColor(), 16.0f, 0.0f, composerImpl4, 384, 8);
                        UiHelpers.spacer(composerImpl4, SizeModifiers.width(colorPalette, 10.0f));
                        ReaderToast.show(tagWithCount2.getTag().getName(), null, 0L, CachedDatabaseHolder.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 3072, 0, 131062);
                        composerImpl4.endGroup(true);
                    }
                    // Closes the loop group and then the outer box node; this order mirrors the
                    // opens above and must stay matched.
                    composerImpl4.endGroup(false);
                    composerImpl4.endGroup(true);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.third;
                MangaDao mangaDao = (MangaDao) this.first;
                TagWithCount tagWithCount = (TagWithCount) this.second;
                MutableState mutableState = (MutableState) this.fourth;
                MutableState mutableState2 = (MutableState) this.fifth;
                MutableState mutableState3 = (MutableState) this.sixth;
                Composer2 composer25 = (Composer2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                boolean z7 = (intValue5 & 3) != 2;
                int i8 = intValue5 & 1;
                Composer composerImpl5 = (Composer) composer25;
                if (composerImpl5.shouldExecute(z7, i8)) {
                    // The keys are the scope, the dao and the tag by identity; the three
                    // MutableState fields are not keys, so swapping only those keeps the
                    // remembered action.
                    boolean changed = composerImpl5.changedInstance(coroutineScope) | composerImpl5.changedInstance(mangaDao) | composerImpl5.changedInstance(tagWithCount);
                    Object obj3 = composerImpl5.rememberedValue();
                    if (changed || obj3 == Composer.Empty) {
                        SelectTagAction selectTagAction = new SelectTagAction(coroutineScope, mutableState, mutableState2, mutableState3, mangaDao, tagWithCount);
                        composerImpl5.updateRememberedValue(selectTagAction);
                        obj3 = selectTagAction;
                    }
                    // Same sheet call as variant 1 but with BuildersKt2.sheetContent where that
                    // one passes ColorUtils.defaultColors.
                    EmptyArrays.showSheet((Action) obj3, null, false, null, null, null, BuildersKt2.sheetContent, composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
