/*
 * Builds the Compose settings UI: a screen scaffold with a back handler and an archive-password
 * dialog, titled card groups, and two preference rows, one showing a numeric value and one a
 * switch. cacheSettingsScreen keeps three remembered states (a map that starts empty, a nullable
 * message and a boolean flag). It hands them to two launched effects and to the group content,
 * which also gets the shared Coil image loader. The preference rows read their value by collecting
 * the delegate's flow, seeded with its current value, and react to input through remembered
 * callbacks that are rebuilt only when their captured inputs change. Each composable decides from
 * change bits whether it may skip, and on exit registers a restart object built from its
 * arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ColorScheme;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.activity.compose.BackHandlerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.util.LocalNetworkPermissionKt;

import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class CacheSettingsUi {

    /**
     * Nine cache locations, each given as a label, a description and a path beginning with cache/.
     */
    public static final List<CacheEntry> cacheEntries =
            CollectionsKt.listOf(new CacheEntry[]{
                    new CacheEntry("SMB 页缓存", "整档下载与单页缓存", "cache/smb_cache"),
                    new CacheEntry("SMB 浏览缩略图", "浏览目录时图片文件的缩略图", "cache/smb_thumb_cache"),
                    new CacheEntry("流式页缓存", "ZIP/TAR 归档页缓存（本地/SMB/WebDAV 共用）", "cache/archive_pages"),
                    new CacheEntry("归档封面缩略图", "归档第一页封面（本地/SMB/WebDAV 共享）", "cache/archive_thumb"),
                    new CacheEntry("RAR/7z 提取缓存", "RAR/CBR/7z 归档提取的页文件", "cache/solid_extract"),
                    new CacheEntry("PDF/EPUB 提取缓存", "PDF/EPUB 文档提取的页文件", "cache/document_extract"),
                    new CacheEntry("ZIP 文件夹页缓存", "Zip-as-dir 解出的成员页文件", "cache/zip_folder_pages"),
                    new CacheEntry("HDR/UltraHDR 缓存", "本地 HDR 转 Ultra HDR 派生文件", "cache/hdr_ultrahdr"),
                    new CacheEntry("视频缩略图缓存", "视频文件缩略图", "cache/video_thumb_cache")
            });

    /**
     * Composes the cache-management group for the given entries. The list is the key of the first
     * effect, so passing a different list restarts it; list and context together decide when both
     * effect blocks are rebuilt. coroutineScope is only forwarded to the group content.
     */
    public static final void cacheSettingsScreen(Context context, CoroutineScope coroutineScope, List<CacheEntry> list, Composer composerScope, int changed) {
        // Null checks on the three required arguments: getClass throws NullPointerException on
        // null before any composer group is opened.
        context.getClass();
        coroutineScope.getClass();
        list.getClass();
        Composer composerImpl = (Composer) composerScope;
        composerImpl.startRestartGroup(-989154308);
        // Change bits come from the composer's own comparisons and are OR-ed into the caller's
        // flags: 4 changed or 2 unchanged for context, 32 or 16 for coroutineScope, 256 or 128 for
        // list.
        int dirty = changed | (composerImpl.changedInstance(context) ? 4 : 2) | (composerImpl.changed(coroutineScope) ? 32 : 16) | (composerImpl.changed(list) ? 256 : 128);
        // 147 masks bit 0 plus the three 'unchanged' bits; if all three arguments are unchanged,
        // dirty & 147 is 2 + 16 + 128 = 146 and the composer may skip. If context changed instead,
        // (4 | 16 | 128) & 147 = 144, so the body runs.
        if (!composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Each remembered value is created only when its slot holds the empty sentinel, so
            // these states survive recomposition; this first one is a snapshot map state starting
            // as an empty map.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(java.util.Collections.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // Nullable state, read below as a String; it starts as null.
                rememberedValue2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState mutableState2 = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                // Boolean state starting as false; read below together with the message as effect
                // keys.
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState3 = (MutableState) rememberedValue3;
            // Coil's shared image loader for this context, forwarded to the group content.
            ImageLoader cacheHandle = SingletonImageLoader.get(context);
            // Bits 7 to 9 hold the list's change state; 256 means the list was reported changed.
            int listFlags = dirty & 896;
            // The first effect block is rebuilt when the list changed or the context instance
            // differs; otherwise the remembered object is reused.
            boolean z = (listFlags == 256) | composerImpl.changedInstance(context);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (z || rememberedValue4 == empty) {
                // The block receives the list, the context and the map state.
                rememberedValue4 = new ScanLibraryCoroutine(list, context, mutableState, null, (byte) 25);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            // LaunchedEffect restarts only when its key changes, so a block rebuilt for a new
            // context alone does not restart an already running effect.
            EffectsKt.LaunchedEffect(list, (Function2) rememberedValue4, composerImpl, 0);
            // Reading both states during composition means a change to either recomposes this
            // function and, as keys of the second effect, cancels and relaunches it.
            String message = (String) mutableState2.getValue();
            Boolean flag = (Boolean) mutableState3.getValue();
            boolean z2 = composerImpl.changedInstance(context) | (listFlags == 256);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (z2 || rememberedValue5 == empty) {
                // This block captures the message state, the flag state, the list, the context and
                // the map state.
                rememberedValue5 = new LibraryCoroutine(mutableState2, mutableState3, list, context, mutableState, null, (byte) 23);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            EffectsKt.LaunchedEffect(message, flag, (Function2) rememberedValue5, composerImpl, 0);
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions while updating its captured block, which receives the list, scope,
            // context, image loader and all three states.
            settingsGroup("缓存管理", ComposableLambdaKt.rememberComposableLambda(1621982755, true, new SettingsScreenContent2(list, coroutineScope, context, cacheHandle, mutableState, mutableState2, mutableState3), composerImpl, 54), composerImpl, 54);
        }
        // endRestartGroup returns null when nothing in this scope needs restarting; otherwise the
        // runtime later invokes the given object, built from the original arguments and flags.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchLambda5(context, coroutineScope, list, changed, (byte) 23));
        }
    }

    /**
     * Full-width clickable row with a 16sp title, a 12sp summary in the onSurfaceVariant colour
     * and the preference's value in the primary colour at the end. The delegate's value must be a
     * Number, because it is shown through intValue.
     */
    public static final void cacheValueItem(String title, String summary, PrefDelegate prefDelegate, Composer composerScope, int changed) {
        prefDelegate.getClass();
        Composer composerImpl = (Composer) composerScope;
        composerImpl.startRestartGroup(-1125465291);
        int dirty;
        // The composer is asked about an argument only when the caller left that argument's state
        // bits clear; e.g. with changed = 0, title contributes 4 if it changed, else 2.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composerImpl.changed(summary) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            // For the delegate, bit 9 (512) selects the identity comparison changedInstance;
            // without it the equals-based changed is used.
            dirty |= (((changed & 512) == 0 ? composerImpl.changed(prefDelegate) : composerImpl.changedInstance(prefDelegate)) ? 256 : 128);
        }
        if (!composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // The context comes from the composition local rather than from a parameter.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Seeding with getValue lets the first frame show the current value before the flow
            // emits; later emissions recompose the row.
            State flowState = SnapshotStateKt.collectAsState(prefDelegate.valueFlow(), prefDelegate.getValue(), null, composerImpl, 0, 2);
            Modifier fillFraction = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // titleFlags keeps title's bits 1 to 3; 4 means title changed.
            int titleFlags = dirty & 14;
            // The click callback is rebuilt when title, context, the collected state or the
            // delegate changed, matching exactly the values it captures.
            boolean changedAny = (titleFlags == 4) | composerImpl.changedInstance(context) | composerImpl.changed(flowState)
                    | ((dirty & 896) == 256 || (dirty & 512) != 0 && composerImpl.changedInstance(prefDelegate));
            Object rememberedValue = composerImpl.rememberedValue();
            if (changedAny || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new CacheValueClick(context, title, flowState, prefDelegate, (byte) 13);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The remembered callback is attached to the full-width row modifier through
            // labelledClickable.
            Modifier rowModifier = PaddingModifier.paddingSymmetric(ModifierBridgesKt.labelledClickable(fillFraction, false, null, (ActionCallback) rememberedValue, 15), 0.0f, 10.0f, 1);
            // Row: title and summary on the left, current value on the right
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row is measured start-aligned, with its children centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 54);
            int currentCompositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentDensity = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            // One node factory serves both the row and the nested column.
            Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
            // On insertion a new layout node is created; on recomposition the existing node is
            // reused in place, so the setters below run in both cases.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(settingsPreference);
            } else {
                composerImpl.useNode();
            }
            Function2 key = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, key, rowMeasurePolicy);
            Function2 key2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, key2, currentDensity);
            Function2 key3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // copy.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                NodeUpdater.updateKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, key3);
            }
            Function2 key4 = ComposeUiNode.Companion.getSetModifier();
            // weight(1f, fill = true) gives the text column all width left over after the value
            // text, so the value stays at the row's end.
            NodeUpdater.set(composerImpl, key4, composed); Modifier scopeBox = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            // The column stacks title over summary from the top-start.
            MeasurePolicy stateValue = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int currentCompositeKeyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentDensity2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed2 = ComposedModifierKt.materializeModifier(composerImpl, scopeBox);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(settingsPreference);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, key, stateValue);
            NodeUpdater.set(composerImpl, key2, currentDensity2);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                NodeUpdater.updateKeyHash(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, key3);
            }
            NodeUpdater.set(composerImpl, key4, composed2);
            // titleFlags forwards title's change bits into the text call's first slot.
            ActionButton.Text(title, null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, titleFlags | 3072, 0, 131062);
            long sp = TextUnitKt.getSp(12);
            CompositionLocal colorKey = ColorSchemeKt.getLocalColorScheme();
            // (dirty >> 3) & 14 moves the summary's bits into the first-parameter slot; e.g. a
            // changed summary sets 32, and 32 >> 3 = 4.
            ActionButton.Text(summary, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(colorKey)), sp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, (dirty >> 3) & 14 | 3072, 0, 131058);
            // Closes the column, so the value text that follows is a sibling of it inside the row.
            composerImpl.endNode();
            // Shown as an integer: a stored 3.7 appears as "3", and a value that is not a Number
            // fails the cast.
            String valueText = String.valueOf(((Number) flowState.getValue()).intValue());
            long sp2 = TextUnitKt.getSp(16);
            ActionButton.Text(valueText, null, ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(colorKey)), sp2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3072, 0, 131058);
            // Closes the row opened at the start of the body.
            composerImpl.endNode();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object carries the caller's original flags, not dirty.
            endRestartGroup.updateScope(new PrefDialogContent(title, summary, prefDelegate, changed, (byte) 0));
        }
    }

    /**
     * Titled section: a 16-unit spacer, the title in the theme's titleMedium, then a full-width
     * Card holding content. Skipping uses only the caller's flags: 19 masks bit 0 and both
     * 'unchanged' bits, and 18 means both arguments are unchanged.
     */
    public static final void settingsGroup(String title, ComposableLambda content, Composer composerScope, int changed) {
        content.getClass();
        Composer composerImpl = (Composer) composerScope;
        composerImpl.startRestartGroup(-1013957574);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            Modifier.Companion modifier = Modifier.Companion;
            SpacerKt.Spacer(PaddingModifier.height(modifier, 16.0f), composerImpl, 0);
            TextStyle titleStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            ActionButton.Text(title, PaddingModifier.paddingEdges(modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 54, 0, 65532);
            // The content is wrapped in another remembered lambda that becomes the Card's content.
            CardKt.Card(SizeKt.fillMaxWidth(modifier, 1.0f), null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1666408404, true, new ContentWrapperLambda((byte) 11, content), composerImpl, 54), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new GroupRestartLambda(title, content, changed, (byte) 27));
        }
    }

    /**
     * Top settings screen: runs LocalNetworkPermissionEffect, hosts a scaffold whose bar gets
     * onBack and onNavigate and whose body gets the shared states, and shows the password dialog
     * while dialogVisible is true.
     */
    public static final void settingsScreen(ActionCallback onBack, ActionCallback onNavigate, Composer composerScope, int changed) {
        // Only onBack is null-checked here; onNavigate is passed on as given.
        onBack.getClass();
        Composer composerImpl = (Composer) composerScope;
        composerImpl.startRestartGroup(-894679449);
        if (composerImpl.shouldExecute((changed & 19) != 18, changed & 1)) {
            LocalNetworkPermissionKt.LocalNetworkPermissionEffect(composerImpl, 0);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // Controls the password dialog, which starts hidden.
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState dialogVisible = (MutableState) rememberedValue;
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // The archive passwords are read from Settings once, when this state is first
                // created; later composition reads this state instead.
                rememberedValue2 = SnapshotStateKt.mutableStateOf(Settings.INSTANCE.getArchivePasswds(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            MutableState archivePasswords = (MutableState) rememberedValue2;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                // Remembered without keys, so the back handler keeps the onBack and dialogVisible
                // captured on first composition.
                rememberedValue3 = new BackPressLambda(onBack, dialogVisible, (byte) 7);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            BackHandlerKt.BackHandler(false, (ActionCallback) rememberedValue3, composerImpl, 0, 1);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (rememberedValue4 == empty) {
                // A coroutine scope for this composition, created once and shared with the body.
                rememberedValue4 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue4;
            // The top-bar lambda gets onBack and onNavigate; the body lambda gets the scope, both
            // states and the context.
            LibraryUi.Scaffold(ComposableLambdaKt.rememberComposableLambda(-839762909, true, new ScreenLambda(onBack, onNavigate, (byte) 0), composerImpl, 54),
                    ComposableLambdaKt.rememberComposableLambda(1864857656, true, new ScreenBodyLambda((byte) 0, coroutineScope, dialogVisible, archivePasswords, context), composerImpl, 54), composerImpl, 0);
            // The two replaceable groups use different keys, so the composer keeps the dialog and
            // no-dialog branches apart when the flag flips.
            if ((Boolean) dialogVisible.getValue()) {
                composerImpl.startReplaceableGroup(1180999183);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (rememberedValue5 == empty) {
                    // The dialog callback captures dialogVisible and the password state.
                    rememberedValue5 = new PasswordDialogLambda(dialogVisible, archivePasswords, (byte) 4);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                PasswordDialogs.passwordDialog((ActionCallback) rememberedValue5, composerImpl, 6);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(1181133723);
                composerImpl.endReplaceableGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs with the original flags plus bit 0, passed through updateChangedFlags.
            endRestartGroup.updateScope((c, i) -> { settingsScreen(onBack, onNavigate, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Same row layout as cacheValueItem but without a click handler; a trailing Switch shows the
     * delegate's value, which must be a Boolean.
     */
    public static final void switchPreference(String title, String summary, PrefDelegate prefDelegate, Composer composerScope, int changed) {
        prefDelegate.getClass();
        Composer composerImpl = (Composer) composerScope;
        composerImpl.startRestartGroup(2047471028);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composerImpl.changed(summary) ? 32 : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (((changed & 512) == 0 ? composerImpl.changed(prefDelegate) : composerImpl.changedInstance(prefDelegate)) ? 256 : 128);
        }
        if (composerImpl.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Seeded with the current value, so the switch starts in the right position before the
            // flow emits.
            State flowState = SnapshotStateKt.collectAsState(prefDelegate.valueFlow(), prefDelegate.getValue(), null, composerImpl, 0, 2);
            Modifier rowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, 10.0f, 1);
            // Row: title and summary on the left, switch on the right
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 54);
            int currentCompositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentDensity = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 settingsPreference = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(settingsPreference);
            } else {
                composerImpl.useNode();
            }
            Function2 key = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composerImpl, key, rowMeasurePolicy);
            Function2 key2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composerImpl, key2, currentDensity);
            Function2 key3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                NodeUpdater.updateKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, key3);
            }
            Function2 key4 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composerImpl, key4, composed); Modifier scopeBox = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy stateValue = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int currentCompositeKeyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap currentDensity2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier composed2 = ComposedModifierKt.materializeModifier(composerImpl, scopeBox);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(settingsPreference);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, key, stateValue);
            NodeUpdater.set(composerImpl, key2, currentDensity2);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                NodeUpdater.updateKeyHash(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, key3);
            }
            NodeUpdater.set(composerImpl, key4, composed2);
            ActionButton.Text(title, null, 0L, TextUnitKt.getSp(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, dirty & 14 | 3072, 0, 131062);
            long sp = TextUnitKt.getSp(12);
            ActionButton.Text(summary, null, ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), sp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl,
                    (dirty >> 3) & 14 | 3072, 0, 131058);
            // Closes the text column so the Switch becomes its sibling at the row's end.
            composerImpl.endNode();
            // Unboxing requires a non-null Boolean value.
            boolean checked = (Boolean) flowState.getValue();
            // True when the delegate was reported changed (256) or, with bit 9 set, is a different
            // instance.
            boolean prefChanged = (dirty & 896) == 256 || (dirty & 512) != 0 && composerImpl.changedInstance(prefDelegate);
            Object rememberedValue = composerImpl.rememberedValue();
            if (prefChanged || rememberedValue == Composer.Companion.getEmpty()) {
                // The toggle callback is rebuilt only for a new delegate, not on every
                // recomposition.
                rememberedValue = new PrefToggleLambda(prefDelegate, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            SwitchKt.Switch(checked, (Function1) rememberedValue, null, null, false, null, null, composerImpl, 0, 124);
            // Closes the row node.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Same restart class as cacheValueItem, constructed with tag byte 1 instead of 0.
            endRestartGroup.updateScope(new PrefDialogContent(title, summary, prefDelegate, changed, (byte) 1));
        }
    }
}
