/*
 * Composes one row of a lazy list for a finished batch chapter. The row holds a cached file loaded
 * for the chapter's book id and path. Next to it is a weighted column with the bold book title, a
 * page-count and model line, and a completion-time line. Last comes an icon button drawn with the
 * delete icon. The constructor captures the chapter, a coroutine scope, a context, a shared
 * snapshot map and four mutable state holders. invoke draws the row only when the change bits or
 * the composer require it, and otherwise skips the group. The button's click action is remembered
 * across recompositions and receives the scope and the four states.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.dorvatix.sr.SRDiskCache;
import com.dorvatix.sr.SRModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Captures its inputs once per item, and invoke reads these fields without changing them.
 */
public final class CompletedChapterItem implements TriFunction {

    public final CoroutineScope scope;

    public final SRDiskCache.BatchCompletedChapter chapter;

    public final Context context;

    /**
     * Shared snapshot map passed to SrUiHelpers.loadCachedFile together with the chapter's book id
     * and path.
     */
    public final SnapshotStateMap downloadHandler;

    /**
     * The four state holders are not read while drawing; they are only passed into the remembered
     * button action.
     */
    public final MutableState onDelete;

    public final MutableState onOpen;

    public final MutableState onRead;

    public final MutableState onRetry;

    public CompletedChapterItem(SRDiskCache.BatchCompletedChapter chapter, CoroutineScope coroutineScope, SnapshotStateMap downloadHandler, Context context, MutableState onRead, MutableState onDelete, MutableState onOpen, MutableState onRetry) {
        this.chapter = chapter;
        this.scope = coroutineScope;
        this.downloadHandler = downloadHandler;
        this.context = context;
        this.onRead = onRead;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.onRetry = onRetry;
    }

    /**
     * Receives the item scope, composer and change bits as Objects and casts them back. It then
     * opens a row node and a column node inside it, each with startReusableNode. The two endNode
     * calls further down must stay paired with those two starts.
     */
    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        LazyItemScope scopeReceiver = (LazyItemScope) itemScope;
        Composer composerScope = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // A null item scope fails here at once with a NullPointerException.
        scopeReceiver.getClass();
        // composition may only be skipped when the changed bits say nothing changed
        boolean mustCompose = (intValue & 17) != 16;
        // The low change bit is passed to shouldExecute as its second argument. For example,
        // changed = 16 gives (16 & 17) = 16, so mustCompose is false and forceBit is 0. changed =
        // 17 gives 17, so mustCompose is true.
        int forceBit = intValue & 1;
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute(mustCompose, forceBit)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The row gets a padding of 12, lays its children out from the start and centres them
            // vertically.
            Modifier m = PaddingModifier.padding(modifierCompanion, 12.0f);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            int hashCode = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            Modifier after = ComposedModifierKt.materializeModifier(composerImpl, m);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // When the composer is inserting, a new node is created from the factory; otherwise
            // the node already at this position is reused.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The measure policy, composition locals and modifier are written on every pass, while
            // the key hash is written only when needed.
            NodeUpdater.set(composerImpl, setPolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, setLocals, l);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is rewritten when the node is new, or when the remembered value differs
            // from the current compound key hash.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) {
                NodeUpdater.updateKeyHash(hashCode, composerImpl, hashCode, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, setModifier, after);
            // The cached file for this chapter is looked up by book id and path and composed as
            // the row's first child.
            long bookId = this.chapter.getBookId();
            String path = this.chapter.getPath();
            SrUiHelpers.loadCachedFile(this.downloadHandler, this.context, bookId, path, composerImpl);
            // text column next to the thumbnail
            Modifier m2 = spacedWeight(modifierCompanion, 10.0f, composerImpl, 1.0f, true);
            // The text column stacks its children from the top, aligned to the start, and creates
            // or reuses its node the same way the row does.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int hashCode2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap l2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier after2 = ComposedModifierKt.materializeModifier(composerImpl, m2);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setPolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, l2);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode2))) {
                NodeUpdater.updateKeyHash(hashCode2, composerImpl, hashCode2, setHash);
            }
            NodeUpdater.set(composerImpl, setModifier, after2);
            String bookTitle = this.chapter.getBookTitle();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // The book title is drawn at 14 sp in bold, with the other style arguments left at
            // their defaults.
            ActionButton.Text(bookTitle, null, 0L, TextUnitKt.getSp(14), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 199680, 0, 131030);
            String modelKey = this.chapter.getModelKey();
            // An empty model key gives a fixed label. Any other key is resolved through
            // SRModel.Companion.fromKey, and that model's display name is used.
            String displayName = (modelKey.length() == 0 ? "旧版产物" : SRModel.Companion.fromKey(this.chapter.getModelKey()).getDisplayName());
            int pageCount = this.chapter.getPageCount();
            // For a chapter with 12 pages and a model named X, the line reads "12 页 · X" and is
            // drawn at 12 sp in the surface-variant colour.
            StringBuilder sb = new StringBuilder();
            sb.append(pageCount);
            sb.append(" 页 · ");
            sb.append(displayName);
            long t = TextUnitKt.getSp(12);
            ActionButton.Text(sb.toString(), null, ColorSchemeRoles.onSurfaceVariant(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            long completedAt = this.chapter.getCompletedAt();
            String dateText = "";
            // A completion time of 0 or below leaves the date empty. Otherwise the value is read
            // as epoch milliseconds and formatted as month-day hour:minute in the default locale.
            if (completedAt > 0L) {
                try {
                    dateText = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(completedAt));
                } catch (Exception e) {
                    // an unformattable date leaves the date text empty
                }
            }
            // With no date the line starts directly with the separator. The whole line is drawn at
            // 12 sp in the primary colour.
            String x = dateText.concat(" · 点按直接阅读");
            long t2 = TextUnitKt.getSp(12);
            ActionButton.Text(x, null, ColorSchemeRoles.primary(composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), t2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            // Closes the text column, while the row stays open for the button.
            composerImpl.endNode();
            // Using | instead of || makes both changedInstance checks run on every pass.
            boolean h2 = composerImpl.changedInstance(this.chapter) | composerImpl.changedInstance(this.scope);
            SRDiskCache.BatchCompletedChapter item = this.chapter;
            CoroutineScope coroutineScope = this.scope;
            MutableState onRead = this.onRead;
            MutableState onDelete = this.onDelete;
            MutableState onOpen = this.onOpen;
            MutableState onRetry = this.onRetry;
            Object remembered = composerImpl.rememberedValue();
            // A new action is built only when the chapter or scope instance changed, or when
            // nothing is remembered yet. A change to the state holders alone keeps the cached
            // action.
            if (h2 || remembered == ComposerSentinels.EMPTY) {
                remembered = new RemoveOutputAction(item, coroutineScope, onRead, onDelete, onOpen, onRetry);
                composerImpl.updateRememberedValue(remembered);
            }
            // The icon content is EnhanceQueueSlots.deleteContent, and clicking runs the
            // remembered action.
            IconButtonKt.IconButton((Function0) remembered, null, false, null, null, (Function2) EnhanceQueueSlots.deleteContent, composerImpl, 196608, 30);
            // Closes the row node opened at the top of the composing branch.
            composerImpl.endNode();
        } else {
            // When the composition can be skipped, the whole group is kept as it was last
            // composed.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A gap of [gap] after the thumbnail, then the weight that gives the text column the rest of the row. */
    private static Modifier spacedWeight(Modifier modifier, float gap, Composer composer, float weight, boolean fill) {
        // The gap modifier is passed to UiHelpers.ComposeNodeContent before the weight is built.
        // The returned modifier carries only the weight, not the gap.
        UiHelpers.ComposeNodeContent(composer, PaddingModifier.width(modifier, gap));
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
