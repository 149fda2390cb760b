/*
 * Runs one stored action chosen by the opcode byte, using the two untyped objects captured at
 * construction as its arguments. Only opcode 23 has a block: it clears the search history held in
 * first, then sets the mutable state held in second to an empty list.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import com.dorvatix.data.Book;
import com.dorvatix.data.SearchHistory;

import io.ktor.client.engine.cio.CIOEngine;
import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.OutgoingContent;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionDispatcher5 implements ActionCallback {
    public final byte opcode;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        try {
            byte contractReceiver = opcode;
            switch (contractReceiver) {
                case 23: {
                    // Both casts throw ClassCastException if the captured objects are of other
                    // types, and the catch below passes that exception on unchanged.
                    SearchHistory searchHistory = (SearchHistory) this.first;
                    MutableState mutableState = (MutableState) this.second;
                    searchHistory.clear();
                    mutableState.setValue(kotlin.collections.CollectionsKt.emptyList());
                    return Unit.INSTANCE;
                }
                default:
                    throw new IllegalStateException("ActionDispatcher5 opcode " + contractReceiver + " has no block");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public ActionDispatcher5(Object first, Object second, byte opcode) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    /**
     * Casts to an erased type parameter, so any throwable, checked or not, leaves without being
     * wrapped; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
