/*
 * Acts as the resumption record for ReaderActionsKt.loadBook. Its fields hold the Compose states,
 * cells, book, DAO, preferences, flags and counters that the load needs when it continues.
 * invokeSuspend stores the incoming result in resultValue, sets the sign bit of value, and calls
 * loadBook again with this object as its last argument. Every other parameter in that call is
 * null, false or zero, so loadBook has to take its working state from these fields rather than
 * from its arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

import java.io.Serializable;
import java.util.HashMap;

// Locals of ReaderActionsKt.loadBook that are kept across its suspension points.
public final class BookLoadContinuation extends Continuation2 {
    public ValueState state1;
    public ValueState state2;
    public StateCell cell1;
    public ValueState state3;
    public ValueState state4;
    public ValueState state5;
    public ValueState state6;
    public Function0 callback;
    public ValueState state7;
    public ValueState state8;
    public ValueState state9;
    public ValueState state10;
    public ValueState state11;
    public ValueState state12;
    public StateCell cell2;
    public ValueState state13;
    public String string1;
    public Book book;
    public Serializable serializable1;
    public EntryRecord record;
    public Serializable serializable2;
    public Object object1;
    public Object object2;
    public HashMap map;
    public String string2;
    public int[] mode;
    public boolean flag1;
    public boolean flag2;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int value7;
    public int value8;
    public Context context;
    public float floatValue;
    public SharedPreferences preferences;
    public Object resultValue;
    public Host host;
    public int value;
    public CoroutineScope coroutineScope;
    public ValueState state14;
    public MangaDao dao;
    public ValueState state15;
    public ValueState state16;
    public ComposeInvoker invoker;
    public ValueState state17;
    public ValueState state18;
    public ValueState state19;
    public ValueState state20;
    public ValueState state21;
    public ValueState state22;
    public ValueState state23;
    public StateList list;

    public BookLoadContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resultValue = result;
        // 0x80000000 equals Integer.MIN_VALUE; OR-ing it sets only the top bit, so the lower bits
        // of value stay unchanged.
        value |= 0x80000000;
        return ReaderActionsKt.loadBook(null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 0, this);
    }
}
