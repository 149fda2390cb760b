package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.dorvatix.data.Book;
import com.dorvatix.data.Bookshelf;
import com.dorvatix.data.MangaDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One class carries fourteen different composable or comparator bodies; branch picks which one
 * invoke runs, and the four Object fields hold its captured values, whose meaning differs per
 * branch.
 */
public final class ShelfLambdaBlock implements ComposeInvoker {
    public final byte branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShelfLambdaBlock(MutableState first, Function0 second, Book fourth, Function1 third) {
        this.branch = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    public ShelfLambdaBlock(String first, String second, Function0 fourth, Function1 third, int index) {
        this.branch = 3;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * The second and third arguments land in the third and second fields respectively, so callers
     * must pass them in that swapped order for the branch's casts to succeed.
     */
    public ShelfLambdaBlock(Function0 first, Object second, Object third, Object fourth, int index, byte branch) {
        this.branch = branch;
        this.first = first;
        this.third = second;
        this.second = third;
        this.fourth = fourth;
    }

    public ShelfLambdaBlock(Object first, Object second, Function1 third, Function0 fourth, int index, byte branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The second argument lands in fourth and the fourth in second; the casts in invoke depend on
     * this crossing.
     */
    public ShelfLambdaBlock(Object first, MutableState second, Object third, Object fourth, byte branch) {
        this.branch = branch;
        this.first = first;
        this.third = third;
        this.second = fourth;
        this.fourth = second;
    }

    /**
     * Branch 0 is a comparator: third tests whether an entry counts as a folder, second yields its
     * name key, and fourth maps that key to a numeric rank.
     */
    public ShelfLambdaBlock(GroupSortConfig first, Function1 third, HashMap fourth, Function1 second) {
        this.branch = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte branchIndex = this.branch;
        // The sentinel is compared against cached values to tell whether a cache slot has been
        // filled yet.
        WebDavTransfer webDavTransfer = ComposerSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Object firstValue = this.first;
        switch (branchIndex) {
            case 0:
                GroupSortConfig groupSortConfig = (GroupSortConfig) firstValue;
                Function1 function1 = (Function1) thirdValue;
                HashMap hashMap = (HashMap) fourthValue;
                Function1 function12 = (Function1) secondValue;
                // Folders sort ahead of other entries when enabled
                if (groupSortConfig.folderFirst) {
                    boolean booleanValue = ((Boolean) function1.invoke(p1)).booleanValue();
                    boolean booleanValue2 = ((Boolean) function1.invoke(p2)).booleanValue();
                    if (booleanValue && !booleanValue2) {
                        return Integer.valueOf(-1);
                    } else if (!booleanValue && booleanValue2) {
                        return Integer.valueOf(1);
                    }
                }
                // Every key produced by the name function must be present in the map, since a
                // missing key yields null and the Number cast then fails.
                Object firstRank = hashMap.get(function12.invoke(p1));
                int intValue = ((Number) firstRank).intValue();
                Object secondRank = hashMap.get(function12.invoke(p2));
                int intValue2 = ((Number) secondRank).intValue();
                if (intValue != intValue2) {
                    // The difference is negative when the first entry ranks lower. With ranks 2
                    // and 5 the result is -3, so the first entry sorts ahead.
                    return Integer.valueOf(intValue - intValue2);
                }
                String str = (String) function12.invoke(p1);
                String str2 = (String) function12.invoke(p2);
                // Equal ranks fall back to a name comparison, giving a stable order among entries
                // of the same rank.
                return Integer.valueOf(Key2.compareNames(str, str2));
            case 1:
                KeyMapping keyMapping = (KeyMapping) firstValue;
                Function0 actionCallback = (Function0) secondValue;
                Function1 function13 = (Function1) thirdValue;
                Function0 actionCallback2 = (Function0) fourthValue;
                Composer composerScope = (Composer) p1;
                ((Integer) p2).getClass();
                FlowBuilders.keyMappingItem(keyMapping, actionCallback, function13, actionCallback2, composerScope, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 2:
                MutableState mutableState = (MutableState) firstValue;
                Function0 actionCallback3 = (Function0) secondValue;
                Book book = (Book) fourthValue;
                Function1 function14 = (Function1) thirdValue;
                Composer composerScope2 = (Composer) p1;
                int intValue3 = ((Integer) p2).intValue();
                // The low two bits equal to 2 mean the parameters are unchanged, so composing may
                // be skipped; any other pattern forces the body to run.
                boolean mustRun2 = (intValue3 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composerScope2;
                if (composerImpl.shouldCompose(intValue3 & 1, mustRun2)) {
                    Nodes.topBar(ObjectsUtil.composableLambda(-371639177, new ContentLambda4(mutableState, (byte) 15), composerImpl), null, ObjectsUtil.composableLambda(-445223755, new CallbackLambdaBlock(actionCallback3, (byte) 20), composerImpl), ObjectsUtil.composableLambda(-2016936404, new ComposeLambdaBlock(book, function14, (byte) 3), composerImpl), 0.0f, null, null, composerImpl, 3462, 242);
                } else {
                    // When nothing changed, the previous output for this group is reused as it
                    // stands.
                    composerImpl.skipGroup();
                }
                return unit;
            case 3:
                String str3 = (String) firstValue;
                String str4 = (String) secondValue;
                Function0 actionCallback4 = (Function0) fourthValue;
                Function1 function15 = (Function1) thirdValue;
                Composer composerScope3 = (Composer) p1;
                ((Integer) p2).getClass();
                UiHelpers.infoItem(str3, str4, actionCallback4, function15, composerScope3, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 4:
                Function0 actionCallback5 = (Function0) firstValue;
                Modifier2 modifier2 = (Modifier2) thirdValue;
                ItemSource itemSource = (ItemSource) secondValue;
                ItemLayout itemLayout = (ItemLayout) fourthValue;
                Composer composerScope4 = (Composer) p1;
                ((Integer) p2).getClass();
                PainterKt.listItem(actionCallback5, modifier2, itemSource, itemLayout, composerScope4, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                CoroutineScope coroutineContextOwner = (CoroutineScope) firstValue;
                Book book2 = (Book) thirdValue;
                Context context = (Context) secondValue;
                MutableState mutableState2 = (MutableState) fourthValue;
                Composer composerScope5 = (Composer) p1;
                int flags5 = (Integer) p2;
                boolean mustRun5 = (flags5 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope5;
                if (composerImpl2.shouldCompose(flags5 & 1, mustRun5)) {
                    // All three values are OR-ed with a non-short-circuit operator so that each
                    // change check runs and records its slot on every pass.
                    boolean changed5 = composerImpl2.changedInstance(coroutineContextOwner) | composerImpl2.changed(book2) | composerImpl2.changedInstance(context);
                    Object action5 = composerImpl2.cachedValue();
                    // The action is rebuilt only when an input changed or the slot is still empty,
                    // so the same callback instance survives recompositions.
                    if (changed5 || action5 == webDavTransfer) {
                        action5 = new ActionLambdaBlock(coroutineContextOwner, book2, context, mutableState2, (byte) 6);
                        composerImpl2.updateCachedValue(action5);
                    }
                    ChannelFactory.textButton((Function0) action5, null, false, null, null, null, ChannelFactory.bookButtonText, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipGroup();
                }
                return unit;
            case 6:
                ArrayList list = (ArrayList) firstValue;
                MutableState mutableState3 = (MutableState) thirdValue;
                MutableState mutableState4 = (MutableState) secondValue;
                MutableState mutableState5 = (MutableState) fourthValue;
                Composer composerScope6 = (Composer) p1;
                int intValue4 = ((Integer) p2).intValue();
                boolean mustRun6 = (intValue4 & 3) != 2;
                int flagBit6 = intValue4 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composerScope6;
                if (composerImpl3.shouldCompose(flagBit6, mustRun6)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier2 columnModifier = ReaderUtils.verticalScroll(PaddingModifier.fillWidth(modifierCompanion, 1.0f), ReaderUtils.rememberScroll(composerImpl3), true);
                    // The column stacks its children with 4-unit spacing and aligns them to the
                    // start.
                    StateValue columnPolicy = StateValueFactory.columnPolicy(new SpacedArrangement(4.0f, true, new ArrangementAlignment((byte) 6)), Key2.alignStart, composerImpl3, 6);
                    int keyHash = Long.hashCode(composerImpl3.keyHash);
                    ComposeState2 locals = composerImpl3.currentLocals();
                    Modifier2 materialized = ApkFiles.materialize(composerImpl3, columnModifier);
                    PreferenceDefaults.companion.getClass();
                    SettingsPreference settingsPreference = PreferenceKeys.nodeFactory;
                    composerImpl3.startNode();
                    // On first composition the layout node is created; later passes reuse the
                    // existing one so that its state is kept.
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(settingsPreference);
                    } else {
                        composerImpl3.useNode();
                    }
                    StateWriter.update(composerImpl3, PreferenceKeys.setMeasurePolicy, columnPolicy);
                    StateWriter.update(composerImpl3, PreferenceKeys.setLocals, locals);
                    ComposeKey composeKey = PreferenceKeys.setKeyHash;
                    // The key hash is written only when inserting or when it differs from the
                    // cached value, which avoids redundant node updates.
                    if (composerImpl3.inserting || !ObjectsUtil.isEqual(composerImpl3.cachedValue(), keyHash)) {
                        NodeUpdates.applyKeyHash(keyHash, composerImpl3, keyHash, composeKey);
                    }
                    StateWriter.update(composerImpl3, PreferenceKeys.setModifier, materialized);
                    long headerSize = TextUnits.sp(13);
                    ActionButton.text("已有书架", null, ((TextStyle) composerImpl3.consume(LocalTextSize.colors)).accentColor, headerSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3078, 0, 131058);
                    // This group wraps the loop, so changing the number of shelves changes only
                    // the contents of this group.
                    composerImpl3.startGroup(-702751433);
                    // One selectable row with a radio button per existing shelf
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Bookshelf bookshelf = (Bookshelf) it.next();
                        Modifier2 rowModifier = PaddingModifier.fillWidth(modifierCompanion, 1.0f);
                        // Row click and radio click each cache their own lambda, keyed on the
                        // shelf, so a different shelf in the same position gets fresh callbacks.
                        boolean shelfChanged = composerImpl3.changed(bookshelf);
                        Object selectAction = composerImpl3.cachedValue();
                        if (shelfChanged || selectAction == webDavTransfer) {
                            // The row click and the radio button use the same lambda class with
                            // different modes, 0 and 1.
                            selectAction = new ShelfSelectLambda(bookshelf, mutableState3, mutableState4, (byte) 0);
                            composerImpl3.updateCachedValue(selectAction);
                        }
                        Modifier2 paddedRow = IconBuilder.paddingSymmetric(ApkFiles.clickable(rowModifier, false, null, (Function0) selectAction, 15), 0.0f, 4.0f, 1);
                        VerticalAlignment alignment = Key2.alignCenterVertically;
                        Painter rowPolicy = IconFactory.rowPolicy(ColorTokens.start, alignment, composerImpl3, 48);
                        int rowKeyHash = Long.hashCode(composerImpl3.keyHash);
                        ComposeState2 rowLocals = composerImpl3.currentLocals();
                        Modifier2 rowMaterialized = ApkFiles.materialize(composerImpl3, paddedRow);
                        PreferenceDefaults.companion.getClass();
                        SettingsPreference settingsPreference2 = PreferenceKeys.nodeFactory;
                        composerImpl3.startNode();
                        if (composerImpl3.inserting) {
                            composerImpl3.createNode(settingsPreference2);
                        } else {
                            composerImpl3.useNode();
                        }
                        StateWriter.update(composerImpl3, PreferenceKeys.setMeasurePolicy, rowPolicy);
                        StateWriter.update(composerImpl3, PreferenceKeys.setLocals, rowLocals);
                        ComposeKey composeKey2 = PreferenceKeys.setKeyHash;
                        if (composerImpl3.inserting || !ObjectsUtil.isEqual(composerImpl3.cachedValue(), rowKeyHash)) {
                            NodeUpdates.applyKeyHash(rowKeyHash, composerImpl3, rowKeyHash, composeKey2);
                        }
                        StateWriter.update(composerImpl3, PreferenceKeys.setModifier, rowMaterialized);
                        Long selectedId = (Long) mutableState3.getValue();
                        long id = bookshelf.getId();
                        // A null selection in the state means no shelf is selected, so no radio
                        // button is checked.
                        boolean selected = selectedId != null && selectedId.longValue() == id;
                        boolean shelfChanged2 = composerImpl3.changed(bookshelf);
                        Object radioAction = composerImpl3.cachedValue();
                        if (shelfChanged2 || radioAction == webDavTransfer) {
                            radioAction = new ShelfSelectLambda(bookshelf, mutableState3, mutableState4, (byte) 1);
                            composerImpl3.updateCachedValue(radioAction);
                        }
                        UiHelpers.radioButton(selected, (Function0) radioAction, null, false, null, composerImpl3, 0);
                        UiHelpers.spacer(composerImpl3, PaddingModifier.width(modifierCompanion, 8.0f));
                        ActionButton.text(bookshelf.getName(), null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131062);
                        // Each row's node is closed before the next iteration opens the next one;
                        // the start and end calls must stay balanced.
                        composerImpl3.endGroup(true);
                    }
                    BookmarkAdder.endGroupWithSpacer(composerImpl3, false, modifierCompanion, 8.0f, composerImpl3);
                    long t2 = TextUnits.sp(13);
                    LocalKey localColors = LocalTextSize.colors;
                    ActionButton.text("新建书架", null, ((TextStyle) composerImpl3.consume(localColors)).accentColor, t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3078, 0, 131058);
                    String str7 = (String) mutableState5.getValue();
                    Modifier2 modifier3 = PaddingModifier.fillWidth(modifierCompanion, 1.0f);
                    Object nameChange = composerImpl3.cachedValue();
                    // The change handler captures only state holders, whose identity is stable, so
                    // it is built once and never rebuilt.
                    if (nameChange == webDavTransfer) {
                        nameChange = new ShelfNameLambda(mutableState5, mutableState3, mutableState4, (byte) 1);
                        composerImpl3.updateCachedValue(nameChange);
                    }
                    TextFields.outlinedField(str7, (Function1) nameChange, modifier3, false, false, null, ApkFiles.nameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composerImpl3, 1573296, 12582912, 8257464);
                    // Error message under the name field, if any
                    String str8 = (String) mutableState4.getValue();
                    // Both branches open a group with a distinct key, so showing or hiding the
                    // error message does not shift the slots that follow it.
                    if (str8 == null) {
                        composerImpl3.startGroup(-309410483);
                        composerImpl3.endGroup(false);
                    } else {
                        composerImpl3.startGroup(-309410482);
                        long j5 = ((TextStyle) composerImpl3.consume(localColors)).errorColor;
                        long t3 = TextUnits.sp(12);
                        ActionButton.text(str8, IconBuilder.paddingEach(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13), j5, t3, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3120, 0, 131056);
                        composerImpl3.endGroup(false);
                    }
                    // This closes the column node opened before the header text.
                    composerImpl3.endGroup(true);
                } else {
                    composerImpl3.skipGroup();
                }
                return unit;
            case 7:
                List list2 = (List) firstValue;
                Set set = (Set) secondValue;
                Function1 function16 = (Function1) thirdValue;
                Function0 actionCallback6 = (Function0) fourthValue;
                Composer composerScope7 = (Composer) p1;
                ((Integer) p2).getClass();
                ElevationKt.selectionList(list2, set, function16, actionCallback6, composerScope7, RecomposeScopeImplKt.updateChangedFlags(3073));
                return unit;
            case 8:
                ComposeInvoker composeInvoker = (ComposeInvoker) firstValue;
                Event2 event2 = (Event2) thirdValue;
                MutableState mutableState6 = (MutableState) secondValue;
                MutableState mutableState7 = (MutableState) fourthValue;
                Composer composerScope8 = (Composer) p1;
                int flags8 = (Integer) p2;
                boolean mustRun8 = (flags8 & 3) != 2;
                int flagBit8 = flags8 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) composerScope8;
                if (composerImpl4.shouldCompose(flagBit8, mustRun8)) {
                    // Here changed is used for the invoker instead of changedInstance; the check
                    // kind must match the one the callee expects for that parameter.
                    boolean changed8 = composerImpl4.changed(composeInvoker) | composerImpl4.changedInstance(event2);
                    Object action8 = composerImpl4.cachedValue();
                    if (changed8 || action8 == webDavTransfer) {
                        action8 = new ActionLambdaBlock(composeInvoker, event2, mutableState6, mutableState7, (byte) 9);
                        composerImpl4.updateCachedValue(action8);
                    }
                    ChannelFactory.textButton((Function0) action8, null, false, null, null, null, IconBuilder.dialogButtonText, composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.skipGroup();
                }
                return unit;
            case 9:
                Function0 actionCallback7 = (Function0) firstValue;
                Function0 actionCallback8 = (Function0) thirdValue;
                Function0 actionCallback9 = (Function0) secondValue;
                Function0 actionCallback10 = (Function0) fourthValue;
                Composer composerScope9 = (Composer) p1;
                ((Integer) p2).getClass();
                ReaderSettingsScreens.settingsScreen(actionCallback7, actionCallback8, actionCallback9, actionCallback10, composerScope9, RecomposeScopeImplKt.updateChangedFlags(3511));
                return unit;
            case 10:
                CoroutineScope coroutineContextOwner2 = (CoroutineScope) firstValue;
                MangaDao mangaDao = (MangaDao) thirdValue;
                Bookshelf bookshelf2 = (Bookshelf) secondValue;
                MutableState mutableState8 = (MutableState) fourthValue;
                Composer composerScope10 = (Composer) p1;
                int flags10 = (Integer) p2;
                boolean mustRun10 = (flags10 & 3) != 2;
                int flagBit10 = flags10 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composerScope10;
                if (composerImpl5.shouldCompose(flagBit10, mustRun10)) {
                    // The shelf is checked by value, while the coroutine owner and the DAO are
                    // checked by instance.
                    boolean changed10 = composerImpl5.changedInstance(coroutineContextOwner2) | composerImpl5.changedInstance(mangaDao) | composerImpl5.changed(bookshelf2);
                    Object action10 = composerImpl5.cachedValue();
                    if (changed10 || action10 == webDavTransfer) {
                        action10 = new ShelfActionLambda(coroutineContextOwner2, mangaDao, bookshelf2, mutableState8, (byte) 0);
                        composerImpl5.updateCachedValue(action10);
                    }
                    ChannelFactory.textButton((Function0) action10, null, false, null, null, null, BuiltinSerializersKt.shelfButtonText, composerImpl5, 805306368, 510);
                } else {
                    composerImpl5.skipGroup();
                }
                return unit;
            case 11:
                String str10 = (String) firstValue;
                Context context2 = (Context) thirdValue;
                MutableState mutableState9 = (MutableState) secondValue;
                MutableState mutableState10 = (MutableState) fourthValue;
                Composer composerScope11 = (Composer) p1;
                int flags11 = (Integer) p2;
                boolean mustRun11 = (flags11 & 3) != 2;
                int flagBit11 = flags11 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composerScope11;
                if (composerImpl6.shouldCompose(flagBit11, mustRun11)) {
                    boolean changed11 = composerImpl6.changed(str10) | composerImpl6.changedInstance(context2);
                    Object action11 = composerImpl6.cachedValue();
                    if (changed11 || action11 == webDavTransfer) {
                        action11 = new PathActionLambda(str10, context2, mutableState9, mutableState10);
                        composerImpl6.updateCachedValue(action11);
                    }
                    ChannelFactory.textButton((Function0) action11, null, false, null, null, null, AppSettings.pathButtonText, composerImpl6, 805306368, 510);
                } else {
                    composerImpl6.skipGroup();
                }
                return unit;
            case 12:
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) firstValue;
                CoroutineScope coroutineContextOwner3 = (CoroutineScope) thirdValue;
                Context context3 = (Context) secondValue;
                MutableState mutableState11 = (MutableState) fourthValue;
                Composer composerScope12 = (Composer) p1;
                int flags12 = (Integer) p2;
                boolean mustRun12 = (flags12 & 3) != 2;
                int flagBit12 = flags12 & 1;
                ComposerImpl composerImpl7 = (ComposerImpl) composerScope12;
                if (composerImpl7.shouldCompose(flagBit12, mustRun12)) {
                    boolean changed12 = composerImpl7.changedInstance(smbSourceEntity) | composerImpl7.changedInstance(coroutineContextOwner3) | composerImpl7.changedInstance(context3);
                    Object action12 = composerImpl7.cachedValue();
                    if (changed12 || action12 == webDavTransfer) {
                        action12 = new ActionLambdaBlock(smbSourceEntity, coroutineContextOwner3, mutableState11, context3, (byte) 12);
                        composerImpl7.updateCachedValue(action12);
                    }
                    ChannelFactory.textButton((Function0) action12, null, false, null, null, null, Closeables.smbButtonText, composerImpl7, 805306368, 510);
                } else {
                    composerImpl7.skipGroup();
                }
                return unit;
            case 13:
                DownloadState downloadState = (DownloadState) firstValue;
                Function0 actionCallback11 = (Function0) secondValue;
                Function1 function17 = (Function1) thirdValue;
                Function0 actionCallback12 = (Function0) fourthValue;
                Composer composerScope13 = (Composer) p1;
                ((Integer) p2).getClass();
                PainterKt.downloadItem(downloadState, actionCallback11, function17, actionCallback12, composerScope13, RecomposeScopeImplKt.updateChangedFlags(3121));
                return unit;
            // Every branch value not listed above lands here and is treated as a WebDAV source, so
            // an unknown branch fails on the cast.
            default:
                WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) firstValue;
                CoroutineScope coroutineContextOwner4 = (CoroutineScope) thirdValue;
                Context context4 = (Context) secondValue;
                MutableState mutableState12 = (MutableState) fourthValue;
                Composer composerScope14 = (Composer) p1;
                int flagsDefault = (Integer) p2;
                boolean mustRunDefault = (flagsDefault & 3) != 2;
                int flagBitDefault = flagsDefault & 1;
                ComposerImpl composerImpl8 = (ComposerImpl) composerScope14;
                if (composerImpl8.shouldCompose(flagBitDefault, mustRunDefault)) {
                    boolean changedDefault = composerImpl8.changedInstance(webDavSourceEntity) | composerImpl8.changedInstance(coroutineContextOwner4) | composerImpl8.changedInstance(context4);
                    Object actionDefault = composerImpl8.cachedValue();
                    if (changedDefault || actionDefault == webDavTransfer) {
                        actionDefault = new ActionLambdaBlock(webDavSourceEntity, coroutineContextOwner4, mutableState12, context4, (byte) 15);
                        composerImpl8.updateCachedValue(actionDefault);
                    }
                    ChannelFactory.textButton((Function0) actionDefault, null, false, null, null, null, AppSettings.webDavButtonText, composerImpl8, 805306368, 510);
                } else {
                    composerImpl8.skipGroup();
                }
                return unit;
        }
    }
}
