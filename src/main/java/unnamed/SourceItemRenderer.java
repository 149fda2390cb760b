/*
 * Renders the card at a given index of a lazy list of sources, with the element type and card
 * picked by sourceType. 0 means SMB entities drawn through SourceCardUi.Card, and any other value
 * means WebDAV entities drawn through the Material 3 Card. Each card keeps its own library count,
 * seeded to 0 and filled by a ScanLibraryCoroutine launched per source id. The card shows whether
 * that count is above 0 and whether the source's id equals selectedId. All the shared states and
 * the scope are passed on unchanged to SourceCardContent, which builds the card body.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.CardKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;

import java.util.List;
import androidx.compose.foundation.layout.SizeKt;

/**
 * 数据源卡片渲染器（by list index）
 * 根据数据源类型(SMB/WebDAV)渲染对应的卡片
 */
public final class SourceItemRenderer implements Function4 {
    public final List sources;
    public final MutableState selectedId;
    public final CoroutineScope scope;
    public final Context context;
    public final MutableState dialogState;
    public final MutableState expandedState;
    public final MutableState selectedItem;
    public final MutableState editor;
    /**
     * Chooses the branch in invoke and so the element type each list entry is cast to.
     */
    public final byte sourceType;

    public SourceItemRenderer(List sources
            , MutableState selectedId
            , CoroutineScope scope
            , Context context
            , MutableState dialogState
            , MutableState expandedState
            , MutableState selectedItem
            , MutableState editor
            , byte sourceType) {
        this.sourceType = sourceType;
        this.sources = sources;
        this.selectedId = selectedId;
        this.scope = scope;
        this.context = context;
        this.dialogState = dialogState;
        this.expandedState = expandedState;
        this.selectedItem = selectedItem;
        this.editor = editor;
    }

    /**
     * Arguments are the item scope, the list index, the composer and the caller's change bits, in
     * that order.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        byte sourceType = this.sourceType;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion base = Modifier.Companion;
        MutableState selectedIdState = this.selectedId;
        List sources = this.sources;
        // 2 is the "unchanged" marker for the item-scope slot.
        int notChangedBits = 2;
        Object empty = ComposerSentinels.EMPTY;
        switch (sourceType) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) p1;
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int $changed = ((Number) p4).intValue();
                    int $dirty;
                    // When the caller supplied no bits for the scope slot, the composer compares
                    // it itself; otherwise the caller's bits are kept.
                    if (($changed & 6) == 0) {
                        $dirty = $changed | (composer.changed(itemScope) ? 4 : notChangedBits);
                    } else {
                        $dirty = $changed;
                    }
                    // The index slot is likewise compared only if the caller left it undetermined.
                    if (($changed & 0x30) == 0) {
                        $dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // The card is skipped only when both the scope and the index are known
                    // unchanged and no forced recomposition is requested.
                    boolean paramsChanged = ($dirty & 0x93) != 146;
                    int forceFlag = $dirty & 1;
                    Composer it = composer;
                    if (it.shouldExecute(paramsChanged, forceFlag)) {
                        // The index must lie within sources, and this branch requires the element
                        // to be an SmbSourceEntity.
                        SmbSourceEntity entity = (SmbSourceEntity) sources.get(index);
                        it.startReplaceableGroup(-1172142179);
                        Long selected = (Long) selectedIdState.getValue();
                        long id = entity.getId();
                        // Selected when selectedId holds a non-null id equal to this entity's id,
                        // so a null selection marks no card.
                        boolean sharedIsSelected = selected != null && selected.longValue() == id;
                        boolean idChanged = it.changed(entity.getId());
                        Object countValue = it.rememberedValue();
                        // A new id gets a fresh count of 0, so a reused slot never shows another
                        // source's count.
                        if (idChanged || countValue == empty) {
                            countValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                            it.updateRememberedValue(countValue);
                        }
                        MutableState libraryCount = (MutableState) countValue;
                        Long effectKey = entity.getId();
                        // The scan callback is rebuilt whenever the count state or the entity
                        // instance changes. It is the callback passed to the effect below.
                        boolean scanChanged = it.changed(libraryCount) | it.changedInstance(entity);
                        Object scanValue = it.rememberedValue();
                        if (scanChanged || scanValue == empty) {
                            scanValue = new ScanLibraryCoroutine(libraryCount, entity, null, (byte) 22);
                            it.updateRememberedValue(scanValue);
                        }
                        // Keyed on the id alone, so the scan is cancelled and relaunched only when
                        // the id changes. A new entity with the same id leaves the running scan as
                        // it is.
                        EffectsKt.LaunchedEffect(effectKey, (Function2) scanValue, it, 0);
                        // Any count above 0 marks the source as having a library.
                        boolean hasLibrary = ((Number) libraryCount.getValue()).intValue() > 0;
                        Modifier cardModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0F), 16.0F, 6.0F);
                        MutableState editor = this.editor;
                        CoroutineScope scope = this.scope;
                        Context context = this.context;
                        MutableState dialogState = this.dialogState;
                        MutableState selectedId = this.selectedId;
                        MutableState expandedState = this.expandedState;
                        MutableState selectedItem = this.selectedItem;
                        // The content lambda gets kind 0 and the entity's count state, so the card
                        // can read and show that count.
                        SourceCardUi.Card(cardModifier, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(-1353654519, true, new SourceCardContent(entity, sharedIsSelected, scope, context, dialogState, selectedId, expandedState, selectedItem, editor, hasLibrary, libraryCount, (byte) 0), it, 54),
                                it, 196614, 30);
                        it.endReplaceableGroup();
                    } else {
                        it.skipToGroupEnd();
                    }
                    return unit;
                }
            // Every sourceType other than 0 takes this path and expects WebDAV entities.
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) p1;
                    int index = ((Number) p2).intValue();
                    Composer composer = (Composer) p3;
                    int $changed = ((Number) p4).intValue();
                    int $dirty;
                    if (($changed & 6) == 0) {
                        $dirty = $changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        $dirty = $changed;
                    }
                    if (($changed & 0x30) == 0) {
                        $dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean paramsChanged = ($dirty & 0x93) != 146;
                    int forceFlag = $dirty & 1;
                    Composer it = composer;
                    if (it.shouldExecute(paramsChanged, forceFlag)) {
                        // The element here must be a WebDavSourceEntity, and its index must be in
                        // range.
                        WebDavSourceEntity entity = (WebDavSourceEntity) sources.get(index);
                        it.startReplaceableGroup(1980490572);
                        Long selected = (Long) selectedIdState.getValue();
                        long id = entity.getId();
                        boolean sharedIsSelected = selected != null && selected.longValue() == id;
                        boolean idChanged = it.changed(entity.getId());
                        Object countValue = it.rememberedValue();
                        if (idChanged || countValue == empty) {
                            countValue = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                            it.updateRememberedValue(countValue);
                        }
                        MutableState libraryCount = (MutableState) countValue;
                        Long effectKey = entity.getId();
                        boolean scanChanged = it.changed(libraryCount) | it.changedInstance(entity);
                        Object scanValue = it.rememberedValue();
                        if (scanChanged || scanValue == empty) {
                            // Same scan flow as above, but built with kind 28 for WebDAV.
                            scanValue = new ScanLibraryCoroutine(libraryCount, entity, null, (byte) 28);
                            it.updateRememberedValue(scanValue);
                        }
                        EffectsKt.LaunchedEffect(effectKey, (Function2) scanValue, it, 0);
                        boolean hasLibrary = ((Number) libraryCount.getValue()).intValue() > 0;
                        Modifier cardModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0F), 16.0F, 6.0F);
                        MutableState editor = this.editor;
                        CoroutineScope scope = this.scope;
                        Context context = this.context;
                        MutableState dialogState = this.dialogState;
                        MutableState selectedId = this.selectedId;
                        MutableState expandedState = this.expandedState;
                        MutableState selectedItem = this.selectedItem;
                        // The content lambda gets kind 1; all other inputs match the SMB card.
                        CardKt.Card(cardModifier, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(1480619035, true, new SourceCardContent(entity, sharedIsSelected, scope, context, dialogState, selectedId, expandedState, selectedItem, editor, hasLibrary, libraryCount, (byte) 1), it, 54), it,
                                196614, 30);
                        it.endReplaceableGroup();
                    } else {
                        it.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
