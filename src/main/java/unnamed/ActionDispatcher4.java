/*
 * Provides several callback bodies, one per kind, each taking a layout scope, a Composer and
 * change flags and emitting Compose UI. Kind 4 draws a delete-confirmation label, and kind 12
 * draws a stats row with a title, a summary chosen from chapter counts, and a trailing queue
 * label. Each branch casts the stored payload to its own type, skips drawing when the change flags
 * allow it, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.dorvatix.MainActivity;

import java.util.List;
import java.util.Set;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function3;

public final class ActionDispatcher4 implements Function3 {
    /**
     * Chooses which branch of invoke runs; any value without a case makes invoke throw.
     */
    public final byte kind;
    /**
     * Read only by the branch chosen by kind, which casts it: a PaneModel for 4, a ChapterStats
     * (possibly null) for 12.
     */
    public final Object payload;

    public ActionDispatcher4(byte kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Each kind is a separate lambda body; payload is the value it captured.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;
        Modifier.Companion model = Modifier.Companion;
        // Stays false and is the result of the changed test in kind 4 when the flags show no
        // change.
        boolean handled = false;
        Unit value = Unit.INSTANCE;
        Object captured = this.payload;
        switch (kind) {
            // Kinds 0-3, 5-11, 13 and the default branch stand in ActionDispatcher4UncreatedKinds.txt:
            // nothing built creates them. Kind 12 is the 画质增强 panel's stats card (DebugFlags).
            case 4: {
                PaneModel paneModel = (PaneModel) captured;
                RowScope composeParams = (RowScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                composeParams.getClass();
                // Bits 0x11 of the flags equal 16 only when nothing changed and the force bit is
                // clear; for example flags 16 give changed false, flags 17 give changed true.
                boolean changed = (changedFlags & 0x11) != 16 ? true : handled;
                // The low bit asks shouldExecute to run the body even when changed is false.
                int force = changedFlags & 1;
                Composer composerCore = composer;
                if (composerCore.shouldExecute(changed, force)) {
                    PaneState paneState = (PaneState) paneModel;
                    // The label gains the count in brackets only when at least one item is
                    // selected; for example 3 selected gives "确认删除 (3)". The text is coloured with
                    // the error role of the current colour scheme.
                    ActionButton.Text(paneState.selectedCount() > 0 ? "确认删除 (" + paneState.selectedCount() + ")" : "确认删除", null, LibraryUi.error(composerCore.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 0, 0, 131066);
                } else {
                    // Skipping keeps the previously emitted group so the composition stays in
                    // step.
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            case 12: {
                ChapterStats chapterStats = (ChapterStats) captured;
                ColumnScope columnArea = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changedFlags = ((Integer) p3).intValue();
                // Calling getClass on the scope throws if it is null.
                columnArea.getClass();
                boolean changed = (changedFlags & 0x11) != 16;
                int force = changedFlags & 1;
                Composer composerCore = composer;
                if (composerCore.shouldExecute(changed, force)) {
                    // The outer row fills the width, with 12 horizontal and 10 vertical padding,
                    // and centres its children vertically.
                    Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(model, 1.0f), 12.0f, 10.0f);
                    Alignment.Vertical centerVertical = Alignment.Companion.getCenterVertically();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertical, composerCore, 48);
                    int keyHash = composerCore.getCompoundKeyHash();
                    CompositionLocalMap locals = composerCore.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerCore, rowModifier);
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Each node is opened here and created on first insertion or reused on
                    // recomposition; policy, locals, key hash and modifier must be set before its
                    // children are emitted.
                    composerCore.startNode();
                    if (composerCore.getInserting()) {
                        composerCore.createNode(constructor);
                    } else {
                        composerCore.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerCore, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerCore, setLocals, locals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when the remembered value
                    // differs, avoiding redundant node updates.
                    if (composerCore.getInserting() || !Intrinsics.areEqual(composerCore.rememberedValue(), keyHash)) {
                        NodeHelpers.setKeyHash(keyHash, composerCore, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerCore, setModifier, materialized);
                    // Weight 1 with fill lets the text column take all width left over by the
                    // trailing queue label.
                    Modifier weighted = RowScopeInstance.INSTANCE.weight(model, 1.0f, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerCore, 0);
                    int columnKeyHash = composerCore.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composerCore.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composerCore, weighted);
                    composerCore.startNode();
                    if (composerCore.getInserting()) {
                        composerCore.createNode(constructor);
                    } else {
                        composerCore.useNode();
                    }
                    NodeUpdater.set(composerCore, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerCore, setLocals, columnLocals);
                    if (composerCore.getInserting() || !Intrinsics.areEqual(composerCore.rememberedValue(), columnKeyHash)) {
                        NodeHelpers.setKeyHash(columnKeyHash, composerCore, columnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composerCore, setModifier, columnModifier);
                    long titleSize = TextUnitKt.getSp(12);
                    FontWeight medium = FontWeight.Companion.getMedium();
                    ActionButton.Text("本书离线增强", null, ColorSchemeRoles.primary(composerCore.consume(ColorSchemeKt.getLocalColorScheme())), titleSize, medium, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 199686, 0, 131026);
                    String summary;
                    // A null stats value gives a prompt line instead of counts.
                    if (chapterStats == null) {
                        summary = "查看本书已增强的章节与页数";
                    } else {
                        int totalPages = chapterStats.totalPages;
                        int processedPages = chapterStats.processedPages;
                        int enhancedPages = chapterStats.enhancedPages;
                        int enhancedChapters = chapterStats.enhancedChapters;
                        int pending = chapterStats.pending;
                        // Pending work with finished chapters shows both: for example pending 2,
                        // chapters 3, pages 40, processed 5, total 20 gives "已增强 3 章 · 40 页；处理中
                        // 5/20 页". Pending alone shows progress only, finished chapters alone show
                        // the totals, and neither shows the empty-result text.
                        summary = pending > 0 && enhancedChapters > 0
                                ? MiscHelpersKt.newBuilderFromParts("已增强 ", enhancedChapters, " 章 · ", enhancedPages,
                                " 页；处理中 ").append(processedPages).append("/").append(totalPages)
                                .append(" 页").toString()
                                : pending > 0
                                ? MiscHelpersKt.joinFiveParts("处理中：", processedPages, "/", totalPages,
                                " 页（空闲时自动继续）")
                                : enhancedChapters > 0
                                ? MiscHelpersKt.joinFiveParts("已增强 ", enhancedChapters, " 章 · ", enhancedPages,
                                " 页，阅读时自动生效")
                                : "本书还没有离线增强产物";
                    }
                    long summarySize = TextUnitKt.getSp(12);
                    ActionButton.Text(summary, null, ColorSchemeRoles.onSurfaceVariant(composerCore.consume(ColorSchemeKt.getLocalColorScheme())), summarySize, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3072, 0, 131058);
                    // Closes the column, so the queue label below becomes a sibling in the row.
                    composerCore.endNode();
                    long queueSize = TextUnitKt.getSp(12);
                    ActionButton.Text("队列 ›", null, ColorSchemeRoles.primary(composerCore.consume(ColorSchemeKt.getLocalColorScheme())), queueSize, null, 0L, null, 0L, 0, false, 0, 0, null, composerCore, 3078, 0, 131058);
                    // Closes the outer row opened first.
                    composerCore.endNode();
                } else {
                    composerCore.skipToGroupEnd();
                }
                return value;
            }
            default:
                // Any kind other than 4 or 12 reaches here and fails with the kind in the message.
                throw new IllegalArgumentException("ActionDispatcher4 kind " + kind);
        }
    }
}
