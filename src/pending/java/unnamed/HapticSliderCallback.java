/*
 * Turns a slider's float position into a step index bounded by steps - 1, mirrored when reversed.
 * When the index differs from the stored state, it writes the new index to the state and may give
 * haptic feedback. Feedback needs the progress_haptic_feedback preference on and a nonzero
 * animator duration scale, and pulses are limited to one every 50 ms. After that, and even when
 * the index is unchanged, the index goes to valueHolder[0] and to onValueChanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

public final class HapticSliderCallback implements bq1 {

    public final boolean reversed;

    public final int steps;

    public final SharedPreferences prefs;

    public final Context context;

    public final IndexListener hapticHelper;

    public final int[] valueHolder;

    public final bq1 onValueChanged;

    public final IntProperty valueState;

    public final ActionCallback2 lastVibrateTime;

    public HapticSliderCallback(
            boolean z,
            int i,
            SharedPreferences sharedPreferences,
            Context context,
            IndexListener indexListener,
            int[] iArr,
            bq1 function1,
            IntProperty intProperty,
            ActionCallback2 actionCallback2) {
        this.reversed = z;
        this.steps = i;
        this.prefs = sharedPreferences;
        this.context = context;
        this.hapticHelper = indexListener;
        this.valueHolder = iArr;
        this.onValueChanged = function1;
        this.valueState = intProperty;
        this.lastVibrateTime = actionCallback2;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        boolean z = this.reversed;
        int i = this.steps;
        int clamp;
        int maxIndex;
        if (z) {
            maxIndex = i - 1;
            // Reversed mapping counts down from the last step: with 5 steps, maxIndex is 4, and
            // position 1.7 truncates to 1, giving 3.
            clamp = maxIndex - ((int) floatValue);
            // Zero or negative steps make the upper bound 0.
            if (maxIndex < 0) {
                maxIndex = 0;
            }
        } else {
            clamp = (int) floatValue;
            maxIndex = i - 1;
            if (maxIndex < 0) {
                maxIndex = 0;
            }
        }
        int clamp2 = m12.o(clamp, 0, maxIndex);
        IntStateHolder intProperty = (IntStateHolder) this.valueState;
        feedback:
        if (clamp2 != intProperty.getValue()) {
            intProperty.setCount(clamp2);
            // An animator duration scale of 0 means animations are off system-wide, and feedback
            // is skipped. If the setting is absent it defaults to 1.0.
            if (this.prefs.getBoolean("progress_haptic_feedback", false)
                    && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0F) != 0.0F) {
                long currentTimeMillis = System.currentTimeMillis();
                // Throttle feedback to at most one pulse every 50 ms
                if (currentTimeMillis - this.lastVibrateTime.getValue() >= 50L) {
                    // The timestamp changes only when a pulse is attempted, so further index
                    // changes within 50 ms of it give no feedback.
                    this.lastVibrateTime.setValue(currentTimeMillis);
                    int i5 = this.prefs.getInt("haptic_intensity", 0);
                    int intensity = m12.o(i5, 0, 10);
                    // Intensity 0 goes to the helper's onIndexChanged(9) instead of the vibrator.
                    if (intensity == 0) {
                        this.hapticHelper.onIndexChanged(9);
                    } else {
                        // Amplitude control needs API 26, so older releases go straight to the
                        // fallback below.
                        if (Build.VERSION.SDK_INT >= 26) {
                            try {
                                Vibrator vibrator = this.context.getSystemService(Vibrator.class);
                                if (vibrator != null && vibrator.hasAmplitudeControl()) {
                                    // Map intensity 1..10 onto amplitudes 26..255
                                    vibrator.vibrate(VibrationEffects.ofAmplitude(intensity <= 0 ? -1
                                            : (m12.o(intensity, 1, 10) - 1) * 229 / 9 + 26));
                                    // Leaving the labeled block skips the fallback. A null
                                    // vibrator, no amplitude control or a SecurityException all
                                    // reach onIndexChanged(9) instead.
                                    break feedback;
                                }
                            } catch (SecurityException e) {
                            }
                        }
                        this.hapticHelper.onIndexChanged(9);
                    }
                }
            }
        }
        // This runs whether or not the index changed, so onValueChanged is called again with the
        // same value on repeated positions.
        this.valueHolder[0] = clamp2;
        this.onValueChanged.invoke(Integer.valueOf(clamp2));
        return e96.a;
    }
}
