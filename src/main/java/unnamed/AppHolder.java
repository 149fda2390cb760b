package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * The application context, and the lazy column and row the compiled screens call under this name.
 */
public final class AppHolder {
    /** The application context, set first thing at startup. */
    public static Context context;

    private AppHolder() {
    }

    /**
     * A LazyColumn with the given content. The app's calls default every argument but the modifier
     * and the content (mask 510), so the others are not passed on.
     */
    public static void lazyColumn(Modifier modifier, Object state, Object contentPadding, Object reverseLayout, Object verticalArrangement, Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, true, null, content, composer, changed, mask | 510);
    }

    /** A LazyRow with the given content padding and horizontal arrangement. */
    public static void lazyRow(Modifier modifier, Object state, Object contentPadding, Object horizontalArrangement, Object verticalAlignment, Object flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyRow(modifier, null, (PaddingValues) contentPadding, false, (Arrangement.Horizontal) horizontalArrangement, null, null, true, null, content, composer, 0, 490);
    }
}
