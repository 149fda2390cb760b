/*
 * A single Function1 captures three values and a kind byte, and its invoke casts those values and
 * its argument according to the kind. Both bodies add composable items to the LazyListScope passed
 * in as the argument, then return Unit. Kind 0 adds four fixed items, three of them built from the
 * captured preferences, activity and context. Kind 27 reads a list from a State and registers one
 * item per element. Any other kind throws IllegalStateException, and every throwable raised inside
 * invoke leaves it unchanged, without wrapping.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.ui.graphics.CanvasHolder;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextPainter;
import androidx.compose.ui.text.style.TextDecoration;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.widget.Toast;

import com.sydedex.elroro.library.RemoteChild;
import com.sydedex.elroro.library.ZipCentralDirectory;
import com.dorvatix.data.BookCrop;
import com.dorvatix.data.BookCropStore;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDao_Impl;
import com.dorvatix.data.ReaderSessionStore;
import com.dorvatix.data.SearchHistory;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.curl.CurlDoublePageView;
import com.dorvatix.native_.curl.CurlReaderView;

import io.ktor.client.plugins.cache.HttpCacheKt;
import io.ktor.http.content.OutgoingContent;
import io.ktor.network.tls.TLSClientHandshake;
import io.ktor.network.tls.extensions.HashAndSign;
import io.ktor.server.config.ApplicationConfig;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.CommandLineKt;
import io.ktor.server.http.content.PreCompressedKt;

import java.net.URL;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

/**
 * Shared one-argument lambda; {@code kind} selects which body runs on the captured values.
 */
public final class DispatchLambda2 implements Function1 {
    /**
     * Picks the branch in invoke; only 0 and 27 have bodies.
     */
    public final byte kind;
    /**
     * The three captured values have no fixed type. For kind 0 they are SharedPreferences,
     * Activity and Context in the order first, second, third. For kind 27 they are a State holding
     * a List, a Function2 and a MutableState.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    @Override
    public final java.lang.Object invoke(java.lang.Object input) {
        try {
            byte kind = this.kind;
            float zero = 0.0F;
            DisposableEffectResult result = null;
            int handled = 0;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    SharedPreferences preferences = (SharedPreferences) first;
                    Activity activity = (Activity) second;
                    Context context = (Context) third;
                    LazyListScope queue = (LazyListScope) input;
                    // getClass() throws NullPointerException on a null argument before any item is
                    // added.
                    queue.getClass();
                    // ThemeSettingsContent2 is built twice from the same captures, differing only
                    // in the trailing byte (1 here, 2 for the third item).
                    ThemeSettingsContent2 firstContent = new ThemeSettingsContent2(preferences, activity, (byte) 1);
                    // Items appear in the order of these item calls, each with a null key and
                    // content type. The integer is a fixed key for the wrapping composable lambda
                    // instance.
                    queue.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(746400272, true, firstContent));
                    ThemeSettingsContent secondContent = new ThemeSettingsContent(preferences, context, activity, (byte) 2);
                    queue.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1742917831, true, secondContent));
                    ThemeSettingsContent2 thirdContent = new ThemeSettingsContent2(preferences, activity, (byte) 2);
                    queue.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(2067104216, true, thirdContent));
                    // The fourth item reuses a shared prebuilt lambda instead of a new instance.
                    queue.item(null, null, (Function3) MangaUiUtils.dialogKey);
                    return unit;
                }
                case 27: {
                    State state = (State) first;
                    Function2 invoker = (Function2) second;
                    MutableState target = (MutableState) third;
                    LazyListScope queue = (LazyListScope) input;
                    queue.getClass();
                    // The list is read from the State once per invoke. The size, key, content type
                    // and item content all index this same snapshot, so indices 0 to size-1 stay
                    // valid; an empty list registers no items.
                    List value = (List) state.getValue();
                    DispatchLambda3 builder = new DispatchLambda3((byte) 11);
                    int size = value.size();
                    IndexedListGetter action = new IndexedListGetter((byte) 0, builder, value);
                    IndexedListAccessor accessor = new IndexedListAccessor((byte) 22, value);
                    BookListItemLambda lambda = new BookListItemLambda(value, invoker, target, (byte) 2);
                    // In LazyListScope.items the count comes first, then the per-index key
                    // function and the content-type function, then the composable content for each
                    // index.
                    queue.items(size, action, accessor, (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, lambda));
                    return unit;
                }
                default:
                    // For example, kind 5 ends here with the message "DispatchLambda2 kind 5 has
                    // no block".
                    throw new IllegalStateException("DispatchLambda2 kind " + kind + " has no block");
            }
        } catch (Throwable thrown) {
            // This catch also receives the IllegalStateException above, which passes through
            // unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original throwable, checked or not, is thrown
     * as is. The method never returns; its RuntimeException return type only lets callers write
     * throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Arguments come first, second, third, then kind; the kind decides how invoke reads the other
     * three.
     */
    public DispatchLambda2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
