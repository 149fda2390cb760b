package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Spannable;

import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambdaBlock implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final byte lambdaId;
    public final Object argument;
    public final Object target;

    public ComposeLambdaBlock(Object argument, Function1 callback, byte b) {
        this.lambdaId = b;
        this.argument = argument;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte b = this.lambdaId;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (b) {
            case 2: {
                ManagedActivityResultLauncher derivedState = (ManagedActivityResultLauncher) target;
                MutableState mutableState = (MutableState) argument;
                int intValue = (Integer) third;
                Composer composer = (Composer) second;
                // Bit 0 of the flags and the 0x11 mask decide whether the composer may skip this
                // body; when skipped, W is called instead.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    Object rememberedValue = composer.rememberedValue();
                    // The click callback is created once and remembered, because it depends only
                    // on the captured mutable state.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateToggleAction(mutableState, (byte) 18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, ToolbarIcons.primaryIcon, composer, 196614, 30);
                    boolean changed = composer.changedInstance(derivedState);
                    Object rememberedCallback = composer.rememberedValue();
                    // This callback is rebuilt when the derived state changes, so the remembered
                    // lambda never holds a stale instance.
                    if (changed || rememberedCallback == empty) {
                        rememberedCallback = new StateCallbackAction(derivedState, (byte) 1);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    IconButtonKt.IconButton((Function0) rememberedCallback, null, false, null, null, ToolbarIcons.secondaryIcon, composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("ComposeLambdaBlock kind " + b + " is not built (see ComposeLambdaBlockUnbuilt.txt)");
        }
    }

    public ComposeLambdaBlock(Object target, Object argument, byte b) {
        this.lambdaId = b;
        this.target = target;
        this.argument = argument;
    }
}
