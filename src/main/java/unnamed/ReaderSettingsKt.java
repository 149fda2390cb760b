/*
 * Builds the reader settings sheet with Jetpack Compose. ReaderScreenContent draws a tappable
 * scrim and animates a sheet in. ReaderOverlayPanel fills that sheet with tabs, a pager and
 * optional reload and retry buttons, and the section composables lay out rows for one
 * ReaderConfig. Rows read the config through getters; each row gets a remembered handler built
 * from the current config and a callback, so edits travel up to the caller. SettingsCard,
 * SwitchRow, SliderRow and SectionHeader are the shared row builders, and importAmbienceFile and
 * listAmbienceFiles keep picked files in an ambience folder under the app's files directory.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dorvatix.data.BookCrop;
import com.dorvatix.data.ReaderConfig;
import com.dorvatix.native_.ViewerNavigationKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Static members only, with no state of its own. Each composable takes a Composer followed by one
 * or more int masks: changed flags, plus a defaults mask where parameters can be omitted.
 */
public abstract class ReaderSettingsKt {

    public static final androidx.compose.foundation.shape.RoundedCornerShape ThumbShape = RoundedShapes.create(12, 28.0F, 28.0F);

    public static final androidx.compose.foundation.shape.RoundedCornerShape TrackShape = RoundedShapes.create(6, 28.0F, 0.0F);

    /**
     * Ambience section: a card that gets a file-picker launcher, then a volume slider while a
     * sound is set, then an error dialog while importError holds text. The file list and the error
     * live in remembered state, so they survive recomposition but start over when the section
     * leaves composition. The picker callback, the card content and the dialog all share the same
     * ambFiles and importError objects.
     */
    public static final void AmbienceSettings(ReaderConfig config, Function1 onConfigChange, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(343198876);
        int flags;
        // Bits 1 to 3 of changed describe config. When the caller left them at zero, the composer
        // compares now: bit 3 (value 8) asks for an identity check, otherwise an equality check is
        // made. The result is stored as 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // Bits 4 to 6 do the same for onConfigChange, stored as 32 for a new instance and 16 for
        // the same one.
        int dirty = (changed & 0x30) == 0 ? flags | (composer.changedInstance(onConfigChange) ? 32 : 16) : flags;
        // The whole body is skipped when both inputs were reported unchanged and bit 0, the
        // forced-rerun flag, is clear. For example, config 2 plus callback 16 gives dirty & 0x13 =
        // 18, so nothing below runs and skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // rememberedValue hands back slots in call order, so each remembered object here
            // depends on its position. Adding, removing or moving a remember call shifts every
            // later slot.
            Object rememberedScope = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                // The scope is tied to the composition, so coroutines launched on it are cancelled
                // when this section leaves composition.
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            Object rememberedFiles = composer.rememberedValue();
            if (rememberedFiles == empty) {
                // The folder is listed once, when the slot is first filled. After that the list
                // changes only through writes to ambFiles by the objects that receive it.
                rememberedFiles = SnapshotStateKt.mutableStateOf(listAmbienceFiles(context), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFiles);
            }
            MutableState ambFiles = (MutableState) rememberedFiles;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                // Null means no dialog. The dialog further down appears once something stores a
                // message in this state.
                rememberedError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedError);
            }
            MutableState importError = (MutableState) rememberedError;
            FilePickerContract contract = new FilePickerContract((byte) 0);
            // The picker callback is rebuilt when the scope, context or callback instance changes,
            // or when config is reported or found changed. This way a finished pick is handled
            // with the current config and callback.
            boolean isContextChanged = composer.changedInstance(scope) | composer.changedInstance(context);
            int callbackBits = dirty & 0x70;
            int configBits = dirty & 0xe;
            // For config, 4 means the caller or the check above reported it changed. With bit 8
            // set, an identity check is made here as well.
            boolean inputChanged = isContextChanged | callbackBits == 32
                    | (configBits == 4 || (dirty & 8) != 0 && composer.changedInstance(config));
            Object rememberedValue = composer.rememberedValue();
            if (inputChanged || rememberedValue == empty) {
                AmbiencePickResult pickResult = new AmbiencePickResult(scope, context, onConfigChange, config, ambFiles);
                composer.updateRememberedValue(pickResult);
                rememberedValue = pickResult;
            }
            ManagedActivityResultLauncher importLauncher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) rememberedValue, composer, 0);
            // The card body is a remembered composable lambda. The mask 54 marks both SettingsCard
            // parameters as static, so the card's own body reruns only when forced, while the
            // lambda reruns when its captured values change.
            SettingsCard("\u6c1b\u56f4\u97f3",
                    ComposableLambdaKt.rememberComposableLambda(-1916780429, true,
                            new AmbienceSectionContent(importLauncher, config, onConfigChange, ambFiles, importError, (byte) 5),
                            composer, 54),
                    composer, 54);
            // An empty sound name hides the volume slider. Each branch opens a replace group with
            // its own key, so the slider's remember slot does not mix with the empty branch.
            if (config.getAmbienceSound().length() > 0) {
                composer.startReplaceGroup(-2076466464);
                float ambienceVolumeFraction = config.getAmbienceVolume();
                // The range 0..100 with 99 steps gives 101 stops, one per whole percent. The label
                // appends a percent sign to the raw config value.
                ClosedFloatingPointRange ambienceVolumeRange = RangesKt.rangeTo(0.0F, 100.0F);
                String ambienceVolumeText = config.getAmbienceVolume() + "%";
                // Same rebuild rule as the picker callback, without the context: 1 when the
                // callback is new, or when config is reported or found changed.
                int ambienceVolumeStateChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object ambienceVolumeLogic = composer.rememberedValue();
                if (ambienceVolumeStateChanged != 0 || ambienceVolumeLogic == empty) {
                    ambienceVolumeLogic = new ConfigChangeHandler((byte) 12, onConfigChange, config);
                    composer.updateRememberedValue(ambienceVolumeLogic);
                }
                // The mask 3078 marks the title and steps slots as static (6 and 0xC00). SliderRow
                // relies on this because it never compares those two parameters itself.
                SliderRow("\u6c1b\u56f4\u97f3\u91cf\uff08\u9ed8\u8ba460%\uff09", ambienceVolumeFraction, ambienceVolumeRange, 99,
                        ambienceVolumeText, false, (Function1) ambienceVolumeLogic, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2076276186);
                composer.endReplaceGroup();
            }
            // A non-null message opens the dialog. Setting the state back to null removes the
            // dialog on the next recomposition.
            String errorText = (String) importError.getValue();
            if (errorText == null) {
                composer.startReplaceGroup(-2076223115);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2076223114);
                Object onDismiss = composer.rememberedValue();
                // Remembered without keys because it captures only the importError state object,
                // which keeps its identity while this section is composed.
                if (onDismiss == empty) {
                    onDismiss = new StateClearAction(importError, (byte) 29);
                    composer.updateRememberedValue(onDismiss);
                }
                // The confirm slot captures the scope, callback, both state objects, context,
                // config and message. The dismiss button and onDismiss both receive importError,
                // and the body shows errorText.
                LibraryUi.AlertDialog((Function0) onDismiss,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1619063442, true,
                                new ErrorConfirmContent(scope, onConfigChange, importError, ambFiles, context, config, errorText),
                                composer, 54),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(115965136, true, new ErrorDismissContent(importError, (byte) 15), composer, 54),
                        ReaderSettingsParts.errorDialogTitle,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-2138682323, true, new TextLabelLambda(errorText, (byte) 25), composer, 54), composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this body can invalidate it. Otherwise
        // the scope gets an object built from the same config, callback and original mask.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderActionInvoker((byte) 3, changed, onConfigChange, config));
        }
    }

    /**
     * One settings row: a switch, a label taking the spare width, and an optional info icon. The
     * whole row is the tap target, because the switch is drawn with a null handler. In the
     * defaults mask, bits 4, 8 and 16 mean isEnabled, helpText and disabledHint were omitted; they
     * become true, null and null. For example, the common value 28 turns a passed false into an
     * enabled row.
     */
    public static final void SwitchRow(String text, boolean isChecked, boolean isEnabled, String helpText, String disabledHint,
            Function1 onCheckedChange, Composer composerScope, int changed, int defaults) {
        Composer composer = composerScope;
        composer.startRestartGroup(1520974197);
        // isChecked is always compared and stored as 32 or 16 in bits 4 to 6. The text in bits 1
        // to 3 is never compared, so callers pass 6, which marks it static.
        int flags = (composer.changed(isChecked) ? 32 : 16) | changed;
        int enabledDefault = defaults & 4;
        int dirty;
        // An omitted isEnabled is stored as 0x180 (static) instead of being compared, since it
        // will be replaced by true.
        if (enabledDefault != 0) {
            dirty = flags | 0x180;
        } else {
            dirty = flags | (composer.changed(isEnabled) ? 256 : 128);
        }
        int helpDefault = defaults & 8;
        if (helpDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(helpText) ? 2048 : 1024;
        }
        int hintDefault = defaults & 0x10;
        if (hintDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(disabledHint) ? 16384 : 8192;
        }
        // onCheckedChange is compared by identity in bits 16 to 18: 131072 for changed, 65536 for
        // the same.
        int switchBg = dirty | (composer.changedInstance(onCheckedChange) ? 131072 : 65536);
        // 0x12493 picks bit 0 and the low bit of each of the six parameter fields. The row is
        // skipped only when all six read as unchanged (74898) and no forced rerun is pending.
        if (composer.shouldExecute((0x12493 & switchBg) != 74898, switchBg & 1)) {
            // Defaults are filled in only when the body runs. The restart lambda below captures
            // the values after this step.
            if (enabledDefault != 0) {
                isEnabled = true;
            }
            if (helpDefault != 0) {
                helpText = null;
            }
            if (hintDefault != 0) {
                disabledHint = null;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion modifier = Modifier.Companion;
            // A disabled row is drawn at 38% opacity; an enabled row gets alpha 1.
            Modifier rowModifier = AlphaKt.alpha(SizeKt.fillMaxWidth(modifier, 1.0F), !isEnabled ? 0.38F : 1.0F);
            // A disabled row stays clickable when there is a hint to show
            boolean clickable;
            if (!isEnabled && disabledHint == null) {
                clickable = false;
            } else {
                clickable = true;
            }
            // The click handler is rebuilt when isChecked, isEnabled, onCheckedChange or
            // disabledHint is reported changed, or when the context instance differs, because
            // SwitchRowClick is built from all of them.
            boolean clickChanged = (switchBg & 0x70) == 32
                    | ((switchBg & 0x380) == 256 | (0x70000 & switchBg) == 131072)
                    | (0xe000 & switchBg) == 16384
                    | composer.changedInstance(context);
            Object onClick = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged || onClick == empty) {
                SwitchRowClick click = new SwitchRowClick(isEnabled, onCheckedChange, isChecked, disabledHint, context);
                composer.updateRememberedValue(click);
                onClick = click;
            }
            Modifier clickModifier = PaddingModifier.paddingSymmetric(
                    ModifierBridgesKt.labelledClickable(rowModifier, clickable, null, (Function0) onClick, 14), 24.0F, 10.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    LibraryUi.spacedBy(24.0F), centerVertically, composer, 54);
            // Emits the Row layout node by hand. A node is created on first insertion and reused
            // afterwards; then its measure policy, locals, key hash and modifier are set. The key
            // hash is written only when inserting or when the stored value differs. The endNode at
            // the end of the block must pair with this startReusableNode.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // switchBg >> 3 & 0xe moves isChecked's field from bits 4 to 6 into the switch's first
            // slot, and 0x30 marks its null handler as static. With no handler, the switch only
            // shows state and taps go to the row's handler.
            SwitchKt.Switch(isChecked, null, null, null, isEnabled, null, null, composer,
                    switchBg >> 3 & 0xe | 0x30, 108);
            TextStyle bodyStyle = composer.consume(TypographyKt.getLocalTypography()).getBodyLarge();
            // Weight 1 lets the label take the width left over after the switch, the 24 dp gaps
            // and the optional icon.
            ActionButton.Text(text, RowWeights.weight(Modifier.Companion, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle,
                    composer, 6, 0, 65532);
            // The info icon appears only for rows with help text. Its handler is rebuilt when the
            // context differs or helpText is reported changed (2048 in bits 10 to 12).
            if (helpText != null) {
                composer.startReplaceGroup(283737136);
                ImageVector infoIcon = InfoKt.getInfo(Icons.Outlined.INSTANCE);
                long buttonActiveColor = ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                Modifier iconModifier = PaddingModifier.size(modifier, 18.0F);
                boolean helpChanged = composer.changedInstance(context) | (switchBg & 0x1c00) == 2048;
                Object onHelpClick = composer.rememberedValue();
                if (helpChanged || onHelpClick == empty) {
                    onHelpClick = new HelpClick(context, helpText, (byte) 1);
                    composer.updateRememberedValue(onHelpClick);
                }
                ActionButton.show(infoIcon, "\u8bf4\u660e",
                        ModifierBridgesKt.labelledClickable(iconModifier, false, null, (Function0) onHelpClick, 15),
                        buttonActiveColor, composer, 48, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(284078601);
                composer.endReplaceGroup();
            }
            // Closes the Row node opened above; the icon group sits inside it.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final boolean enabled = isEnabled;
            final String help = helpText;
            final String hint = disabledHint;
            // Passes the resolved enabled, help and hint values, the original defaults mask and
            // changed | 1. The rerun is therefore forced, and it applies the same defaults again.
            restartScope.updateScope((c, f) -> { SwitchRow(text, isChecked, enabled, help, hint, onCheckedChange,
                    c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults); return Unit.INSTANCE; });
        }
    }

    /**
     * Draws a full-width strip, 64 dp high and clipped to the card shape, that previews the tap
     * layout for type, flipped when invertH is set. Its colours come from the theme: the accent
     * colour at 85% and 25% alpha, the inactive colour and the background colour. All four colours
     * and both arguments go into one remembered ClickFlipOverlay draw callback.
     */
    public static final void ClickFlipPreview(ReaderConfig.ClickFlipType type, boolean invertH, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-2133037024);
        // Both parameters are always compared, the enum by ordinal: 4 or 2 for type in bits 1 to
        // 3, and 32 or 16 for invertH in bits 4 to 6.
        int dirty = (composer.changed(type.ordinal()) ? 4 : 2) | changed | (composer.changed(invertH) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long previewBackgroundColor = ColorValues.withAlpha(0.85F, ReaderSettingsParts.accentColor((ColorScheme) composer.consume(colorsLocal)));
            long previewHintColor = ColorValues.withAlpha(0.25F, ReaderSettingsParts.accentColor((ColorScheme) composer.consume(colorsLocal)));
            long previewDimOverlayColor = ReaderSettingsParts.inactiveColor((ColorScheme) composer.consume(colorsLocal));
            long previewNavColor = ReaderSettingsParts.backgroundColor((ColorScheme) composer.consume(colorsLocal));
            Modifier horizontal = ClipKt.clip(
                    PaddingModifier.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 64.0F),
                    ReaderSettingsParts.cardShape(composer, 0));
            // The draw callback is rebuilt when type or invertH is reported changed, or when any
            // of the four colours differs from the last pass, for example after a theme switch.
            boolean autoSaveChanged = (dirty & 0xe) == 4
                    | ((dirty & 0x70) == 32 | composer.changed(previewNavColor))
                    | composer.changed(previewDimOverlayColor)
                    | composer.changed(previewBackgroundColor)
                    | composer.changed(previewHintColor);
            Object viewportSize = composer.rememberedValue();
            if (autoSaveChanged || viewportSize == Composer.Companion.getEmpty()) {
                ClickFlipOverlay overlay = new ClickFlipOverlay(previewNavColor, type, previewDimOverlayColor,
                        previewBackgroundColor, previewHintColor, invertH);
                composer.updateRememberedValue(overlay);
                viewportSize = overlay;
            }
            CanvasKt.Canvas(horizontal, (Function1) viewportSize, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Restarts with the same type and invertH. The navigation preview builds the same
            // class with tag 0 instead of 1.
            restartScope.updateScope(new ClickFlipRestart(type, invertH, changed, (byte) 1));
        }
    }

    /** Mirrors a horizontal fraction when the layout is flipped. */
    public static final float mirrorIfReversed(float original, boolean reversePref) {
        // The condition is true exactly when reversePref is true. With reversePref set, 0.2
        // becomes 0.8 and 1.0 becomes 0.0; otherwise the value passes through unchanged. The four
        // draw helpers below run both x fractions through this before scaling, so a mirrored band
        // keeps its width and only moves.
        if (!reversePref == false) {
            original = 1.0f - original;
        }
        return original;
    }

    /**
     * Fills the band between topStartX and topOutX (x fractions scaled by imageTop) and between
     * tapY and tapX (y fractions scaled by imageHeight). Example: fractions 0.1 and 0.4, imageTop
     * 300, tapY 0.0, tapX 0.5 and imageHeight 800 give a rect at (30, 0) of size 90 by 400. With
     * imageRight set, the x fractions become 0.9 and 0.6, so the rect starts at 180 with the same
     * width.
     */
    public static final void drawPageCurlTop(DrawScope scope, float imageTop, float imageHeight, boolean imageRight, float topStartX, float tapY, float topOutX, float tapX, long dimOverlayColor) {
        float startX;
        float bottomOutX;
        startX = mirrorIfReversed(topStartX, imageRight);
        bottomOutX = mirrorIfReversed(topOutX, imageRight);
        // Packs two floats into one long: the bits of x go in the high 32, the bits of y in the
        // low 32. The mask is needed because an int with its sign bit set sign-extends when
        // widened, which would overwrite the x half.
        long topLeft = (long) Float.floatToRawIntBits(Math.min(startX, bottomOutX) * imageTop) << 32 | Float.floatToRawIntBits(tapY * imageHeight) & 4294967295L;
        // Math.abs keeps the width positive whichever x is larger after mirroring. The height is
        // tapX minus tapY, scaled by imageHeight.
        long size = (long) Float.floatToRawIntBits(Math.abs(bottomOutX - startX) * imageTop) << 32 | Float.floatToRawIntBits((tapX - tapY) * imageHeight) & 4294967295L;
        ReaderSettingsParts.drawRect(scope, dimOverlayColor, topLeft, size);
    }

    /**
     * Like drawPageCurlTop, but the band runs from tapY down to the bottom: the height is (1 -
     * tapY) times px. The x fractions are scaled by imageRight and mirrored when py is set, and
     * canvasHeightRaw is the fill colour. Example: tapY 0.6 and px 1000 give y 600 and height 400.
     */
    public static final void drawPageCurlBottom(DrawScope scope, float imageRight, float bottomStartX, boolean py, float tapY, float px, float bottomOutX, long canvasHeightRaw) {
        float startX = mirrorIfReversed(bottomStartX, py);
        float outX = mirrorIfReversed(bottomOutX, py);
        long topLeft = (long) Float.floatToRawIntBits(Math.min(startX, outX) * imageRight) << 32 | Float.floatToRawIntBits(tapY * px) & 4294967295L;
        long size = (long) Float.floatToRawIntBits(Math.abs(outX - startX) * imageRight) << 32 | Float.floatToRawIntBits((1.0f - tapY) * px) & 4294967295L;
        ReaderSettingsParts.drawRect(scope, canvasHeightRaw, topLeft, size);
    }

    /**
     * Fills the lower part of the canvas: y starts at 33% of the height and runs 67% of it, so the
     * band ends at the bottom edge. The x fractions startY and endX are scaled by width and
     * mirrored when isPortrait is set. Example: height 900 gives y 297 and height 603.
     */
    public static final void drawCurlLeftSide(DrawScope scope, float width, float height, boolean isPortrait, float startY, float endX, long dimOverlayColor) {
        float islandX1;
        float islandX2;
        islandX1 = mirrorIfReversed(startY, isPortrait);
        islandX2 = mirrorIfReversed(endX, isPortrait);
        long topLeft = (long) Float.floatToRawIntBits(Math.min(islandX1, islandX2) * width) << 32 | Float.floatToRawIntBits(0.33f * height) & 4294967295L;
        long size = (long) Float.floatToRawIntBits(Math.abs(islandX2 - islandX1) * width) << 32 | Float.floatToRawIntBits(0.67f * height) & 4294967295L;
        ReaderSettingsParts.drawRect(scope, dimOverlayColor, topLeft, size);
    }

    /**
     * Full-height band from y 0 down through the whole height; otherwise it works like
     * drawCurlLeftSide. Example: width 400, startX 0.75 and endX 1.0 give x 300 and width 100, or
     * x 0 and width 100 when mirrored.
     */
    public static void drawCurlFullEdge(DrawScope scope, float width, float height, boolean isPortrait, float startX, float endX, long dimOverlayColor) {
        float edgeX1 = mirrorIfReversed(startX, isPortrait);
        float edgeX2 = mirrorIfReversed(endX, isPortrait);
        long topLeft = (long) Float.floatToRawIntBits(Math.min(edgeX1, edgeX2) * width) << 32 | Float.floatToRawIntBits(0.0f * height) & 4294967295L;
        long size = (long) Float.floatToRawIntBits(Math.abs(edgeX2 - edgeX1) * width) << 32 | Float.floatToRawIntBits(1.0f * height) & 4294967295L;
        ReaderSettingsParts.drawRect(scope, dimOverlayColor, topLeft, size);
    }

    /**
     * Image adjustment section: a run of switches, each followed by its slider only while that
     * switch is on, then a platform note, the texture group and the e-ink group. Each row gets its
     * own remembered handler, built from a distinct tag, onConfigChange and the current config.
     * Every slider here moves in whole units.
     */
    public static final void ImageAdjustmentSettings(ReaderConfig config, Function1 onConfigChange, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-840248922);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2);
        } else {
            flags = changed;
        }
        int dirty = (changed & 0x30) == 0 ? flags | (composer.changedInstance(onConfigChange) ? 32 : 16) : flags;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean grayscale = config.isGrayscale();
            int callbackBits = dirty & 0x70;
            int configBits = dirty & 0xe;
            // The rebuild test used by every handler in this section: 1 when the callback is new
            // (32), when config is reported changed (4), or when bit 8 asks for an identity check
            // and the instance differs. Without this rebuild a handler would keep the config
            // object from an earlier pass.
            int grayscaleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onGrayscaleChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (grayscaleChanged != 0 || onGrayscaleChange == empty) {
                onGrayscaleChange = new ConfigToggleHandler((byte) 14, onConfigChange, config);
                composer.updateRememberedValue(onGrayscaleChange);
            }
            // The mask 6 marks the label as static. Defaults 28 treats isEnabled, helpText and
            // disabledHint as omitted, so the false passed here becomes an enabled row without
            // help.
            SwitchRow("\u7070\u5ea6\u6a21\u5f0f", grayscale, false, null, null, (Function1) onGrayscaleChange, composer, 6, 28);
            boolean invertColors = config.isInvertColors();
            int invertChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onInvertChange = composer.rememberedValue();
            if (invertChanged != 0 || onInvertChange == empty) {
                onInvertChange = new ConfigToggleHandler((byte) 1, onConfigChange, config);
                composer.updateRememberedValue(onInvertChange);
            }
            SwitchRow("\u53cd\u8272", invertColors, false, null, null, (Function1) onInvertChange, composer, 6, 28);
            boolean brightnessEnabled = config.getBrightnessEnabled();
            int brightnessToggleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onBrightnessToggle = composer.rememberedValue();
            if (brightnessToggleChanged != 0 || onBrightnessToggle == empty) {
                onBrightnessToggle = new ConfigToggleHandler((byte) 2, onConfigChange, config);
                composer.updateRememberedValue(onBrightnessToggle);
            }
            SwitchRow("\u56fe\u7247\u4eae\u5ea6", brightnessEnabled, false, null, null, (Function1) onBrightnessToggle, composer, 6, 28);
            // The brightness slider exists only while its switch is on. Each branch opens a
            // replace group with its own key, so the slider's remember slot does not take the
            // place of later slots when the switch is flipped.
            if (config.getBrightnessEnabled()) {
                composer.startReplaceGroup(-785760160);
                float brightness = config.getBrightness();
                // The range -100..100 with 199 steps gives 201 stops, one per whole unit. The
                // label shows the raw config value.
                ClosedFloatingPointRange brightnessRange = RangesKt.rangeTo(-100.0F, 100.0F);
                String brightnessValueText = String.valueOf(config.getBrightness());
                int brightnessChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onBrightnessChange = composer.rememberedValue();
                if (brightnessChanged != 0 || onBrightnessChange == empty) {
                    onBrightnessChange = new ConfigToggleHandler((byte) 3, onConfigChange, config);
                    composer.updateRememberedValue(onBrightnessChange);
                }
                SliderRow("\u56fe\u7247\u4eae\u5ea6\uff08\u9ed8\u8ba4 0\uff09", brightness, brightnessRange, 199, brightnessValueText,
                        false, (Function1) onBrightnessChange, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-785579492);
                composer.endReplaceGroup();
            }
            boolean screenBrightnessEnabled = config.getScreenBrightnessEnabled();
            int screenToggleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onScreenToggle = composer.rememberedValue();
            if (screenToggleChanged != 0 || onScreenToggle == empty) {
                onScreenToggle = new ConfigToggleHandler((byte) 4, onConfigChange, config);
                composer.updateRememberedValue(onScreenToggle);
            }
            SwitchRow("\u5c4f\u5e55\u4eae\u5ea6", screenBrightnessEnabled, false, null, null, (Function1) onScreenToggle, composer, 6, 28);
            // Same switch-then-slider pattern as image brightness, over the same -100..100 range
            // in whole units.
            if (config.getScreenBrightnessEnabled()) {
                composer.startReplaceGroup(-785343954);
                float screenBrightness = config.getScreenBrightness();
                ClosedFloatingPointRange screenBrightnessRange = RangesKt.rangeTo(-100.0F, 100.0F);
                String screenBrightnessValueText = String.valueOf(config.getScreenBrightness());
                int screenBrightnessChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onScreenBrightnessChange = composer.rememberedValue();
                if (screenBrightnessChanged != 0 || onScreenBrightnessChange == empty) {
                    onScreenBrightnessChange = new ConfigToggleHandler((byte) 5, onConfigChange, config);
                    composer.updateRememberedValue(onScreenBrightnessChange);
                }
                SliderRow("\u5c4f\u5e55\u4eae\u5ea6\uff08\u9ed8\u8ba4 0\uff09", screenBrightness, screenBrightnessRange, 199,
                        screenBrightnessValueText, false, (Function1) onScreenBrightnessChange, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-785145988);
                composer.endReplaceGroup();
            }
            boolean contrastEnabled = config.getContrastEnabled();
            int contrastToggleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onContrastToggle = composer.rememberedValue();
            if (contrastToggleChanged != 0 || onContrastToggle == empty) {
                onContrastToggle = new ConfigToggleHandler((byte) 6, onConfigChange, config);
                composer.updateRememberedValue(onContrastToggle);
            }
            SwitchRow("\u5bf9\u6bd4\u5ea6", contrastEnabled, false, null, null, (Function1) onContrastToggle, composer, 6, 28);
            if (config.getContrastEnabled()) {
                composer.startReplaceGroup(-784949944);
                float contrast = config.getContrast();
                // The range 0..200 with 199 steps gives stops one whole unit apart.
                ClosedFloatingPointRange contrastRange = RangesKt.rangeTo(0.0F, 200.0F);
                String contrastValueText = String.valueOf(config.getContrast());
                int contrastValueChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onContrastChange = composer.rememberedValue();
                if (contrastValueChanged != 0 || onContrastChange == empty) {
                    onContrastChange = new ConfigToggleHandler((byte) 7, onConfigChange, config);
                    composer.updateRememberedValue(onContrastChange);
                }
                SliderRow("\u5bf9\u6bd4\u5ea6\uff08\u9ed8\u8ba4 100\uff09", contrast, contrastRange, 199, contrastValueText, false,
                        (Function1) onContrastChange, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-784776964);
                composer.endReplaceGroup();
            }
            boolean gammaEnabled = config.getGammaEnabled();
            int gammaToggleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onGammaToggle = composer.rememberedValue();
            if (gammaToggleChanged != 0 || onGammaToggle == empty) {
                onGammaToggle = new ConfigToggleHandler((byte) 8, onConfigChange, config);
                composer.updateRememberedValue(onGammaToggle);
            }
            SwitchRow("\u4f3d\u9a6c", gammaEnabled, false, null, null, (Function1) onGammaToggle, composer, 6, 28);
            if (config.getGammaEnabled()) {
                composer.startReplaceGroup(-784597102);
                float gamma = config.getGamma();
                // The range 50..150 with 99 steps gives stops one whole unit apart.
                ClosedFloatingPointRange gammaRange = RangesKt.rangeTo(50.0F, 150.0F);
                String gammaValueText = String.valueOf(config.getGamma());
                int gammaValueChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onGammaChange = composer.rememberedValue();
                if (gammaValueChanged != 0 || onGammaChange == empty) {
                    onGammaChange = new ConfigToggleHandler((byte) 9, onConfigChange, config);
                    composer.updateRememberedValue(onGammaChange);
                }
                SliderRow("\u4f3d\u9a6c\uff08\u9ed8\u8ba4 100\uff09", gamma, gammaRange, 99, gammaValueText, false,
                        (Function1) onGammaChange, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-784433732);
                composer.endReplaceGroup();
            }
            int sdkInt = Build.VERSION.SDK_INT;
            Modifier.Companion modifier = Modifier.Companion;
            // Below API level 33 (Android 13), a small 11 sp note in 60% muted colour is shown
            // under the gamma row.
            if (sdkInt < 33) {
                composer.startReplaceGroup(-784369345);
                long hint = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme())));
                long hintSize = TextUnitKt.getSp(11);
                ActionButton.Text("\u5b89\u5353 13 \u4ee5\u4e0b\u4e3a\u7ebf\u6027\u8fd1\u4f3c\uff0c\u7ec6\u8282\u7565\u6709\u4e22\u5931",
                        PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), hint, hintSize, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-784151012);
                composer.endReplaceGroup();
            }
            boolean textureEnabled = config.getTextureEnabled();
            int textureToggleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onTextureToggle = composer.rememberedValue();
            if (textureToggleChanged != 0 || onTextureToggle == empty) {
                onTextureToggle = new ConfigToggleHandler((byte) 21, onConfigChange, config);
                composer.updateRememberedValue(onTextureToggle);
            }
            SwitchRow("\u7eb8\u5f20\u7eb9\u7406", textureEnabled, false, null, null, (Function1) onTextureToggle, composer, 6, 28);
            // The texture type card, concentration slider, scope card and scope note all appear
            // only while texture is on.
            if (config.getTextureEnabled()) {
                composer.startReplaceGroup(-783974808);
                // The option cards get SettingsOptionsLambda with their own tags. Each receives
                // onConfigChange and config itself rather than a prebuilt handler.
                SettingsCard("\u7eb8\u5f20\u7c7b\u578b",
                        ComposableLambdaKt.rememberComposableLambda(-2022104921, true, new SettingsOptionsLambda((byte) 5, onConfigChange, config), composer, 54),
                        composer, 54);
                float textureConcentration = config.getTextureConcentration();
                // The range 0..100 with 99 steps gives one stop per whole percent.
                ClosedFloatingPointRange textureConcentrationRange = RangesKt.rangeTo(0.0F, 100.0F);
                String textureConcentrationValueText = config.getTextureConcentration() + "%";
                int textureConcentrationChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onConcentrationChange = composer.rememberedValue();
                if (textureConcentrationChanged != 0 || onConcentrationChange == empty) {
                    onConcentrationChange = new ConfigChangeHandler((byte) 5, onConfigChange, config);
                    composer.updateRememberedValue(onConcentrationChange);
                }
                SliderRow("\u7eb8\u611f\u6d53\u5ea6\uff08\u9ed8\u8ba4100%=\u771f\u5b9e\u7eb8\u611f\uff09", textureConcentration,
                        textureConcentrationRange, 99, textureConcentrationValueText, false, (Function1) onConcentrationChange,
                        composer, 3078);
                SettingsCard("\u751f\u6548\u8303\u56f4",
                        ComposableLambdaKt.rememberComposableLambda(866443600, true, new SettingsOptionsLambda((byte) 7, onConfigChange, config), composer, 54),
                        composer, 54);
                // getTextureScope() equal to 1 picks the first note; any other value picks the
                // second.
                String helpText2 = config.getTextureScope() == 1
                        ? "\u5168\u5c4f\u5e55\uff1a\u753b\u9762\u4e0e\u9875\u9762\u5916\u7684\u7559\u8fb9\u80cc\u666f\u90fd\u94fa\u7eb8\u7eb9\uff1b\u80cc\u666f\u7eb8\u7eb9\u56fa\u5b9a\u4e0d\u968f\u9875\u52a8"
                        : "\u4ec5\u56fe\u7247\uff1a\u7eb8\u7eb9\u968f\u9875\u9762\u7ffb\u52a8\u7f29\u653e\uff0c\u53ea\u4f5c\u7528\u4e8e\u753b\u9762\u672c\u8eab\uff1b\u52a8\u56fe\u9875\u4e0e\u74e6\u7247\u6a21\u5f0f\u4e0d\u751f\u6548";
                long hintColor = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme())));
                long hintFontSize = TextUnitKt.getSp(11);
                ActionButton.Text(helpText2, PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), hintColor,
                        hintFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-782602500);
                composer.endReplaceGroup();
            }
            // The dither switch and everything under it appear only in e-ink mode. The algorithm
            // card, the protection slider, the levels card and the note appear only while
            // dithering is also on.
            if (config.isEinkMode()) {
                composer.startReplaceGroup(-782525310);
                boolean einkDither = config.isEinkDither();
                int einkDitherChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onDitherToggle = composer.rememberedValue();
                if (einkDitherChanged != 0 || onDitherToggle == empty) {
                    onDitherToggle = new ConfigChangeHandler((byte) 11, onConfigChange, config);
                    composer.updateRememberedValue(onDitherToggle);
                }
                SwitchRow("\u7070\u9636\u6296\u52a8\uff08\u8ba9\u58a8\u6c34\u5c4f\u663e\u793a\u66f4\u591a\u7070\u9636\u5c42\u6b21\uff09",
                        einkDither, false, null, null, (Function1) onDitherToggle, composer, 6, 28);
                if (config.isEinkDither()) {
                    composer.startReplaceGroup(-782381346);
                    SettingsCard("\u6296\u52a8\u7b97\u6cd5",
                            ComposableLambdaKt.rememberComposableLambda(390212427, true, new SettingsOptionsLambda((byte) 8, onConfigChange, config), composer, 54),
                            composer, 54);
                    float einkEndpointPassthrough = config.getEinkEndpointPassthrough();
                    // The range 0..8 with 7 steps gives the nine whole levels 0 to 8. The label
                    // puts a fixed prefix before the raw value.
                    ClosedFloatingPointRange einkEndpointPassthroughRange = RangesKt.rangeTo(0.0F, 8.0F);
                    String einkEndpointPassthroughValueText = "\u6863\u4f4d " + config.getEinkEndpointPassthrough();
                    int einkEndpointPassthroughChanged = (callbackBits == 32 ? 1 : 0)
                            | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                    Object onPassthroughChange = composer.rememberedValue();
                    if (einkEndpointPassthroughChanged != 0 || onPassthroughChange == empty) {
                        onPassthroughChange = new ConfigChangeHandler((byte) 13, onConfigChange, config);
                        composer.updateRememberedValue(onPassthroughChange);
                    }
                    SliderRow("\u767d\u5e95\u4fdd\u62a4", einkEndpointPassthrough, einkEndpointPassthroughRange, 7,
                            einkEndpointPassthroughValueText, false, (Function1) onPassthroughChange, composer, 3078);
                    SettingsCard("\u7070\u9636\u6863\u4f4d\uff08\u6570\u5b57\u8d8a\u5927\u8fc7\u6e21\u8d8a\u5e73\u6ed1\uff09",
                            ComposableLambdaKt.rememberComposableLambda(-1699222348, true, new SettingsOptionsLambda((byte) 0, onConfigChange, config), composer, 54),
                            composer, 54);
                    long hintColor1 = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme())));
                    long hintFontSize1 = TextUnitKt.getSp(11);
                    ActionButton.Text("\u628a\u753b\u9762\u6296\u52a8\u51fa\u66f4\u591a\u7070\u9636\u5c42\u6b21\uff0c\u7eaf\u767d/\u7eaf\u9ed1\u4e0d\u53c2\u4e0e\u6296\u52a8\u3002\u5efa\u8bae\u5728\u7cfb\u7edf\u91cc\u628a\u672c\u5e94\u7528\u7684\u5237\u65b0\u6a21\u5f0f\u8bbe\u4e3a\u6807\u51c6\u6216\u8d28\u91cf\uff0c\u5feb\u901f\u6a21\u5f0f\u4e0b\u6548\u679c\u4e0d\u660e\u663e\u3002",
                            PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), hintColor1, hintFontSize1, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-780999428);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-780993476);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restarter is built from the same config, callback and original mask, with tag 1. The
        // other sections use their own tags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderActionInvoker((byte) 1, changed, onConfigChange, config));
        }
    }

    /**
     * Behaviour section: display and screen switches, flip flash with its duration, interval and
     * colour, auto flip, the webtoon tap distance card, layout automation switches and the merge
     * switch. It ends with the ambience section. Like the other sections, it reads config through
     * getters and hands each row a handler built from onConfigChange and the current config. One
     * value, the webtoon tap ratio, comes from SharedPreferences instead of config.
     */
    public static final void ReaderBehaviorSettings(ReaderConfig config, Function1 onConfigChange, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-59666566);
        int flags;
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int dirty = (changed & 0x30) == 0 ? flags | (composer.changedInstance(onConfigChange) ? 32 : 16) : flags;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            boolean showPageNum = config.isShowPageNum();
            int callbackBits = dirty & 0x70;
            int configBits = dirty & 0xe;
            // Same rebuild test as in the other sections: the callback is new (32), or config is
            // reported changed (4) or, with bit 8 set, is a new instance.
            int pageNumChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onPageNumChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pageNumChanged != 0 || onPageNumChange == empty) {
                onPageNumChange = new ConfigToggleHandler((byte) 27, onConfigChange, config);
                composer.updateRememberedValue(onPageNumChange);
            }
            SwitchRow("\u663e\u793a\u9875\u7801", showPageNum, false, null, null, (Function1) onPageNumChange, composer, 6, 28);
            boolean immersiveMode = config.isImmersiveMode();
            int immersiveChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onImmersiveChange = composer.rememberedValue();
            if (immersiveChanged != 0 || onImmersiveChange == empty) {
                onImmersiveChange = new ConfigChangeHandler((byte) 2, onConfigChange, config);
                composer.updateRememberedValue(onImmersiveChange);
            }
            SwitchRow("\u6c89\u6d78\u5f0f\u6a21\u5f0f", immersiveMode, false, null, null, (Function1) onImmersiveChange, composer, 6, 28);
            boolean hideNavBarInReader = config.getHideNavBarInReader();
            int hideNavBarChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onHideNavBarChange = composer.rememberedValue();
            if (hideNavBarChanged != 0 || onHideNavBarChange == empty) {
                onHideNavBarChange = new ConfigChangeHandler((byte) 3, onConfigChange, config);
                composer.updateRememberedValue(onHideNavBarChange);
            }
            SwitchRow("\u9690\u85cf\u5bfc\u822a\u680f(\u975e\u5168\u9762\u5c4f)", hideNavBarInReader, false, null, null,
                    (Function1) onHideNavBarChange, composer, 6, 28);
            boolean keepScreenOn = config.isKeepScreenOn();
            int keepScreenOnChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onKeepScreenOnChange = composer.rememberedValue();
            if (keepScreenOnChanged != 0 || onKeepScreenOnChange == empty) {
                onKeepScreenOnChange = new ConfigChangeHandler((byte) 4, onConfigChange, config);
                composer.updateRememberedValue(onKeepScreenOnChange);
            }
            SwitchRow("\u4fdd\u6301\u5c4f\u5e55\u5e38\u4eae", keepScreenOn, false, null, null, (Function1) onKeepScreenOnChange,
                    composer, 6, 28);
            boolean seamlessNextVolume = config.getSeamlessNextVolume();
            int seamlessChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onSeamlessChange = composer.rememberedValue();
            if (seamlessChanged != 0 || onSeamlessChange == empty) {
                onSeamlessChange = new ConfigChangeHandler((byte) 6, onConfigChange, config);
                composer.updateRememberedValue(onSeamlessChange);
            }
            // The mask 3078 marks the label and help text as static. Defaults 20 treats isEnabled
            // and disabledHint as omitted, so this row is enabled and shows the info icon.
            SwitchRow("\u65e0\u7f1d\u7eed\u8bfb\u4e0b\u4e00\u5377", seamlessNextVolume, false,
                    "\u8bfb\u5230\u5377\u672b\u81ea\u52a8\u8fdb\u5165\u540c\u4e66\u4e0b\u4e00\u5377\uff0c\u65e0\u8fc7\u6e21\u9875\u3001\u65e0\u786e\u8ba4\u5f39\u7a97",
                    null, (Function1) onSeamlessChange, composer, 3078, 20);
            boolean flipFlashEnabled = config.isFlipFlashEnabled();
            int flipFlashChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onFlipFlashChange = composer.rememberedValue();
            if (flipFlashChanged != 0 || onFlipFlashChange == empty) {
                onFlipFlashChange = new ConfigChangeHandler((byte) 7, onConfigChange, config);
                composer.updateRememberedValue(onFlipFlashChange);
            }
            SwitchRow("\u7ffb\u9875\u65f6\u95ea\u70c1", flipFlashEnabled, false,
                    "\u5168\u5c40\u751f\u6548\uff1a\u5bf9\u6240\u6709\u6f2b\u753b\u751f\u6548", null, (Function1) onFlipFlashChange,
                    composer, 3078, 20);
            // The duration slider, interval slider and colour card appear only while flip flash is
            // on.
            if (config.isFlipFlashEnabled()) {
                composer.startReplaceGroup(590758831);
                float flipFlashDuration = config.getFlipFlashDuration();
                // The range 50..1500 with 14 steps gives 16 stops spaced 1450 / 15, about 96.7 ms,
                // apart. The label appends ms to the raw value.
                ClosedFloatingPointRange flipFlashDurationRange = RangesKt.rangeTo(50.0F, 1500.0F);
                String flipFlashDurationText = config.getFlipFlashDuration() + "ms";
                int durationChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onDurationChange = composer.rememberedValue();
                if (durationChanged != 0 || onDurationChange == empty) {
                    onDurationChange = new ConfigChangeHandler((byte) 8, onConfigChange, config);
                    composer.updateRememberedValue(onDurationChange);
                }
                SliderRow("\u6301\u7eed\u65f6\u95f4", flipFlashDuration, flipFlashDurationRange, 14, flipFlashDurationText, false,
                        (Function1) onDurationChange, composer, 3078);
                float flipFlashInterval = config.getFlipFlashInterval();
                ClosedFloatingPointRange flipFlashIntervalRange = RangesKt.rangeTo(1.0F, 10.0F);
                String flipFlashIntervalText = config.getFlipFlashInterval() + "\u9875";
                int intervalChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onIntervalChange = composer.rememberedValue();
                if (intervalChanged != 0 || onIntervalChange == empty) {
                    onIntervalChange = new ConfigChangeHandler((byte) 9, onConfigChange, config);
                    composer.updateRememberedValue(onIntervalChange);
                }
                SliderRow("\u95f4\u9694\u9875\u6570", flipFlashInterval, flipFlashIntervalRange, 9, flipFlashIntervalText, false,
                        (Function1) onIntervalChange, composer, 3078);
                SettingsCard("\u95ea\u70c1\u989c\u8272",
                        ComposableLambdaKt.rememberComposableLambda(746335070, true, new SettingsOptionsLambda((byte) 6, onConfigChange, config), composer, 54),
                        composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(591520904);
                composer.endReplaceGroup();
            }
            float autoFlipInterval = config.getAutoFlipInterval();
            ClosedFloatingPointRange autoFlipIntervalRange = RangesKt.rangeTo(0.0F, 30000.0F);
            // A value of 0 shows a fixed off label. Otherwise the milliseconds are divided by
            // 1000.0, so 2500 shows 2.5 followed by the unit. The range 0..30000 with 29 steps
            // gives one stop per second.
            String autoFlipIntervalText = config.getAutoFlipInterval() == 0 ? "\u5173\u95ed"
                    : config.getAutoFlipInterval() / 1000.0 + "\u79d2";
            int autoFlipChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onAutoFlipChange = composer.rememberedValue();
            if (autoFlipChanged != 0 || onAutoFlipChange == empty) {
                onAutoFlipChange = new ConfigChangeHandler((byte) 10, onConfigChange, config);
                composer.updateRememberedValue(onAutoFlipChange);
            }
            SliderRow("\u81ea\u52a8\u7ffb\u9875\u95f4\u9694", autoFlipInterval, autoFlipIntervalRange, 29, autoFlipIntervalText,
                    false, (Function1) onAutoFlipChange, composer, 3078);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedPrefs = composer.rememberedValue();
            if (rememberedPrefs == empty) {
                // The manga_reader preferences file is opened in mode 0 (private) and remembered
                // once. The context is not a key, so a new context instance keeps the first prefs
                // object.
                rememberedPrefs = context.getSharedPreferences("manga_reader", 0);
                composer.updateRememberedValue(rememberedPrefs);
            }
            SharedPreferences prefs = (SharedPreferences) rememberedPrefs;
            Object rememberedRatio = composer.rememberedValue();
            if (rememberedRatio == empty) {
                // The ratio is read from webtoon_tap_scroll_ratio, with a default of 0.8, only
                // when the slot is first filled. The card below receives both the prefs and this
                // state.
                rememberedRatio = SnapshotStateKt.mutableStateOf(prefs.getFloat("webtoon_tap_scroll_ratio", 0.8F), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedRatio);
            }
            MutableState tapScrollRatio = (MutableState) rememberedRatio;
            SettingsCard("\u6761\u6f2b\u70b9\u51fb\u7ffb\u9875\u8ddd\u79bb",
                    ComposableLambdaKt.rememberComposableLambda(-1459302077, true, new ReaderKeyGuideContent(prefs, tapScrollRatio, (byte) 7), composer, 54),
                    composer, 54);
            boolean autoWebtoon = config.getAutoWebtoon();
            int autoWebtoonChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onAutoWebtoonChange = composer.rememberedValue();
            if (autoWebtoonChanged != 0 || onAutoWebtoonChange == empty) {
                onAutoWebtoonChange = new ConfigToggleHandler((byte) 28, onConfigChange, config);
                composer.updateRememberedValue(onAutoWebtoonChange);
            }
            SwitchRow("\u81ea\u52a8\u8fdb\u5165\u6761\u6f2b\u6a21\u5f0f", autoWebtoon, false, null, null,
                    (Function1) onAutoWebtoonChange, composer, 6, 28);
            boolean autoDoubleLandscape = config.getAutoDoubleLandscape();
            // This switch is disabled while double-page split is on. The mask 24582 marks the
            // label and hint as static, and defaults 8 leaves only the help text omitted.
            boolean autoDoubleEnabled = !config.getDoublePageSplit();
            int autoDoubleChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onAutoDoubleChange = composer.rememberedValue();
            if (autoDoubleChanged != 0 || onAutoDoubleChange == empty) {
                onAutoDoubleChange = new ConfigToggleHandler((byte) 29, onConfigChange, config);
                composer.updateRememberedValue(onAutoDoubleChange);
            }
            SwitchRow("\u6a2a\u5c4f\u65f6\u81ea\u52a8\u4f7f\u7528\u53cc\u9875\uff08\u4ec5\u9875\u9762\u5e03\u5c40\u4e3a\u5355\u9875\u65f6\u751f\u6548\uff09",
                    autoDoubleLandscape, autoDoubleEnabled, null,
                    "\u62c6\u5206\u53cc\u9875\u5f00\u542f\u65f6\u4e0d\u80fd\u542f\u7528\u6a2a\u5c4f\u81ea\u52a8\u53cc\u9875\uff0c\u8bf7\u5148\u5173\u95ed\u62c6\u5206\u53cc\u9875",
                    (Function1) onAutoDoubleChange, composer, 24582, 8);
            // The landscape webtoon switch is offered only while auto double landscape is off.
            if (!config.getAutoDoubleLandscape()) {
                composer.startReplaceGroup(593018173);
                boolean landscapeAutoWebtoon = config.getLandscapeAutoWebtoon();
                int landscapeWebtoonChanged = (callbackBits == 32 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onLandscapeWebtoonChange = composer.rememberedValue();
                if (landscapeWebtoonChanged != 0 || onLandscapeWebtoonChange == empty) {
                    onLandscapeWebtoonChange = new ConfigChangeHandler((byte) 0, onConfigChange, config);
                    composer.updateRememberedValue(onLandscapeWebtoonChange);
                }
                SwitchRow("\u6a2a\u5c4f\u65f6\u81ea\u52a8\u4f7f\u7528\u6761\u6f2b\uff08\u7ffb\u9875\u6a21\u5f0f\u8fde\u7eed\u6eda\u52a8\uff09",
                        landscapeAutoWebtoon, false, null, null, (Function1) onLandscapeWebtoonChange, composer, 6, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(593151752);
                composer.endReplaceGroup();
            }
            boolean mergeSmart = config.getDoubleMergeSmart();
            int mergeSmartChanged = (callbackBits == 32 ? 1 : 0)
                    | (configBits == 4 || (dirty & 8) != 0 && composer.changedInstance(config) ? 1 : 0);
            Object onMergeSmartChange = composer.rememberedValue();
            if (mergeSmartChanged != 0 || onMergeSmartChange == empty) {
                onMergeSmartChange = new ConfigChangeHandler((byte) 1, onConfigChange, config);
                composer.updateRememberedValue(onMergeSmartChange);
            }
            SwitchRow("\u53cc\u9875\u667a\u80fd\u914d\u5bf9\uff08\u5bbd\u56fe/\u957f\u56fe\u5355\u72ec\u663e\u793a\uff09", mergeSmart, false,
                    "\u6a2a\u5bbd\u8de8\u9875\u56fe\uff08\u5bbd>\u9ad8\uff09\u4e0e\u8d85\u957f\u6761\u56fe\u4e0d\u53c2\u4e0e\u4e24\u4e24\u5408\u5e76\u3001\u5355\u72ec\u5360\u4e00\u5c4f\uff1b\u4e24\u9875\u5bbd\u9ad8\u6bd4\u5dee\u8fc7\u5927\u4e5f\u4e0d\u914d\u3002\u9875\u9762\u5c3a\u5bf8\u81ea\u52a8\u626b\u63cf\uff0c\u8fdc\u7a0b\u4e66\uff08\u5c3a\u5bf8\u672a\u77e5\uff09\u56de\u9000\u4e3a\u5168\u90e8\u5408\u5e76",
                    null, (Function1) onMergeSmartChange, composer, 3078, 20);
            // The config and callback fields are forwarded unchanged, since both sit in the same
            // positions in AmbienceSettings, plus ReaderConfig.$stable.
            AmbienceSettings(config, onConfigChange, composer, ReaderConfig.$stable | configBits | callbackBits);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderActionInvoker((byte) 2, changed, onConfigChange, config));
        }
    }

    /**
     * Draws a full-width title line in bodyMedium, SemiBold, in the onSurfaceVariant colour, with
     * 24 by 10 dp padding. text is never compared. Callers pass 6, so changed & 3 is 2 and the
     * body reruns only when forced through the restart scope.
     */
    public static final void SectionHeader(String text, androidx.compose.runtime.Composer composerScope, int changed) {
        androidx.compose.runtime.Composer composer = composerScope;
        composer.startRestartGroup(1369397581);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.ui.text.TextStyle headerStyle = TextStyleCopies.copy(composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography()).getBodyMedium(),
                    ColorSchemeRoles.onSurfaceVariant(composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())),
                    androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
            ActionButton.Text(text,
                    PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 24.0F, 10.0F), 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 54, 0, 65532);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TextLabelLambda(text, changed));
        }
    }

    /**
     * The sheet's body is a column holding a tab row, a divider and a horizontal pager. The
     * pager's pages get every config, mode, book and crop argument through SettingsPagerContent.
     * When onReload or onRetryLoad is given, a second divider and a button row follow. The pager
     * state and coroutine scope are remembered here and shared by the tab row and the pager.
     */
    public static final void ReaderOverlayPanel(ReaderConfig config, ReaderState readingMode, long bookId, Function1 onConfigChange,
            Function1 onReadingModeChange, Function1 onOrientationChange, BookCrop bookCrop, Function1 onCropChange,
            ActionCallback onRetryLoad, ActionCallback onReload, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(1898992349);
        int flags;
        // Each of the ten parameters has a 3-bit field, starting at bit 1; a field the caller left
        // at zero is compared now. readingMode is compared by ordinal and bookId by value.
        // bookCrop honours its identity bit 0x200000, the way config does with 8.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(readingMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(bookId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(onConfigChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(onReadingModeChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(onOrientationChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= ((0x200000 & changed) == 0 ? composer.changed(bookCrop) : composer.changedInstance(bookCrop)) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= composer.changedInstance(onCropChange) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= composer.changedInstance(onRetryLoad) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? flags | (composer.changedInstance(onReload) ? 536870912 : 268435456) : flags;
        // 0x12492493 keeps bit 0 and the low bit of every field, and 306783378 (0x12492492) is the
        // all-unchanged pattern. The panel is skipped only when all ten parameters are reported
        // unchanged and no rerun is forced.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            Object pageCount = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pageCount == empty) {
                // The page count lambda is remembered once, so rememberPagerState keeps the same
                // provider. The pager starts on page 0 at offset 0.
                pageCount = new PageCountProvider((byte) 2);
                composer.updateRememberedValue(pageCount);
            }
            PagerState pager = PagerStateKt.rememberPagerState(0, 0.0F, (Function0) pageCount, composer, 0, 3);
            // The three tab labels, rebuilt on each pass and handed to the tab row content.
            List helpTabs = CollectionsKt.listOf(new String[]{"\u9605\u8bfb\u6a21\u5f0f", "\u5e38\u89c4", "\u6ee4\u955c"});
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Modifier.Companion modifier = Modifier.Companion;
            // Full width, with padding above the navigation bar.
            Modifier fillMaxSize = WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(modifier, 1.0F));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            int currentPage = pager.getCurrentPage();
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            // The tab row reads currentPage from the shared pager, so it follows swipes. Its
            // content gets the labels, the pager and the scope, which is cancelled when this panel
            // leaves composition.
            ReaderSettingsParts.tabRow(currentPage,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1990987401, true, new SelectableContent(helpTabs, pager, coroutineScope, (byte) 18), composer, 54),
                    composer, 0);
            // Divider drawn with its defaults; 7 marks the first three arguments as omitted.
            Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
            Alignment.Vertical top = Alignment.Companion.getTop();
            ReaderSettingsParts.horizontalPager(pager,
                    (Function4) ComposableLambdaKt.rememberComposableLambda(1313410772, true, new SettingsPagerContent(config, readingMode, bookId, onConfigChange,
                            onReadingModeChange, onOrientationChange, bookCrop, onCropChange), composer, 54),
                    composer, 0);
            // There is no button row when both callbacks are null.
            if (onRetryLoad == null && onReload == null) {
                composer.startReplaceGroup(575216271);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(574512819);
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                // The buttons share the row at weight 1 each with 8 dp between them. With both
                // present, each gets half the width minus 4 dp; with one present, it fills the
                // row.
                Modifier buttonRowModifier = PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 24.0F, 8.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                        LibraryUi.spacedBy(8.0F), top, composer, 6);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocals, rowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    NodeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowMaterialized);
                if (onReload != null) {
                    composer.startReplaceGroup(1545926760);
                    // dirty >> 27 & 0xe moves onReload's field (bits 28 to 30) into the button's
                    // first slot, and 0x30000000 marks its content as static.
                    ButtonKt.OutlinedButton(onReload, RowWeights.weight(modifier, 1.0F), false, null, null, null, null, null, null,
                            ReaderSettingsParts.secondaryButtonContent, composer, dirty >> 27 & 0xe | 0x30000000, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1546118960);
                    composer.endReplaceGroup();
                }
                if (onRetryLoad != null) {
                    composer.startReplaceGroup(1546162329);
                    // Same for onRetryLoad, whose field sits at bits 25 to 27. The retry button is
                    // filled and placed after the reload button.
                    ButtonKt.Button(onRetryLoad, RowWeights.weight(modifier, 1.0F), false, null, null, null, null, null, null,
                            ReaderSettingsParts.primaryButtonContent, composer, dirty >> 24 & 0xe | 0x30000000, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1546338192);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column; the button row's own node was closed inside its group.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderContentLambda(config, readingMode, bookId, onConfigChange, onReadingModeChange,
                    onOrientationChange, bookCrop, onCropChange, onRetryLoad, onReload, changed));
        }
    }

    /**
     * Full-screen host for the settings panel: a scrim box that dims to 30% black once visible,
     * with the sheet animated in at the end edge in landscape and at the bottom otherwise. The
     * visible state starts false and is handed to a launched effect and to the scrim's tap
     * handler, along with onDismiss. Parameters 6 to 9 can be omitted: bit n of defaults set means
     * parameter n was left out.
     */
    public static final void ReaderScreenContent(ReaderConfig config, ReaderState readingMode, long bookId, Function1 onConfigChange,
            Function1 onReadingModeChange, Function1 onOrientationChange, BookCrop bookCrop, Function1 onCropChange,
            ActionCallback onRetryLoad, ActionCallback onReload, ActionCallback onDismiss, Composer composerScope, int changed,
            int changed1, int defaults) {
        Composer composer = composerScope;
        composer.startRestartGroup(-506045873);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(readingMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(bookId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onConfigChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onReadingModeChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onOrientationChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // An omitted crop is stored as unchanged (524288) rather than compared, since
            // BookCrop.OFF will replace it.
            dirty |= (defaults & 0x40) == 0
                    && ((0x200000 & changed) == 0 ? composer.changed(bookCrop) : composer.changedInstance(bookCrop)) ? 1048576 : 524288;
        }
        // An omitted onCropChange is marked static (0xC00000) and replaced further down by a
        // remembered no-op.
        int cropCallbackDefault = defaults & 0x80;
        Function1 onTap;
        if (cropCallbackDefault != 0) {
            dirty |= 0xc00000;
            onTap = onCropChange;
        } else if ((0xc00000 & changed) == 0) {
            onTap = onCropChange;
            dirty |= composer.changedInstance(onCropChange) ? 8388608 : 4194304;
        } else {
            onTap = onCropChange;
        }
        // An omitted onRetryLoad is marked static and later becomes null; an omitted onReload
        // below follows the same rule.
        int retryDefault = defaults & 0x100;
        ActionCallback retryAction;
        if (retryDefault != 0) {
            dirty |= 0x6000000;
            retryAction = onRetryLoad;
        } else {
            retryAction = onRetryLoad;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changedInstance(onRetryLoad) ? 67108864 : 33554432;
            }
        }
        int reloadDefault = defaults & 0x200;
        if (reloadDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onReload) ? 536870912 : 268435456;
        }
        int dirty1;
        // onDismiss is the only parameter in the second mask, at bits 1 to 3.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(onDismiss) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        BookCrop retryBookState;
        ActionCallback reloadAction;
        // Runs when any of the eleven parameters is reported changed, or when a rerun is forced
        // through bit 0.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            // Defaults are resolved inside their own group. When a forced rerun finds the defaults
            // still valid, that group is skipped and the passed values are used as they are.
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            BookCrop crop;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                crop = bookCrop;
                reloadAction = onReload;
            } else {
                // On the first run, or when defaults are invalid, an omitted crop becomes
                // BookCrop.OFF. An omitted crop callback becomes a remembered lambda that ignores
                // its argument, and an omitted retry or reload becomes null.
                crop = (defaults & 0x40) != 0 ? BookCrop.Companion.getOFF() : bookCrop;
                if (cropCallbackDefault != 0) {
                    // Remembered so the no-op keeps one identity across passes, and children do
                    // not see a new callback each time.
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = (Function1) ignored -> Unit.INSTANCE;
                        composer.updateRememberedValue(noOp);
                    }
                    onTap = (Function1) noOp;
                }
                if (retryDefault != 0) {
                    retryAction = null;
                }
                if (reloadDefault != 0) {
                    reloadAction = null;
                } else {
                    reloadAction = onReload;
                }
            }
            composer.endDefaults();
            Object rememberedVisible = composer.rememberedValue();
            if (rememberedVisible == empty) {
                // Starts false, so the first frame has no scrim and no sheet. AnimatedVisibility
                // then animates any change stored in this state.
                rememberedVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedVisible);
            }
            MutableState visible = (MutableState) rememberedVisible;
            Object showEffect = composer.rememberedValue();
            if (showEffect == empty) {
                showEffect = new ShowSheetEffect(visible, null, (byte) 3);
                composer.updateRememberedValue(showEffect);
            }
            // Keyed on Unit, so the effect starts once when this content enters composition and is
            // not restarted by recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) showEffect, composer, 6);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean landscape;
            // A Configuration orientation of 2 means landscape.
            if (composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2) {
                landscape = true;
            } else {
                landscape = false;
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            long black = ColorValues.BLACK;
            // The scrim's alpha follows visible: 0.3 black when shown, fully clear when not. The
            // box fills the screen.
            Modifier scrimModifier = ModifierBridgesKt.shapedBackground(fillMaxSize,
                    ColorValues.withAlpha(((Boolean) visible.getValue()).booleanValue() ? 0.3F : 0.0F, black),
                    RectangleShapeKt.getRectangleShape());
            // The tap handler is rebuilt only when onDismiss is reported changed, which is 4 in
            // bits 1 to 3 of the second mask.
            int dismissChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object onScrimClick = composer.rememberedValue();
            if (dismissChanged != 0 || onScrimClick == empty) {
                onScrimClick = new DismissClick(onDismiss, visible, (byte) 4);
                composer.updateRememberedValue(onScrimClick);
            }
            // The clickable wraps the full-screen scrim modifier, so the dismiss handler covers
            // the whole box.
            Modifier scrimClickable = ModifierBridgesKt.indicatedClickable(scrimModifier, null, null, false, null,
                    (Function0) onScrimClick, 28);
            // Places the sheet at CenterEnd in landscape and BottomCenter otherwise. The false
            // argument means the content is not forced up to the box's minimum size.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(landscape ? Alignment.Companion.getCenterEnd() : Alignment.Companion.getBottomCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrimClickable);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            boolean isVisible = (Boolean) visible.getValue();
            // The sheet slides in from the end edge in landscape and from the bottom otherwise.
            EnterTransition enter = ReaderSettingsParts.sheetEnter(landscape);
            ExitTransition exit = ReaderSettingsParts.sheetExit(landscape);
            retryBookState = crop;
            // 196608 (0x30000) marks the content lambda as static. The lambda captures all
            // resolved values, including the no-op crop callback and any null actions applied as
            // defaults.
            AnimatedVisibilityKt.AnimatedVisibility(isVisible, null, enter, exit, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-610881235, true, new SettingsSheetContent(landscape, config, readingMode, bookId,
                            onConfigChange, onReadingModeChange, onOrientationChange, retryBookState, onTap, retryAction, reloadAction),
                            composer, 54),
                    composer, 196608, 18);
            composer.endNode();
        } else {
            // When the body is skipped, the restarter gets the raw arguments. The defaults mask
            // travels with them, so a later run resolves the defaults again.
            composer.skipToGroupEnd();
            retryBookState = bookCrop;
            reloadAction = onReload;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderConfigInvoker(config, readingMode, bookId, onConfigChange, onReadingModeChange,
                    onOrientationChange, retryBookState, onTap, retryAction, reloadAction, onDismiss, changed, changed1, defaults));
        }
    }

    /**
     * Reading-mode page: the mode card, the page layout card and its double-page options,
     * white-border trimming, and a per-book crop block shown when bookId is not 0. Then come zoom
     * switches, page-flip animation options, image scale and alignment, split and margin, the
     * centre gap card, the orientation card and the click-zone section. Several rows depend on the
     * layout actually in effect, because in landscape a SINGLE layout can be shown as double
     * pages.
     */
    public static final void ReadingModeSettings(ReaderConfig config, ReaderState readingMode, long bookId, Function1 onConfigChange,
            Function1 onReadingModeChange, Function1 onOrientationChange, BookCrop bookCrop, Function1 onCropChange,
            Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(104531220);
        int flags;
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(readingMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(bookId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(onConfigChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.changedInstance(onReadingModeChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(onOrientationChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= ((changed & 0x200000) == 0 ? composer.changed(bookCrop) : composer.changedInstance(bookCrop)) ? 1048576 : 524288;
        }
        int dirty = (0xc00000 & changed) == 0 ? flags | (composer.changedInstance(onCropChange) ? 8388608 : 4194304) : flags;
        // 0x492493 covers bit 0 and the low bit of each of the eight parameter fields; 4793490 is
        // their all-unchanged pattern.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The mode card uses only readingMode and onReadingModeChange, not config.
            SettingsCard("\u9605\u8bfb\u6a21\u5f0f\uff08\u5207\u6362\u6a21\u5f0f\u540e\u5982\u9047\u95ee\u9898\u8bf7\u8fd4\u56de\u4e66\u67b6\u91cd\u8fdb\uff09",
                    ComposableLambdaKt.rememberComposableLambda(172281579, true, new ComposeLambdaBlock(readingMode, onReadingModeChange, (byte) 7), composer, 54),
                    composer, 54);
            // 1 in landscape (orientation 2), 0 otherwise.
            int landscape = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2 ? 1 : 0;
            ReaderConfig.PageLayout pageLayout = config.getPageLayout();
            ReaderConfig.PageLayout single = ReaderConfig.PageLayout.SINGLE;
            // Single layout shown as double pages while in landscape
            boolean autoDouble;
            // All four conditions must hold. Rotating to portrait, or turning split on, falls back
            // to the stored layout.
            if (pageLayout == single && config.getAutoDoubleLandscape() && landscape != 0 && !config.getDoublePageSplit()) {
                autoDouble = true;
            } else {
                autoDouble = false;
            }
            // When auto double is in effect, getAutoDoubleLayout() equal to 1 picks DOUBLE_SHIFTED
            // and any other value picks DOUBLE. Otherwise the stored layout is used as is.
            ReaderConfig.PageLayout effectiveLayout = autoDouble
                    ? config.getAutoDoubleLayout() == 1 ? ReaderConfig.PageLayout.DOUBLE_SHIFTED
                    : ReaderConfig.PageLayout.DOUBLE : config.getPageLayout();
            CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.consume(contextLocal);
            // The layout card receives the stored config, the effective layout, the context, the
            // autoDouble flag and the callback.
            SettingsCard("\u9875\u9762\u5e03\u5c40",
                    ComposableLambdaKt.rememberComposableLambda(-1141724076, true,
                            new ReaderSettingsContent(config, effectiveLayout, context, autoDouble, onConfigChange), composer, 54),
                    composer, 54);
            ReaderConfig.PageLayout currentLayout = config.getPageLayout();
            Modifier.Companion modifier = Modifier.Companion;
            // This note ignores orientation, so it also shows in portrait whenever auto double
            // would apply after rotating. A getAutoDoubleLayout() value of 1 appends a second part
            // to it.
            if (currentLayout == single && config.getAutoDoubleLandscape() && !config.getDoublePageSplit()) {
                composer.startReplaceGroup(242339664);
                String autoDoubleHint = "\u6a2a\u5c4f\u65f6\u8fd9\u672c\u4f1a\u81ea\u52a8\u4ee5\u53cc\u9875\u663e\u793a\uff08\u56de\u7ad6\u5c4f\u6062\u590d\u5355\u9875\uff09\uff1b\u5f00\u5173\u5bf9\u6ca1\u5355\u72ec\u8c03\u8fc7\u7684\u4e66\u5168\u5c40\u751f\u6548"
                        .concat(config.getAutoDoubleLayout() == 1
                        ? "\uff1b\u5f53\u524d\u6863\u4f4d\uff1a\u53cc\u9875+\u8d77\u59cb\u9875" : "");
                long autoDoubleHintColor = ColorValues.withAlpha(0.6F,
                        ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme())));
                long autoDoubleHintSize = TextUnitKt.getSp(11);
                ActionButton.Text(autoDoubleHint, PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6),
                        autoDoubleHintColor, autoDoubleHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(242655182);
                composer.endReplaceGroup();
            }
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long switchHintColor = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal)));
            long switchHintSize = TextUnitKt.getSp(11);
            ActionButton.Text("\u5207\u6362\u53cc\u9875\u6a21\u5f0f\u65f6\u53ef\u80fd\u4f1a\u77ed\u6682\u5361\u987f\uff0c\u6ed1\u52a8\u4e00\u4e0b\u5373\u53ef\u6062\u590d",
                    PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), switchHintColor, switchHintSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            ReaderConfig.PageLayout layoutNow = config.getPageLayout();
            ReaderConfig.PageLayout doubleShifted = ReaderConfig.PageLayout.DOUBLE_SHIFTED;
            Object empty = Composer.Companion.getEmpty();
            // The start page slider shows for a stored DOUBLE_SHIFTED layout, or for auto double
            // when it resolves to DOUBLE_SHIFTED.
            if (layoutNow != doubleShifted && (!autoDouble || config.getAutoDoubleLayout() != 1)) {
                composer.startReplaceGroup(243320814);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(243058461);
                float startPage = config.getDoublePageStart();
                // 2..10 with 7 steps gives whole pages. For example, start page 3 merges from page
                // 3 and leaves pages 1 and 2 single.
                ClosedFloatingPointRange startRange = RangesKt.rangeTo(2.0F, 10.0F);
                // The label shows the start page and, in a second number, one less than it.
                String startText = "\u7b2c " + config.getDoublePageStart() + " \u9875\u8d77\u5408\u5e76\uff08\u524d "
                        + (config.getDoublePageStart() - 1) + " \u9875\u5355\u72ec\u663e\u793a\uff09";
                // In this method onConfigChange sits in bits 10 to 12, so a new callback reads as
                // 2048 here instead of 32. config stays in bits 1 to 3.
                int startChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onStartChange = composer.rememberedValue();
                if (startChanged != 0 || onStartChange == empty) {
                    onStartChange = new ConfigToggleHandler((byte) 22, onConfigChange, config);
                    composer.updateRememberedValue(onStartChange);
                }
                SliderRow("\u5408\u5e76\u8d77\u59cb\u9875", startPage, startRange, 7, startText, false, (Function1) onStartChange,
                        composer, 3078);
                composer.endReplaceGroup();
            }
            // The reverse switch is hidden only for a plain single-page view: SINGLE layout, not
            // auto double, split off. Any double layout, landscape auto double, or split shows it.
            if (config.getPageLayout() == single && !autoDouble && !config.getDoublePageSplit()) {
                composer.startReplaceGroup(243719598);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(243440908);
                boolean doublePageReverse = config.getDoublePageReverse();
                int reverseChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onReverseChange = composer.rememberedValue();
                if (reverseChanged != 0 || onReverseChange == empty) {
                    onReverseChange = new ConfigToggleHandler((byte) 23, onConfigChange, config);
                    composer.updateRememberedValue(onReverseChange);
                }
                SwitchRow("\u53cd\u8f6c\u53cc\u9875\uff08\u6bcf\u5bf9\u9875\u9762\u5de6\u53f3\u987a\u5e8f\u955c\u50cf\uff09", doublePageReverse,
                        false,
                        "\u65e5\u6f2b\u53f3\u5f00\u60f3\u4ece\u5de6\u9875\u5f00\u59cb\u3001\u6216\u8d77\u59cb\u9875\u6863\u4e0b\u60f3\u5148\u770b\u53f3\u534a\uff0c\u7528\u5b83\u4e92\u6362\u6bcf\u5bf9\u9875\u9762\u7684\u5de6\u53f3\u987a\u5e8f",
                        null, (Function1) onReverseChange, composer, 3078, 20);
                composer.endReplaceGroup();
            }
            // The pairing note follows the stored layout, so a SINGLE book shown as double pages
            // by auto double does not get it.
            if (config.getPageLayout() != single) {
                composer.startReplaceGroup(243863810);
                long smartHintColor = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal)));
                long smartHintSize = TextUnitKt.getSp(11);
                ActionButton.Text("\u5df2\u542f\u7528\u667a\u80fd\u914d\u5bf9\uff1a\u6a2a\u5bbd\u8de8\u9875\u56fe\u4e0e\u8d85\u957f\u6761\u56fe\u5355\u72ec\u663e\u793a\u4e0d\u53c2\u4e0e\u5408\u5e76\uff08\u5e38\u89c4\u9875\u53ef\u5173\uff09",
                        PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), smartHintColor, smartHintSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(244100526);
                composer.endReplaceGroup();
            }
            boolean trimWhiteBorder = config.isTrimWhiteBorder();
            // The two fields are named here and reused by the rest of the method; earlier rows
            // spell out the same tests inline.
            int callbackBits = dirty & 0x1c00;
            int configBits = dirty & 0xe;
            int trimChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onTrimChange = composer.rememberedValue();
            if (trimChanged != 0 || onTrimChange == empty) {
                onTrimChange = new ConfigToggleHandler((byte) 24, onConfigChange, config);
                composer.updateRememberedValue(onTrimChange);
            }
            SwitchRow("\u88c1\u526a\u767d\u8fb9", trimWhiteBorder, false, null, null, (Function1) onTrimChange, composer, 6, 28);
            // The threshold and white-ratio sliders appear only while trimming is on.
            if (config.isTrimWhiteBorder()) {
                composer.startReplaceGroup(244265167);
                float trimThreshold = config.getTrimThreshold();
                // 180..250 with 69 steps gives each integer threshold.
                ClosedFloatingPointRange thresholdRange = RangesKt.rangeTo(180.0F, 250.0F);
                String thresholdText = String.valueOf(config.getTrimThreshold());
                int thresholdChanged = (callbackBits == 2048 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onThresholdChange = composer.rememberedValue();
                if (thresholdChanged != 0 || onThresholdChange == empty) {
                    onThresholdChange = new ConfigToggleHandler((byte) 25, onConfigChange, config);
                    composer.updateRememberedValue(onThresholdChange);
                }
                SliderRow("\u68c0\u6d4b\u9608\u503c\uff08\u9ed8\u8ba4 220\uff09", trimThreshold, thresholdRange, 69, thresholdText, false,
                        (Function1) onThresholdChange, composer, 3078);
                float trimWhiteRatio = config.getTrimWhiteRatio();
                // 0.5..0.95 with 44 steps gives 0.01 increments. The label truncates, so 0.9 shows
                // as "90%".
                ClosedFloatingPointRange ratioRange = RangesKt.rangeTo(0.5F, 0.95F);
                String ratioText = (int) (config.getTrimWhiteRatio() * 100.0F) + "%";
                int ratioChanged = (callbackBits == 2048 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onRatioChange = composer.rememberedValue();
                if (ratioChanged != 0 || onRatioChange == empty) {
                    onRatioChange = new ConfigToggleHandler((byte) 26, onConfigChange, config);
                    composer.updateRememberedValue(onRatioChange);
                }
                SliderRow("\u767d\u8272\u6bd4\u4f8b\uff08\u9ed8\u8ba490%\uff09", trimWhiteRatio, ratioRange, 44, ratioText, false,
                        (Function1) onRatioChange, composer, 3078);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(244756238);
                composer.endReplaceGroup();
            }
            // The crop block needs a book id: bookId 0 hides it. Crop values come from the
            // bookCrop argument, not config, and edits go through onCropChange.
            if (bookId != 0L) {
                composer.startReplaceGroup(245008454);
                boolean active = bookCrop.getActive();
                // onCropChange's field sits at bits 22 to 24, and 8388608 means it was reported
                // changed. The on/off handler is built from the callback alone, so a new bookCrop
                // does not rebuild it.
                int cropCallbackBits = dirty & 0x1c00000;
                int cropToggleChanged = cropCallbackBits == 8388608 ? 1 : 0;
                Object onActiveChange = composer.rememberedValue();
                if (cropToggleChanged != 0 || onActiveChange == empty) {
                    onActiveChange = new CropToggle(onCropChange, (byte) 21);
                    composer.updateRememberedValue(onActiveChange);
                }
                SwitchRow("\u56fa\u5b9a\u88c1\u526a\uff08\u672c\u4e66\uff09", active, false, null, null, (Function1) onActiveChange,
                        composer, 6, 28);
                if (bookCrop.getActive()) {
                    composer.startReplaceGroup(245206110);
                    float top = bookCrop.getTop();
                    // Each edge ranges over 0..0.4 of the page with 39 steps, so stops fall every
                    // 0.01. The label truncates the value times 100 to an int.
                    ClosedFloatingPointRange topRange = RangesKt.rangeTo(0.0F, 0.4F);
                    String topText = (int) (bookCrop.getTop() * 100.0F) + "%";
                    // bookCrop's field, at bits 19 to 21.
                    int cropBits = dirty & 0x380000;
                    // The edge handlers capture bookCrop, so they are also rebuilt when it is
                    // reported changed (1048576) or, with the identity bit 0x200000 set, when it
                    // is a new instance.
                    int topChanged = (cropCallbackBits == 8388608 ? 1 : 0)
                            | (cropBits != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(bookCrop)) ? 0 : 1);
                    Object onTopChange = composer.rememberedValue();
                    if (topChanged != 0 || onTopChange == empty) {
                        onTopChange = new CropEdgeChange(onCropChange, bookCrop, (byte) 2);
                        composer.updateRememberedValue(onTopChange);
                    }
                    SliderRow("\u88c1\u4e0a\u8fb9", top, topRange, 39, topText, false, (Function1) onTopChange, composer, 3078);
                    float bottom = bookCrop.getBottom();
                    ClosedFloatingPointRange bottomRange = RangesKt.rangeTo(0.0F, 0.4F);
                    String bottomText = (int) (bookCrop.getBottom() * 100.0F) + "%";
                    int bottomChanged = (cropCallbackBits == 8388608 ? 1 : 0)
                            | (cropBits != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(bookCrop)) ? 0 : 1);
                    Object onBottomChange = composer.rememberedValue();
                    if (bottomChanged != 0 || onBottomChange == empty) {
                        onBottomChange = new CropEdgeChange(onCropChange, bookCrop, (byte) 3);
                        composer.updateRememberedValue(onBottomChange);
                    }
                    SliderRow("\u88c1\u4e0b\u8fb9", bottom, bottomRange, 39, bottomText, false, (Function1) onBottomChange, composer,
                            3078);
                    float left = bookCrop.getLeft();
                    ClosedFloatingPointRange leftRange = RangesKt.rangeTo(0.0F, 0.4F);
                    String leftText = (int) (bookCrop.getLeft() * 100.0F) + "%";
                    int leftChanged = (cropCallbackBits == 8388608 ? 1 : 0)
                            | (cropBits != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(bookCrop)) ? 0 : 1);
                    Object onLeftChange = composer.rememberedValue();
                    if (leftChanged != 0 || onLeftChange == empty) {
                        onLeftChange = new CropEdgeChange(onCropChange, bookCrop, (byte) 0);
                        composer.updateRememberedValue(onLeftChange);
                    }
                    SliderRow("\u88c1\u5de6\u8fb9", left, leftRange, 39, leftText, false, (Function1) onLeftChange, composer, 3078);
                    float right = bookCrop.getRight();
                    ClosedFloatingPointRange rightRange = RangesKt.rangeTo(0.0F, 0.4F);
                    String rightText = (int) (bookCrop.getRight() * 100.0F) + "%";
                    int rightChanged = (cropCallbackBits == 8388608 ? 1 : 0)
                            | (cropBits != 1048576 && ((dirty & 0x200000) == 0 || !composer.changedInstance(bookCrop)) ? 0 : 1);
                    Object onRightChange = composer.rememberedValue();
                    if (rightChanged != 0 || onRightChange == empty) {
                        onRightChange = new CropEdgeChange(onCropChange, bookCrop, (byte) 1);
                        composer.updateRememberedValue(onRightChange);
                    }
                    SliderRow("\u88c1\u53f3\u8fb9", right, rightRange, 39, rightText, false, (Function1) onRightChange, composer, 3078);
                    long cropHintColor = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal)));
                    long cropHintSize = TextUnitKt.getSp(11);
                    ActionButton.Text("\u62d6\u6ed1\u6761\u5f53\u524d\u9875\u5b9e\u65f6\u770b\u6548\u679c\uff0c\u6574\u672c\u4e66\u8bb0\u4f4f\uff0c\u4e0b\u6b21\u8fdb\u4e66\u4ecd\u751f\u6548\uff08\u4e0e\u9605\u8bfb\u504f\u597d\u5f00\u5173\u65e0\u5173\uff09\u3002\n\u4e0e\u88c1\u767d\u8fb9\u53ef\u53e0\u52a0\uff08\u5148\u56fa\u5b9a\u88c1\u3001\u518d\u81ea\u52a8\u88c1\u767d\u8fb9\uff09\uff1b\u6761\u6f2b\u6a21\u5f0f\u53ea\u88c1\u5de6\u53f3\uff1b\u52a8\u56fe\u9875\u4e0d\u88c1\u3002",
                            PaddingModifier.paddingEdges(modifier, 24.0F, 0.0F, 24.0F, 10.0F, 2), cropHintColor, cropHintSize, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
                    // Like the on/off toggle, the reset handler is keyed on the callback alone.
                    int resetChanged = cropCallbackBits == 8388608 ? 1 : 0;
                    Object onReset = composer.rememberedValue();
                    if (resetChanged != 0 || onReset == empty) {
                        onReset = new CropReset(onCropChange, (byte) 2);
                        composer.updateRememberedValue(onReset);
                    }
                    // 805306416 (0x30000030) marks the modifier and content slots as static.
                    ButtonKt.OutlinedButton((Function0) onReset, PaddingModifier.paddingEdges(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14),
                            false, null, null, null, null, null, null, ReaderSettingsParts.cropResetContent, composer, 805306416, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(246513070);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(246522990);
                composer.endReplaceGroup();
            }
            // The landscape zoom and double-tap switches below carry help text and use defaults
            // 20, so both are enabled and show the info icon.
            boolean landscapeZoom = config.getLandscapeZoom();
            int landscapeZoomChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onLandscapeZoomChange = composer.rememberedValue();
            if (landscapeZoomChanged != 0 || onLandscapeZoomChange == empty) {
                onLandscapeZoomChange = new ConfigToggleHandler((byte) 10, onConfigChange, config);
                composer.updateRememberedValue(onLandscapeZoomChange);
            }
            SwitchRow("\u81ea\u52a8\u653e\u5927\u6a2a\u5411\u56fe\u7247", landscapeZoom, false,
                    "\u5bbd\u56fe\u81ea\u52a8\u8d34\u6ee1\u9ad8\u5ea6\uff1b\u4ec5\u9002\u5e94\u5c4f\u5e55\u6863\u751f\u6548", null,
                    (Function1) onLandscapeZoomChange, composer, 3078, 20);
            boolean doubleTapZoom = config.isDoubleTapZoom();
            int doubleTapChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onDoubleTapChange = composer.rememberedValue();
            if (doubleTapChanged != 0 || onDoubleTapChange == empty) {
                onDoubleTapChange = new ConfigToggleHandler((byte) 11, onConfigChange, config);
                composer.updateRememberedValue(onDoubleTapChange);
            }
            SwitchRow("\u53cc\u51fb\u653e\u5927", doubleTapZoom, false,
                    "\u5173\u95ed\u540e\u5feb\u901f\u8fde\u70b9=\u4e24\u6b21\u70b9\u51fb\u7ffb\u9875", null, (Function1) onDoubleTapChange,
                    composer, 3078, 20);
            // Headers take 6, so their text counts as static.
            SectionHeader("\u7ffb\u9875", composer, 6);
            boolean flipAnimation = config.isFlipAnimation();
            int flipAnimationChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onFlipAnimationChange = composer.rememberedValue();
            if (flipAnimationChanged != 0 || onFlipAnimationChange == empty) {
                onFlipAnimationChange = new ConfigToggleHandler((byte) 12, onConfigChange, config);
                composer.updateRememberedValue(onFlipAnimationChange);
            }
            SwitchRow("\u7ffb\u9875\u52a8\u753b\uff08\u70b9\u51fb\u7ffb\u9875\u8fc7\u6e21\uff09", flipAnimation, false, null, null,
                    (Function1) onFlipAnimationChange, composer, 6, 28);
            // The curl options need flip animation on. The sound and curl detail rows also need
            // page curl on.
            if (config.isFlipAnimation()) {
                composer.startReplaceGroup(247014960);
                boolean pageCurlAnimation = config.isPageCurlAnimation();
                int curlChanged = (callbackBits == 2048 ? 1 : 0)
                        | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                Object onCurlChange = composer.rememberedValue();
                if (curlChanged != 0 || onCurlChange == empty) {
                    onCurlChange = new ConfigToggleHandler((byte) 13, onConfigChange, config);
                    composer.updateRememberedValue(onCurlChange);
                }
                SwitchRow("\u4eff\u771f\u7ffb\u9875(Beta)", pageCurlAnimation, false, null, null, (Function1) onCurlChange, composer, 6, 28);
                if (config.isPageCurlAnimation()) {
                    composer.startReplaceGroup(247152228);
                    Context curlContext = (Context) composer.consume(contextLocal);
                    Object rememberedSound = composer.rememberedValue();
                    if (rememberedSound == empty) {
                        // The curl sound flag lives in the manga_reader preferences under
                        // page_curl_sound, defaulting to true, and is read only when the slot is
                        // first filled.
                        rememberedSound = SnapshotStateKt.mutableStateOf(
                                curlContext.getSharedPreferences("manga_reader", 0).getBoolean("page_curl_sound", true), SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedSound);
                    }
                    MutableState curlSound = (MutableState) rememberedSound;
                    boolean soundEnabled = (Boolean) curlSound.getValue();
                    // Only the context is a key, because the state object keeps its identity
                    // across passes.
                    boolean contextChanged = composer.changedInstance(curlContext);
                    Object onSoundChange = composer.rememberedValue();
                    if (contextChanged || onSoundChange == empty) {
                        onSoundChange = new CurlSoundToggle(curlContext, curlSound, (byte) 8);
                        composer.updateRememberedValue(onSoundChange);
                    }
                    SwitchRow("\u7ffb\u9875\u7eb8\u58f0\uff08\u843d\u9875\u6c99\u6c99\u58f0\uff0c\u53ef\u5173\uff09", soundEnabled, false,
                            null, null, (Function1) onSoundChange, composer, 6, 28);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(247715374);
                    composer.endReplaceGroup();
                }
                // A second check of the same flag, so the sound row and the curl detail rows sit
                // in separate groups with their own keys.
                if (config.isPageCurlAnimation()) {
                    composer.startReplaceGroup(247785372);
                    boolean curlContentAreaOnly = config.isCurlContentAreaOnly();
                    int contentAreaChanged = (callbackBits == 2048 ? 1 : 0)
                            | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                    Object onContentAreaChange = composer.rememberedValue();
                    if (contentAreaChanged != 0 || onContentAreaChange == empty) {
                        onContentAreaChange = new ConfigToggleHandler((byte) 15, onConfigChange, config);
                        composer.updateRememberedValue(onContentAreaChange);
                    }
                    SwitchRow("\u7ffb\u9875\u4ec5\u9650\u753b\u9762\u533a\u57df", curlContentAreaOnly, false,
                            "\u753b\u9762\u5916\u7684\u7559\u8fb9\u4e0d\u53c2\u4e0e\u7ffb\u9875\u52a8\u753b", null,
                            (Function1) onContentAreaChange, composer, 3078, 20);
                    float curlBackContentAlpha = config.getCurlBackContentAlpha();
                    // The range 0..1 with 19 steps moves in 0.05; the label truncates to a whole
                    // percent.
                    ClosedFloatingPointRange backAlphaRange = RangesKt.rangeTo(0.0F, 1.0F);
                    String backAlphaText = (int) (config.getCurlBackContentAlpha() * 100.0F) + "%";
                    int backAlphaChanged = (callbackBits == 2048 ? 1 : 0)
                            | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                    Object onBackAlphaChange = composer.rememberedValue();
                    if (backAlphaChanged != 0 || onBackAlphaChange == empty) {
                        onBackAlphaChange = new ConfigToggleHandler((byte) 16, onConfigChange, config);
                        composer.updateRememberedValue(onBackAlphaChange);
                    }
                    SliderRow("\u80cc\u9762\u900f\u51fa\u7a0b\u5ea6", curlBackContentAlpha, backAlphaRange, 19, backAlphaText, false,
                            (Function1) onBackAlphaChange, composer, 3078);
                    float curlShadowAlpha = config.getCurlShadowAlpha();
                    // The range 0..0.5 with 9 steps moves in 0.05.
                    ClosedFloatingPointRange shadowRange = RangesKt.rangeTo(0.0F, 0.5F);
                    String shadowText = (int) (config.getCurlShadowAlpha() * 100.0F) + "%";
                    int shadowChanged = (callbackBits == 2048 ? 1 : 0)
                            | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                    Object onShadowChange = composer.rememberedValue();
                    if (shadowChanged != 0 || onShadowChange == empty) {
                        onShadowChange = new ConfigToggleHandler((byte) 17, onConfigChange, config);
                        composer.updateRememberedValue(onShadowChange);
                    }
                    SliderRow("\u7ffb\u9875\u9634\u5f71\u6d53\u5ea6", curlShadowAlpha, shadowRange, 9, shadowText, false,
                            (Function1) onShadowChange, composer, 3078);
                    float spineShadowAlpha = config.getSpineShadowAlpha();
                    // The range 0..0.3 with 29 steps moves in 0.01.
                    ClosedFloatingPointRange spineRange = RangesKt.rangeTo(0.0F, 0.3F);
                    String spineText = (int) (config.getSpineShadowAlpha() * 100.0F) + "%";
                    int spineChanged = (callbackBits == 2048 ? 1 : 0)
                            | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
                    Object onSpineChange = composer.rememberedValue();
                    if (spineChanged != 0 || onSpineChange == empty) {
                        onSpineChange = new ConfigToggleHandler((byte) 18, onConfigChange, config);
                        composer.updateRememberedValue(onSpineChange);
                    }
                    SliderRow("\u4e66\u810a\u9634\u5f71\u6d53\u5ea6", spineShadowAlpha, spineRange, 29, spineText, false,
                            (Function1) onSpineChange, composer, 3078);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(248571470);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(248581390);
                composer.endReplaceGroup();
            }
            SectionHeader("\u753b\u9762", composer, 6);
            SettingsCard("\u753b\u9762\u7f29\u653e",
                    ComposableLambdaKt.rememberComposableLambda(-1274047821, true, new SettingsOptionsLambda((byte) 1, onConfigChange, config), composer, 54),
                    composer, 54);
            int imageScaleMode = config.getImageScaleMode();
            // Modes 0, 2, 3 and 4 each pick their own note. Any other mode, 1 included, gets the
            // innermost string.
            String scaleHint = imageScaleMode != 0
                    ? imageScaleMode != 2
                    ? imageScaleMode != 3
                    ? imageScaleMode != 4
                    ? "\u653e\u5927\u5230\u6ca1\u6709\u9ed1\u8fb9\uff0c\u4e0a\u4e0b\u6ca1\u770b\u5168\u7684\u5730\u65b9\u5212\u7740\u770b\uff08\u6761\u6f2b\u6a21\u5f0f\u6052\u4e3a\u8d34\u5bbd\uff09"
                    : "\u7ad6\u7248\u9875\u8d34\u5bbd\u3001\u6a2a\u7248\u9875\u8d34\u9ad8\uff0c\u4e24\u4e2a\u65b9\u5411\u90fd\u5c3d\u91cf\u5360\u6ee1"
                    : "1:1 \u50cf\u7d20\u663e\u793a\uff0c\u5927\u56fe\u8d85\u51fa\u90e8\u5206\u9760\u62d6\u52a8\uff08\u4eff\u771f\u4e0d\u53ef\u62d6\uff09"
                    : "\u9ad8\u5ea6\u8d34\u6ee1\uff0c\u5bbd\u56fe\u5de6\u53f3\u8d85\u51fa\uff08\u7ffb\u9875\u6a21\u5f0f\u53ef\u62d6\u52a8\u770b\uff1b\u4eff\u771f/\u6761\u6f2b\u4e0d\u9002\u7528\uff09"
                    : "\u6574\u9875\u7f29\u5728\u5c4f\u5e55\u91cc\uff0c\u56db\u8fb9\u4e0d\u88c1\u5207\uff0c\u53ef\u80fd\u6709\u9ed1\u8fb9";
            long scaleHintSize = TextUnitKt.getSp(11);
            long scaleHintColor = ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal));
            ActionButton.Text(scaleHint, PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), scaleHintColor,
                    scaleHintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            SettingsCard("\u7f29\u653e\u8d77\u59cb\u4f4d\u7f6e",
                    ComposableLambdaKt.rememberComposableLambda(-1406371566, true, new SettingsOptionsLambda((byte) 2, onConfigChange, config), composer, 54),
                    composer, 54);
            long alignHintSize = TextUnitKt.getSp(11);
            long alignHintColor = ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal));
            ActionButton.Text("\u6a2a\u5411\u6709\u7559\u767d/\u5bbd\u56fe\u653e\u5927\u540e\u5bf9\u9f50\u54ea\u4e00\u4fa7\uff1b\u201c\u81ea\u52a8\u201d\u8ddf\u968f\u9605\u8bfb\u65b9\u5411\uff08\u65e5\u6f2b\u53f3\u5f00\u2192\u53f3\u7f18\uff09",
                    PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 4.0F, 6), alignHintColor, alignHintSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            boolean doublePageSplit = config.getDoublePageSplit();
            int splitChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onSplitChange = composer.rememberedValue();
            if (splitChanged != 0 || onSplitChange == empty) {
                onSplitChange = new ConfigToggleHandler((byte) 19, onConfigChange, config);
                composer.updateRememberedValue(onSplitChange);
            }
            SwitchRow("\u62c6\u5206\u53cc\u9875", doublePageSplit, false,
                    "\u8de8\u9875\u56fe\u62c6\u6210\u5de6\u53f3\u4e24\u9875\uff0c\u7ffb\u9875/\u6761\u6f2b\u5747\u751f\u6548", null,
                    (Function1) onSplitChange, composer, 3078, 20);
            config.getPageLayout();
            // The stored margin is clamped into 0..49 for both the slider and its label, so a
            // stored 60 shows as 49 and 49%. The clamp is not written back to config.
            float marginH = RangesKt.coerceIn(config.getImageMarginH(), 0, 49);
            ClosedFloatingPointRange marginRange = RangesKt.rangeTo(0.0F, 49.0F);
            String marginText = RangesKt.coerceIn(config.getImageMarginH(), 0, 49) + "%";
            int marginChanged = (callbackBits == 2048 ? 1 : 0)
                    | (configBits != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onMarginChange = composer.rememberedValue();
            if (marginChanged != 0 || onMarginChange == empty) {
                onMarginChange = new ConfigToggleHandler((byte) 20, onConfigChange, config);
                composer.updateRememberedValue(onMarginChange);
            }
            SliderRow("\u4fa7\u8fb9\u7559\u767d", marginH, marginRange, 49, marginText, false, (Function1) onMarginChange, composer, 3078);
            SettingsCard("\u53cc\u9875\u4e2d\u7f1d",
                    ComposableLambdaKt.rememberComposableLambda(-1538695311, true, new SettingsOptionsLambda((byte) 3, onConfigChange, config), composer, 54),
                    composer, 54);
            // The centre gap note appears only with page curl on.
            if (config.isPageCurlAnimation()) {
                composer.startReplaceGroup(251753961);
                long gapHintColor = ColorValues.withAlpha(0.6F, ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal)));
                long gapHintSize = TextUnitKt.getSp(11);
                ActionButton.Text("\u4eff\u771f\u7ffb\u9875\u4e0b\u4e2d\u7f1d\u4e0d\u751f\u6548\uff1a\u4e66\u9875\u5728\u4e66\u810a\u5904\u8d34\u5408\uff0c\u7531\u4e66\u810a\u9634\u5f71\u8fc7\u6e21",
                        PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), gapHintColor, gapHintSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(251983950);
                composer.endReplaceGroup();
            }
            // The orientation card receives onOrientationChange rather than onConfigChange.
            SettingsCard("\u5c4f\u5e55\u65b9\u5411",
                    ComposableLambdaKt.rememberComposableLambda(-1671019056, true, new SettingsOptionsLambda((byte) 4, onOrientationChange, config), composer, 54),
                    composer, 54);
            // dirty >> 6 & 0x70 moves onConfigChange's field from bits 10 to 12 down to bits 4 to
            // 6, where ClickZoneSettings keeps its callback. configBits already sit at bits 1 to 3
            // in both methods.
            ClickZoneSettings(config, onConfigChange, composer, ReaderConfig.$stable | configBits | dirty >> 6 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsContent(config, readingMode, bookId, onConfigChange, onReadingModeChange,
                    onOrientationChange, bookCrop, onCropChange, changed));
        }
    }

    /**
     * Card section: a bold, muted bodyLarge title, then content laid out in a FlowRow with 8 dp
     * between items in both directions, so option chips wrap to a new line when the width runs
     * out.
     */
    public static final void SettingsCard(String text, ComposableLambda content, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(836328951);
        // Parameters are never compared here. Callers pass 54, which marks both as static, so 54 &
        // 0x13 = 18 and a caller's recomposition skips this body. The content still updates
        // because the remembered composable lambda reruns when its captured values change, and the
        // restarter forces a full rerun with bit 0.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextStyle titleStyle = TextStyleCopies.copy(composer.consume(TypographyKt.getLocalTypography()).getBodyLarge(),
                    ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme())), FontWeight.Companion.getSemiBold());
            ActionButton.Text(text, PaddingModifier.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F), 24.0F, 10.0F), 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 54, 0, 65532);
            // 24 dp side padding and 10 dp below. The content lambda is passed as the FlowRow's
            // item content.
            FlowLayoutKt.FlowRow(PaddingModifier.paddingEdges(modifier, 24.0F, 0.0F, 24.0F, 10.0F, 0),
                    LibraryUi.spacedBy(8.0F),
                    LibraryUi.spacedBy(8.0F), null, 0, 0, (Function3) content, composer, 1573302, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((c, f) -> { SettingsCard(text, content, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Slider row: a label and a value chip on one line, then a full-width Slider stepped as given.
     * Each change goes through a remembered SliderChange that holds onValueChange and the haptic
     * feedback handle. steps counts the stops between the two ends, so 0..100 with 99 steps moves
     * in whole units.
     */
    public static final void SliderRow(String title, float value, ClosedFloatingPointRange range, int steps, String valueText,
            boolean isEnabled, Function1 onValueChange, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-1291109222);
        // value (bits 4 to 6), range (7 to 9), valueText (13 to 15) and onValueChange (19 to 21)
        // are compared, and isEnabled is fixed as static (0x30000). title and steps are never
        // compared, so callers mark them static with 3078.
        int dirty = changed | (composer.changed(value) ? 32 : 16) | (composer.changed(range) ? 256 : 128)
                | (composer.changed(valueText) ? 16384 : 8192) | 0x30000
                | (composer.changedInstance(onValueChange) ? 1048576 : 524288);
        // 0x92493 selects bit 0 and the low bit of each of the seven fields; 599186 is their
        // all-unchanged pattern.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            HapticFeedback haptics = composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            long chipColor = ReaderSettingsParts.containerColor(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = PaddingModifier.paddingSymmetric(
                    AlphaKt.alpha(SizeKt.fillMaxWidth(modifier, 1.0F), 1.0F), 24.0F, 2.0F);
            // 2 dp between the label line and the slider; the column itself has 24 by 2 dp
            // padding.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    LibraryUi.spacedBy(2.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    LibraryUi.spacedBy(8.0F), centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                NodeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            TextStyle bodyStyle = composer.consume(TypographyKt.getLocalTypography()).getBodyLarge();
            // Weight 1 pushes the value chip to the end of the line.
            ActionButton.Text(title, RowWeights.weight(Modifier.Companion, 1.0F), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                    6, 0, 65532);
            // The chip shows valueText on the container colour with a 4 dp start gap.
            SurfaceWrapperKt.SurfaceWrapper(PaddingModifier.paddingEdges(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14),
                    ReaderSettingsParts.chipShape(composer, 0), chipColor, 0L, 0.0F, 0.0F, null,
                    ComposableLambdaKt.rememberComposableLambda(6189263, true, new TextLabelLambda(valueText, (byte) 19), composer, 54), 120, composer, 0);
            // Closes the label line; the slider is then added to the outer column below it.
            composer.endNode();
            // Rebuilt when onValueChange is reported changed (1048576) or the haptics instance
            // differs.
            boolean changeHandlerChanged = (dirty & 0x380000) == 1048576 | composer.changedInstance(haptics);
            Object onChange = composer.rememberedValue();
            if (changeHandlerChanged || onChange == Composer.Companion.getEmpty()) {
                onChange = new SliderChange(onValueChange, haptics, (byte) 13);
                composer.updateRememberedValue(onChange);
            }
            // The flags move value's field into the Slider's first slot (>> 3) and range's field
            // into its fifth (<< 6), and mark enabled and steps as static. enabled itself is
            // passed as true.
            SliderKt.Slider(value, (Function1) onChange, null, true, range, steps, null, null, null, composer,
                    dirty >> 3 & 0xe | 0xc00 | 0xe000 & dirty << 6 | 0x30000, 452);
            // Closes the outer column.
            composer.endNode();
            isEnabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RenderAction(title, value, range, steps, valueText, isEnabled, onValueChange, changed));
        }
    }

    /**
     * Click-zone section: a header and note, five equal option tiles for the tap layout type, and
     * two previews of the chosen layout (a canvas strip and a region map). A legend follows, then
     * an invert switch with a fixed label and a note that changes with the setting. Tile selection
     * and the invert switch both report through onConfigChange with the current config.
     */
    public static final void ClickZoneSettings(ReaderConfig config, Function1 onConfigChange, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(-937515279);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (((changed & 8) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 4 : 2);
        } else {
            flags = changed;
        }
        int dirty = (changed & 0x30) == 0 ? flags | (composer.changedInstance(onConfigChange) ? 32 : 16) : flags;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SectionHeader("\u70b9\u51fb\u7ffb\u9875\u533a\u57df", composer, 6);
            long hintSize = TextUnitKt.getSp(12);
            long hintColor = ReaderSettingsParts.mutedTextColor(composer.consume(ColorSchemeKt.getLocalColorScheme()));
            Modifier.Companion modifier = Modifier.Companion;
            ActionButton.Text("\u7ffb\u9875\u753b\u9762\u65f6\u70b9\u54ea\u4e00\u5757\u505a\u4ec0\u4e48\uff08\u7ffb\u9875/\u6761\u6f2b/\u4eff\u771f\u7ffb\u9875\u5747\u9002\u7528\uff1b\u6761\u6f2b\u4e2d\u4e0a\u4e00\u9875=\u4e0a\u6eda\u4e00\u5c4f\u3001\u4e0b\u4e00\u9875=\u4e0b\u6eda\u4e00\u5c4f\uff09",
                    PaddingModifier.paddingSymmetric(modifier, 24.0F, 0.0F, 2), hintColor, hintSize, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 3126, 0, 131056);
            Modifier optionsModifier = PaddingModifier.paddingSymmetric(
                    ReaderSettingsParts.spacerThenFillMaxWidth(10.0F, composer, 0), 24.0F, 0.0F, 2);
            MeasurePolicy optionsPolicy = RowKt.rowMeasurePolicy(
                    LibraryUi.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, optionsModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), optionsPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 optionsKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                NodeHelpers.setKeyHash(keyHash, composer, keyHash, optionsKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The tiles sit in their own group. The loop runs over a fixed list of five, so
            // per-tile remember slots line up on every pass.
            composer.startReplaceGroup(550941642);
            // Label and type pairs in display order. The order sets only the tile order, since
            // selection compares types directly.
            kotlin.Pair[] options = new kotlin.Pair[5];
            ReaderConfig.ClickFlipType typeOff = ReaderConfig.ClickFlipType.NO;
            options[0] = new kotlin.Pair("\u5173\u95ed", typeOff);
            ReaderConfig.ClickFlipType typeLeftRight = ReaderConfig.ClickFlipType.LEFT_RIGHT;
            options[1] = new kotlin.Pair("\u5de6\u53f3", typeLeftRight);
            ReaderConfig.ClickFlipType typeLShape = ReaderConfig.ClickFlipType.L_SHAPE;
            options[2] = new kotlin.Pair("L\u578b", typeLShape);
            ReaderConfig.ClickFlipType typeEdge = ReaderConfig.ClickFlipType.EDGE;
            options[3] = new kotlin.Pair("\u8fb9\u6cbf", typeEdge);
            ReaderConfig.ClickFlipType typeKindle = ReaderConfig.ClickFlipType.KINDLISH;
            options[4] = new kotlin.Pair("Kindle", typeKindle);
            Iterator iterator = CollectionsKt.listOf(options).iterator();
            Object empty;
            // empty is read before each exit check, so it is set when the loop ends; the invert
            // switch below uses it.
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = Composer.Companion.getEmpty();
                if (!hasNext) {
                    break;
                }
                kotlin.Pair option = (kotlin.Pair) iterator.next();
                String label = (String) option.getFirst();
                ReaderConfig.ClickFlipType optionType = (ReaderConfig.ClickFlipType) option.getSecond();
                Modifier weight = RowWeights.weight(Modifier.Companion, 1.0F);
                // A tile's handler is rebuilt when the callback or config changes, or when its
                // option's ordinal differs from the last pass in this slot.
                boolean selectChanged = (dirty & 0x70) == 32
                        | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(config))
                        | composer.changed(optionType.ordinal());
                Object onSelect = composer.rememberedValue();
                if (selectChanged || onSelect == empty) {
                    onSelect = new ClickTypeSelect(onConfigChange, config, optionType, (byte) 22);
                    composer.updateRememberedValue(onSelect);
                }
                Modifier optionModifier = ModifierBridgesKt.labelledClickable(weight, false, null, (Function0) onSelect, 15);
                Shape optionShape = ReaderSettingsParts.cardShape(composer, 0);
                long optionColor;
                // The tile matching getClickFlipType() gets the accent colour and 4 dp elevation;
                // the others get the inactive colour and no elevation. Both colour branches open
                // their own group and share the endReplaceGroup that follows.
                if (config.getClickFlipType() == optionType) {
                    composer.startReplaceGroup(509794613);
                    optionColor = ReaderSettingsParts.accentColor(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                } else {
                    composer.startReplaceGroup(509795868);
                    optionColor = ReaderSettingsParts.inactiveColor(composer.consume(ColorSchemeKt.getLocalColorScheme()));
                }
                composer.endReplaceGroup();
                // Weight 1 on each of the five tiles splits the row equally after the four 8 dp
                // gaps. For example, a row 340 dp wide inside its padding gives (340 - 32) / 5 =
                // 61.6 dp per tile.
                SurfaceWrapperKt.SurfaceWrapper(optionModifier, optionShape, optionColor, 0L, config.getClickFlipType() == optionType ? 4.0F : 0.0F,
                        0.0F, null,
                        ComposableLambdaKt.rememberComposableLambda(-2035291853, true, new SelectableContent(config, optionType, label, (byte) 17), composer, 54),
                        104, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            UiHelpers.spacer(composer, PaddingModifier.height(modifier, 8.0F));
            Modifier previewModifier = PaddingModifier.paddingSymmetric(modifier, 24.0F, 0.0F, 2);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy previewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int previewKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap previewLocals = composer.getCurrentCompositionLocalMap();
            Modifier previewMaterialized = ComposedModifierKt.materializeModifier(composer, previewModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, previewPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, previewLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(previewKeyHash))) {
                NodeHelpers.setKeyHash(previewKeyHash, composer, previewKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, previewMaterialized);
            // Both previews read type and invertH straight from config; 0 lets each preview
            // compare them itself.
            ClickFlipPreview(config.getClickFlipType(), config.getClickFlipInvertH(), composer, 0);
            composer.endNode();
            long legendSize = TextUnitKt.getSp(10.5);
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long legendColor = ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal));
            ActionButton.Text("\u6df1\u8272\u533a=\u4e0a\u4e00\u9875 \u00b7 \u6d45\u8272\u533a=\u4e0b\u4e00\u9875 \u00b7 \u7a7a\u767d=\u5524\u51fa\u83dc\u5355",
                    PaddingModifier.paddingEdges(modifier, 24.0F, 4.0F, 24.0F, 0.0F, 8), legendColor, legendSize, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3078, 0, 131056);
            UiHelpers.spacer(composer, PaddingModifier.height(modifier, 8.0F));
            Modifier navModifier = PaddingModifier.paddingSymmetric(modifier, 24.0F, 0.0F, 2);
            MeasurePolicy navPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int navKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap navLocals = composer.getCurrentCompositionLocalMap();
            Modifier navMaterialized = ComposedModifierKt.materializeModifier(composer, navModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, navPolicy);
            NodeUpdater.set(composer, setLocals, navLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(navKeyHash))) {
                NodeHelpers.setKeyHash(navKeyHash, composer, navKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, navMaterialized);
            ClickFlipNavigationPreview(config.getClickFlipType(), config.getClickFlipInvertH(), composer, 0);
            composer.endNode();
            Modifier invertModifier = PaddingModifier.paddingSymmetric(
                    ReaderSettingsParts.spacerThenFillMaxWidth(8.0F, composer, 0), 24.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy invertPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int invertKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap invertLocals = composer.getCurrentCompositionLocalMap();
            Modifier invertMaterialized = ComposedModifierKt.materializeModifier(composer, invertModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, invertPolicy);
            NodeUpdater.set(composer, setLocals, invertLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(invertKeyHash))) {
                NodeHelpers.setKeyHash(invertKeyHash, composer, invertKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, invertMaterialized);
            Modifier labelWeight = RowWeights.weight(Modifier.Companion, 1.0F);
            MeasurePolicy labelPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int labelKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
            Modifier labelMaterialized = ComposedModifierKt.materializeModifier(composer, labelWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, labelPolicy);
            NodeUpdater.set(composer, setLocals, labelLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(labelKeyHash))) {
                NodeHelpers.setKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, labelMaterialized);
            ActionButton.Text("\u5bf9\u8c03\u5de6\u53f3\uff08\u5de6\u624b\u6a21\u5f0f\uff09", null, 0L, TextUnitKt.getSp(14), null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
            // The note switches with getClickFlipInvertH(); the label above it is fixed.
            String invertHint = config.getClickFlipInvertH()
                    ? "\u5f00\u542f\u540e\uff1a\u70b9\u53f3\u4fa7=\u4e0a\u4e00\u9875\u3001\u70b9\u5de6\u4fa7=\u4e0b\u4e00\u9875"
                    : "\u5173\u95ed\u65f6\uff1a\u70b9\u5de6\u4fa7=\u4e0a\u4e00\u9875\u3001\u70b9\u53f3\u4fa7=\u4e0b\u4e00\u9875";
            long invertHintSize = TextUnitKt.getSp(11);
            ActionButton.Text(invertHint, null, ReaderSettingsParts.mutedTextColor((ColorScheme) composer.consume(colorsLocal)), invertHintSize, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.endNode();
            boolean clickFlipInvertH = config.getClickFlipInvertH();
            int invertChanged = ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changedInstance(config)) ? 0 : 1);
            Object onInvertChange = composer.rememberedValue();
            if (invertChanged != 0 || onInvertChange == empty) {
                onInvertChange = new ConfigToggleHandler((byte) 0, onConfigChange, config);
                composer.updateRememberedValue(onInvertChange);
            }
            // Unlike SwitchRow, this switch has its own handler. It is disabled while the type is
            // NO.
            SwitchKt.Switch(clickFlipInvertH, (Function1) onInvertChange, null, null,
                    config.getClickFlipType() != ReaderConfig.ClickFlipType.NO, null, null, composer, 0, 108);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReaderActionInvoker((byte) 0, changed, onConfigChange, config));
        }
    }

    /**
     * Draws a full-width box, 120 dp high, clipped to the card shape on the background colour. It
     * overlays the regions returned by buildNavigation for this type and invertH, in the accent
     * colour, through NavigationOverlayContent, which gets the region list and the colour.
     */
    public static final void ClickFlipNavigationPreview(ReaderConfig.ClickFlipType type, boolean invertH, Composer composerScope, int changed) {
        Composer composer = composerScope;
        composer.startRestartGroup(866442053);
        int dirty = (composer.changed(type.ordinal()) ? 4 : 2) | changed | (composer.changed(invertH) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            CompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long regionColor = ReaderSettingsParts.accentColor((ColorScheme) composer.consume(colorsLocal));
            long backgroundColor = ReaderSettingsParts.backgroundColor((ColorScheme) composer.consume(colorsLocal));
            // The regions are rebuilt only when type (4) or invertH (32) is reported changed; a
            // colour change does not rebuild them.
            int regionsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object regions = composer.rememberedValue();
            if (regionsChanged != 0 || regions == Composer.Companion.getEmpty()) {
                // buildNavigation receives type.ordinal(), so reordering ClickFlipType's constants
                // changes the layout requested. The third argument is fixed to false.
                regions = ViewerNavigationKt.buildNavigation(type.ordinal(), invertH, false).getRegions();
                composer.updateRememberedValue(regions);
            }
            List regionList = (List) regions;
            // 3072 marks the content lambda as static.
            BoxWithConstraintsKt.BoxWithConstraints(
                    ModifierBridgesKt.shapedBackground(
                            ClipKt.clip(PaddingModifier.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 120.0F),
                                    ReaderSettingsParts.cardShape(composer, 0)),
                            backgroundColor, RectangleShapeKt.getRectangleShape()),
                    null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(440706991, true, new NavigationOverlayContent(regionList, regionColor, (byte) 0), composer, 54),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ClickFlipRestart(type, invertH, changed, (byte) 0));
        }
    }

    /** Copies the picked file into the ambience folder; returns the stored file name, or null on failure. */
    public static final String importAmbienceFile(Context context, Uri sourceUri) {
        // Ends as either the stored file name or a Result failure object; the last line turns a
        // failure into null.
        Object fileName;
        try {
            // Only the display name column is requested. A null cursor, or one with no rows,
            // leaves the name null, and the file is then called import.
            Cursor cursor = context.getContentResolver().query(sourceUri, new String[]{"_display_name"}, null, null, null);
            String displayName = null;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(0);
                    } else {
                        displayName = null;
                    }
                } catch (Throwable e) {
                    // The cursor and the error go to Closeables.closeFinally before the error is
                    // rethrown to the outer catch.
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
            String safeBase = displayName != null ? displayName : "import";
            String fallbackName = "import";
            // Backslash, slash, colon, star, question mark, double quote, angle brackets, pipe, CR
            // and LF become underscores: a:b?.mp3 becomes a_b_.mp3.
            Pattern pattern = Pattern.compile("[\\\\/:*?\"<>|\r\n]");
            String stem = pattern.matcher(safeBase).replaceAll("_");
            // Keeps the first 80 characters, so a longer name loses its tail, extension included.
            // If nothing remains, the name stays import.
            String truncated = StringsKt.take(stem, 80);
            if (truncated.length() != 0) {
                fallbackName = truncated;
            }
            File dir = new File(context.getFilesDir(), "ambience");
            // A folder that already exists is left as is. If it cannot be made, the write below
            // fails and the method returns null.
            dir.mkdirs();
            File outFile = new File(dir, fallbackName);
            int conflictIndex = 1;
            // Finds a free name by putting a counter before the last dot: if rain.ogg and
            // rain(1).ogg exist, the copy is saved as rain(2).ogg. A name with no dot gets
            // rain(1). Each candidate is built from the base name, so parentheses do not pile up.
            while (outFile.exists()) {
                String nameBase = StringsKt.substringBeforeLast(fallbackName, '.', fallbackName);
                String extOnly = StringsKt.substringAfterLast(fallbackName, '.', "");
                outFile = new File(dir, extOnly.length() == 0
                        ? nameBase + "(" + conflictIndex + ")"
                        : nameBase + "(" + conflictIndex + ")." + extOnly);
                conflictIndex++;
            }
            // A null stream returns null before any output file is opened.
            InputStream input = context.getContentResolver().openInputStream(sourceUri);
            if (input == null) {
                return null;
            }
            try {
                FileOutputStream output = new FileOutputStream(outFile);
                try {
                    // Copies with an 8192-byte buffer. A failure while writing passes through both
                    // nested catches, which hand the output and then the input to
                    // Closeables.closeFinally before rethrowing.
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable e) {
                    Closeables.closeFinally(output, e);
                    throw e;
                }
                output.close();
            } catch (Throwable e) {
                Closeables.closeFinally(input, e);
                throw e;
            }
            input.close();
            fileName = outFile.getName();
        } catch (Throwable e) {
            // Any Throwable from the query, the name handling or the copy becomes a failure value,
            // so a caller gets either a name or null.
            fileName = ResultKt.createFailure(e);
        }
        // On success this is the name actually written, which can differ from the display name
        // through sanitising, truncation or a counter.
        return (String) (!(fileName instanceof Result.Failure) ? fileName : null);
    }

    /**
     * Lists the names in the app's ambience folder, sorted in natural String order, which is
     * case-sensitive, so uppercase letters sort before lowercase. Subfolders are listed the same
     * way as files.
     */
    public static final List listAmbienceFiles(Context context) {
        File[] files = new File(context.getFilesDir(), "ambience").listFiles();
        // listFiles gives null when the folder is missing or cannot be read, which leads to the
        // empty list below.
        if (files != null) {
            // Sized to the array, so adding the names does not resize the list.
            Collection names = new ArrayList<>(files.length);
            for (File file : files) {
                names.add(file.getName());
            }
            return CollectionsKt.sorted(names);
        }
        return CollectionsKt.emptyList();
    }
}
