/*
 * Composes a horizontal page bar for a reader. A Row holds a previous-page button, an optional
 * current-page label, a Box with a page slider, an optional total label and a next-page button.
 * When reversed is true, the button enablement, the labels and the slider position are mirrored so
 * pages run from the other end. Slider moves go to a HapticSliderCallback that shares preferences,
 * a page counter and a time value remembered across recompositions, while the slider's finishing
 * callback is a ChangeCallback over onPageSelected, pageIndexes and onDismiss. Each action or
 * callback is rebuilt only when one of the inputs it captures reports a change or EMPTY comes
 * back.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class ReaderPageIndicator implements ComposeInvoker {
    public final boolean reversed;
    public final ActionCallback onPreviousPage;
    public final ActionCallback onNextPage;
    public final boolean showPageNumbers;
    public final int pageCount;
    public final int currentPage;
    public final long textColor;
    public final long accentColor;
    public final int[] pageIndexes;
    public final Function1 onPageSelected;
    public final ActionCallback onDismiss;

    public ReaderPageIndicator(boolean reversed, ActionCallback onPreviousPage, ActionCallback onNextPage, boolean showPageNumbers, int pageCount, int currentPage, long textColor, long accentColor, int[] pageIndexes, Function1 onPageSelected, ActionCallback onDismiss) {
        this.reversed = reversed;
        this.onPreviousPage = onPreviousPage;
        this.onNextPage = onNextPage;
        this.showPageNumbers = showPageNumbers;
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.pageIndexes = pageIndexes;
        this.onPageSelected = onPageSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerScope composerScope = (ComposerScope) obj;
        int intValue = (Integer) obj2;
        // Only the low two bits of the flag word are tested: 2 makes changed false, so 6 (binary
        // 110) gives false and 7 gives true, while bit 0 is passed on separately.
        boolean changed = (intValue & 3) != 2;
        int force = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composerScope;
        if (composerImpl.T(force, changed)) {
            Modifier2 modifier2 = ModifierCompanion.INSTANCE;
            Modifier2 rowModifier = IconBuilder.padding(PaddingModifier.fillWidth(modifier2, 1.0f), 12.0f, 8.0f);
            VerticalAlignment centerVertically = Key2.centerVertically;
            // Row children are spaced 8 apart and centered vertically.
            RowPolicy rowPolicy = RowMeasurePolicies.create(new SpacedArrangement(8.0f, true, new ArrangementAlignment((byte) 6)), centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            LocalMap rowLocals = composerImpl.l();
            Modifier2 rowMaterialized = ApkFiles.materialize(composerImpl, rowModifier);
            PreferenceDefaults.defaults.getClass();
            SettingsPreference nodeFactory = PreferenceKeys.nodeFactory;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            ComposeKey measurePolicySetter = PreferenceKeys.measurePolicySetter;
            StateWriter.set(composerImpl, measurePolicySetter, rowPolicy);
            ComposeKey localMapSetter = PreferenceKeys.localMapSetter;
            StateWriter.set(composerImpl, localMapSetter, rowLocals);
            ComposeKey keyHashSetter = PreferenceKeys.keyHashSetter;
            if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), rowKeyHash)) {
                ComposerStore.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, keyHashSetter);
            }
            ComposeKey modifierSetter = PreferenceKeys.modifierSetter;
            StateWriter.set(composerImpl, modifierSetter, rowMaterialized);
            final boolean z = this.reversed;
            final ActionCallback actionCallback = this.onPreviousPage;
            final ActionCallback actionCallback2 = this.onNextPage;
            // The previous button is enabled only if the callback for the current direction
            // exists: onPreviousPage normally, onNextPage when reversed.
            boolean z2 = actionCallback != null;
            if (z) {
                z2 = actionCallback2 != null;
            }
            Modifier2 modifierL = PaddingModifier.size(modifier2, 36.0f);
            // The non-short-circuit | makes every call run even after one returns true. A true
            // result or EMPTY builds a new PageTurnAction with both callbacks and tag 0.
            boolean previousInvalid = composerImpl.g(z) | composerImpl.f(actionCallback) | composerImpl.f(actionCallback2);
            Object previousAction = composerImpl.Q();
            EmptySentinel empty = ComposerSentinels.EMPTY;
            if (previousInvalid || previousAction == empty) {
                previousAction = new PageTurnAction(z, actionCallback, actionCallback2, (byte) 0);
                composerImpl.m0(previousAction);
            }
            ObjectsUtil.iconButton((ActionCallback) previousAction, modifierL, z2, null, null, ObjectsUtil.rememberLambda(-806610144, new ReaderActionContent((byte) 0, z), composerImpl), composerImpl, 1572912);
            boolean showPageNumbers = this.showPageNumbers;
            int pageCount = this.pageCount;
            int currentPage = this.currentPage;
            long textColor = this.textColor;
            if (showPageNumbers) {
                composerImpl.c0(-287203563);
                // The left label shows the total when reversed, otherwise the 1-based current
                // page. For example, currentPage 0 shows 1, and 20 pages reversed show 20.
                String strValueOf = z ? String.valueOf(pageCount) : String.valueOf(currentPage + 1);
                long sp = TextUnits.sp(13);
                ActionButton.text(strValueOf, PaddingModifier.width(modifier2, 36.0f), textColor, sp, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, (14 & 3 & 112) | 3120 | (896 & (57344 & 112)), 0, 131056);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-287037310);
                composerImpl.p(false);
            }
            float f;
            // When reversed, the slider position counts from the end and is clamped at 0. For
            // example, 20 pages with currentPage 4 give 20-1-4 = 15; otherwise the position is
            // currentPage itself.
            if (z) {
                int remaining = pageCount - 1 - currentPage;
                f = remaining < 0 ? 0 : remaining;
            } else {
                f = currentPage;
            }
            FeedbackPerformer feedbackPerformer = (FeedbackPerformer) composerImpl.j(UiLocals.feedback);
            final Context context = (Context) composerImpl.j(AndroidCompositionLocals_androidKt.b);
            Object rememberedPreferences = composerImpl.Q();
            // The manga_reader preferences are opened in mode 0 only when EMPTY comes back;
            // otherwise the returned object is reused.
            if (rememberedPreferences == empty) {
                rememberedPreferences = context.getSharedPreferences("manga_reader", 0);
                composerImpl.m0(rememberedPreferences);
            }
            final SharedPreferences sharedPreferences = (SharedPreferences) rememberedPreferences;
            Object rememberedPage = composerImpl.Q();
            if (rememberedPage == empty) {
                // The counter is seeded with currentPage only on the EMPTY path, so a later
                // currentPage does not reset it.
                rememberedPage = new BookmarkCounter(currentPage);
                composerImpl.m0(rememberedPage);
            }
            final IntProperty intProperty = (IntProperty) rememberedPage;
            Object rememberedTime = composerImpl.Q();
            if (rememberedTime == empty) {
                // A long starting at 0, passed to the slider callback as lastFeedbackTime.
                rememberedTime = new ActionCallback2(0L);
                composerImpl.m0(rememberedTime);
            }
            final ActionCallback2 lastFeedbackTime = (ActionCallback2) rememberedTime;
            ScaleBorderElement scaleBorderElement = new ScaleBorderElement(1.0f, true);
            LayoutPolicy boxPolicy = BoxSupport.lookupModifier(Key2.center, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            LocalMap boxLocals = composerImpl.l();
            Modifier2 boxMaterialized = ApkFiles.materialize(composerImpl, scaleBorderElement);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            StateWriter.set(composerImpl, measurePolicySetter, boxPolicy);
            StateWriter.set(composerImpl, localMapSetter, boxLocals);
            if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), boxKeyHash)) {
                ComposerStore.applyKeyHash(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter);
            }
            StateWriter.set(composerImpl, modifierSetter, boxMaterialized);
            // The upper bound of the range is pageCount - 1 but never below 1. For example, 0 or 1
            // pages give 0..1 rather than an empty range, and 20 pages give 0..19.
            float f2 = pageCount - 1;
            if (f2 < 1.0f) {
                f2 = 1.0f;
            }
            FloatRange range = new FloatRange(0.0f, f2);
            Modifier2 modifierD = PaddingModifier.fillWidth(modifier2, 1.0f);
            SliderColorDefaults sliderDefaults = SliderColorDefaults.INSTANCE;
            long transparent = ColorValues.transparent;
            SliderColors defaultColors = SliderColorDefaults.colors((ColorPalette) composerImpl.j(LocalTextSize.local));
            long accentColor = this.accentColor;
            // 16L is the unspecified color; it falls back to the default colors
            long thumbColor;
            if (accentColor != 16L) {
                thumbColor = accentColor;
            } else {
                thumbColor = defaultColors.thumbColor;
            }
            long activeTrackColor = accentColor == 16L ? defaultColors.activeTrackColor : accentColor;
            // Every color other than the thumb and active track is set to ColorValues.transparent,
            // unless that constant equals 16L.
            long activeTickColor = transparent != 16L ? transparent : defaultColors.activeTickColor;
            long inactiveTrackColor = transparent != 16L ? transparent : defaultColors.inactiveTrackColor;
            long inactiveTickColor = transparent != 16L ? transparent : defaultColors.inactiveTickColor;
            long disabledThumbColor = transparent != 16L ? transparent : defaultColors.disabledThumbColor;
            long disabledActiveTrackColor = transparent != 16L ? transparent : defaultColors.disabledActiveTrackColor;
            long disabledActiveTickColor = transparent != 16L ? transparent : defaultColors.disabledActiveTickColor;
            long disabledInactiveTrackColor = transparent != 16L ? transparent : defaultColors.disabledInactiveTrackColor;
            long disabledInactiveTickColor = transparent != 16L ? transparent : defaultColors.disabledInactiveTickColor;
            SliderColors sliderColors = new SliderColors(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor, disabledThumbColor, disabledActiveTrackColor, disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor);
            // These are the inputs captured by HapticSliderCallback. intProperty and
            // lastFeedbackTime are left out because they are created once and kept. The | again
            // keeps every call running.
            boolean callbackInvalid = composerImpl.g(z) | composerImpl.d(pageCount) | composerImpl.h(sharedPreferences) | composerImpl.h(context) | composerImpl.h(feedbackPerformer);
            int[] iArr = this.pageIndexes;
            callbackInvalid = callbackInvalid | composerImpl.h(iArr);
            Function1 function12 = this.onPageSelected;
            callbackInvalid = callbackInvalid | composerImpl.f(function12);
            Object rememberedCallback = composerImpl.Q();
            if (callbackInvalid || rememberedCallback == empty) {
                rememberedCallback = new HapticSliderCallback(z, pageCount, sharedPreferences, context, feedbackPerformer, iArr, function12, intProperty, lastFeedbackTime);
                composerImpl.m0(rememberedCallback);
            }
            Function1 onValueChange = (Function1) rememberedCallback;
            // ChangeCallback depends only on onPageSelected, pageIndexes and onDismiss, so changes
            // to reversal or page count leave it in place.
            boolean finishInvalid = composerImpl.f(function12) | composerImpl.h(iArr);
            ActionCallback onDismiss = this.onDismiss;
            finishInvalid = finishInvalid | composerImpl.f(onDismiss);
            Object rememberedFinish = composerImpl.Q();
            if (finishInvalid || rememberedFinish == empty) {
                rememberedFinish = new ChangeCallback(function12, iArr, onDismiss, (byte) 3);
                composerImpl.m0(rememberedFinish);
            }
            SliderImpl.slider(f, onValueChange, modifierD, false, range, 0, (ActionCallback) rememberedFinish, sliderColors, null, composerImpl, 384, 296);
            composerImpl.p(true);
            if (showPageNumbers) {
                composerImpl.c0(-284639646);
                // The right label mirrors the left one: the 1-based current page when reversed,
                // otherwise the total, drawn in textColor at 0.6 alpha.
                String strValueOf2 = z ? String.valueOf(currentPage + 1) : String.valueOf(pageCount);
                long jC = ColorValues.copyWithAlpha(0.6f, textColor);
                long sp2 = TextUnits.sp(13);
                ActionButton.text(strValueOf2, PaddingModifier.width(modifier2, 36.0f), jC, sp2, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, (14 & 3 & 112) | 3120 | (896 & (57344 & 112)), 0, 131056);
                composerImpl.p(false);
            } else {
                composerImpl.c0(-284455134);
                composerImpl.p(false);
            }
            // Next-button enablement mirrors the previous button: onNextPage normally,
            // onPreviousPage when reversed. Its PageTurnAction gets the two callbacks in swapped
            // order with tag 1.
            boolean z6 = z ? actionCallback != null : actionCallback2 != null;
            Modifier2 modifierL2 = PaddingModifier.size(modifier2, 36.0f);
            boolean nextInvalid = composerImpl.g(z) | composerImpl.f(actionCallback2) | composerImpl.f(actionCallback);
            Object nextAction = composerImpl.Q();
            if (nextInvalid || nextAction == empty) {
                nextAction = new PageTurnAction(z, actionCallback2, actionCallback, (byte) 1);
                composerImpl.m0(nextAction);
            }
            ObjectsUtil.iconButton((ActionCallback) nextAction, modifierL2, z6, null, null, ObjectsUtil.rememberLambda(-1963618551, new ReaderActionContent((byte) 1, z), composerImpl), composerImpl, 1572912);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        return Unit.INSTANCE;
    }
}
