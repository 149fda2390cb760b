package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

/**
 * The application context, and helpers the compiled screens call under this name: the lazy column of the search and list panels
 * and the set updates of selections.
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

    public static void scaffoldContent(Modifier modifier, Object state, Object contentPadding, Object reverseLayout, Object verticalArrangement, Object horizontalAlignment, boolean userScrollEnabled, Object flingBehavior, Function1 content, Composer composer, int changed, int mask) {
        lazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, userScrollEnabled, flingBehavior, content, composer, changed, mask);
    }

    public static <T> Set<T> setOf(T element) {
        return SetsKt.setOf(element);
    }

    /** A new set with the element added; the given set is left as it is. */
    /** removeKey and plusElement under the names the compiled calls use. */
    public static <T> Set<T> F(Set<? extends T> set, T element) {
        return removeKey(set, element);
    }

    public static <T> Set<T> L(Set<? extends T> set, T element) {
        return plusElement(set, element);
    }

    public static <T> Set<T> plusElement(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }

    /** A new set without the element. */
    public static <T> Set<T> removeKey(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }

    /** A LazyRow with the given content padding and horizontal arrangement. */
    public static void lazyRow(Modifier modifier, Object state, Object contentPadding, Object horizontalArrangement, Object verticalAlignment, Object flingBehavior, boolean reverseLayout, Object overscrollEffect, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyRow(modifier, null, (PaddingValues) contentPadding, false, (Arrangement.Horizontal) horizontalArrangement, null, null, true, null, content, composer, 0, 490);
    }
}
