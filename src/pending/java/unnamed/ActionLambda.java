/*
 * Implements one single-argument function whose behaviour depends on the kind byte, with five
 * captured values whose types each branch reads differently. Kind 0 registers an activity-result
 * callback with a registry, assigns a request code and delivers any result that arrived earlier.
 * Kind 1 attaches a popup view to its window manager and updates it. Kind 2 marks a navigator
 * handled and navigates with a slice of list entries. Kind 3 builds a content transform with a
 * per-item offset, and any other kind launches a scan coroutine and forwards the argument.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ActionLambda extends ArityLambda implements Function1 {
    /**
     * Picks the branch of invoke: the two typed constructors fix it to 1 or 4, the generic one
     * takes it from its last argument, and any value other than 0 to 3 runs the default branch.
     */
    public final byte kind;
    /**
     * Each branch casts these slots to its own types, so a value must be stored in the slot the
     * chosen kind reads.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    /**
     * Each branch casts the argument to a different type; only kinds 2 and 4 and the default
     * branch read it.
     */
    @Override
    public final Object invoke(Object activityResult) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object second = this.second;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0: {
                EffectScope scope = (EffectScope) activityResult;
                LauncherHolder holder = (LauncherHolder) first;
                ResultRegistry registry = (ResultRegistry) second;
                String key = (String) third;
                ResultContract contract = (ResultContract) fourth;
                MutableState callback = (MutableState) fifth;
                // The registered entry keeps the state wrapper, so each delivery reads the
                // callback current at that moment rather than the one seen at registration.
                CallbackRef callbackRef = new CallbackRef(callback);
                ReadableState currentCallback = (MutableState) callbackRef.callback;
                Bundle pendingResults = registry.pendingResults;
                Map codeToKey = registry.codeToKey;
                LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
                // Throws NullPointerException on a null key before any registry map is changed.
                key.getClass();
                LinkedHashMap keyToCode = registry.keyToCode;
                // A key that already has a code keeps it, so registering the same key again reuses
                // its request code.
                if ((Integer) keyToCode.get(key) == null) {
                    // take the first generated request code that is not in use yet
                    Iterator iterator = ((GeneratedSequence) SequenceBuilders.generateSequence(RequestCodeSupplier.INSTANCE)).iterator();
                    Number number;
                    do {
                        if (!iterator.hasNext()) {
                            TransferCurve.throwNoSuchElement("Sequence contains no element matching the predicate.");
                            return result;
                        }
                        number = (Number) iterator.next();
                    } while (codeToKey.containsKey(number.intValue()));
                    // The code is stored both ways so later lookups by code or by key agree.
                    int code = number.intValue();
                    codeToKey.put(code, key);
                    keyToCode.put(key, code);
                }
                // Replaces any earlier callback and contract for this key.
                registry.keyToCallback.put(key, new CallbackAndContract(callbackRef, contract));
                // A result parsed while no callback was registered is delivered once and removed,
                // so it is not delivered again.
                if (parsedPendingResults.containsKey(key)) {
                    Object parsed = parsedPendingResults.get(key);
                    parsedPendingResults.remove(key);
                    ((Function1) currentCallback.getValue()).invoke(parsed);
                }
                // On API 34 and later the typed reader is used; older versions keep the parcelable
                // only if it is an ActivityResult, so another type under the key counts as no
                // result.
                if (Build.VERSION.SDK_INT >= 34) {
                    result = BundleReader.readResult(key, pendingResults);
                } else {
                    Class<ActivityResult> resultClass = ActivityResult.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    if (resultClass.isInstance(parcelable)) {
                        result = parcelable;
                    }
                }
                ActivityResult pending = (ActivityResult) result;
                // A raw result is removed before parsing, then turned into the callback's value by
                // the contract from its data and result code.
                if (pending != null) {
                    pendingResults.remove(key);
                    int resultCode = pending.resultCode;
                    Object parsed = contract.parseResult(pending.data, resultCode);
                    ((Function1) currentCallback.getValue()).invoke(parsed);
                }
                // The launcher is set only after any waiting results were delivered; the returned
                // disposable holds the launcher holder.
                holder.launcher = new RegisteredLauncher(registry, key, contract);
                result = new DisposableEffectResult((byte) 0, holder);
                return result;
            }
            case 1: {
                EffectScope scope = (EffectScope) activityResult;
                PopupState popupState = (PopupState) first;
                // The view is added to the window before update, so the update works on an
                // attached popup.
                popupState.windowManager.addView(popupState, popupState.layoutParams);
                popupState.update((Function0) second, (DefaultHolder) fourth, (String) third, (DirectionMode) fifth);
                return new DisposableEffectResult((byte) 3, popupState);
            }
            case 2: {
                BookItem bookitem = (BookItem) activityResult;
                IntCounter2 counter = (IntCounter2) third;
                bookitem.getClass();
                ((ReaderNavigator) first).handled = true;
                ArrayList list = (ArrayList) second;
                // counter.index marks the first entry not yet handed out: with list [a, b, c, d],
                // index 1 and item c, the entries are [b, c] and the index becomes 3; this needs
                // index to be at most indexOf + 1.
                int indexOf = list.indexOf(bookitem);
                List entries;
                if (indexOf != -1) {
                    int start = counter.index;
                    int end = indexOf + 1;
                    entries = list.subList(start, end);
                    counter.index = end;
                } else {
                    // An item not in the list gets no entries and leaves the counter unchanged.
                    entries = EmptyList.INSTANCE;
                }
                ((DestinationNavigator) fourth).navigate(bookitem.destination, (Bundle) fifth, bookitem, entries);
                return unit;
            }
            case 3: {
                TransitionScope transition = (TransitionScope) activityResult;
                Map map = (Map) first;
                // Only an initial state found in the list gets animations and an offset; otherwise
                // enter and exit are NONE with offset 0.
                boolean contains = ((List) ((ReadableState) fifth).getValue()).contains(transition.initialState());
                float offset = 0.0F;
                ContentTransform transform;
                if (contains) {
                    // Offsets are kept per item id; an id seen for the first time is recorded with
                    // 0.
                    Float stored = (Float) map.get(((BookItem) transition.initialState()).id);
                    if (stored != null) {
                        offset = stored;
                    } else {
                        map.put(((BookItem) transition.initialState()).id, 0.0F);
                    }
                    // Moving to a different item lowers the offset by 1 while selection is active
                    // and raises it by 1 otherwise; with a stored 2.0 and no selection, the target
                    // is stored with 3.0.
                    if (!((BookItem) transition.targetState()).id.equals(((BookItem) transition.initialState()).id)) {
                        if ((Boolean) ((ComposeNavigator) second).selectionActive.getValue()) {
                            offset -= 1.0F;
                        } else {
                            offset += 1.0F;
                        }
                    }
                    Float boxed = offset;
                    map.put(((BookItem) transition.targetState()).id, boxed);
                    transform = new ContentTransform((EnterTransition) ((Function1) third).invoke(transition), (ExitTransition) ((Function1) fourth).invoke(transition), offset, 8);
                } else {
                    EnterTransition enter = EnterTransition.NONE;
                    ExitTransition exit = ExitTransition.NONE;
                    transform = new ContentTransform(enter, exit, 0.0F, 12);
                }
                return transform;
            }
            default: {
                DurationParts duration = (DurationParts) activityResult;
                long value = duration.value;
                // The coroutine is launched before the argument is passed on to the second
                // callback.
                CoroutineLaunch.launch((CoroutineScope) first, null, null, new ScanLibraryCoroutine((ScrollState) third, (MutableState) fifth, (MutableState) fourth, null), 3);
                ((Function1) second).invoke(duration);
                return unit;
            }
        }
    }

    /**
     * The String goes to third and the DefaultHolder to fourth, matching the casts in branch 1.
     */
    public ActionLambda(PopupState popupstate, Function0 actioncallback, DefaultHolder defaultholder, String s, DirectionMode directionMode) {
        super(1);
        this.kind = 1;
        this.first = popupstate;
        this.second = actioncallback;
        this.fourth = defaultholder;
        this.third = s;
        this.fifth = directionMode;
    }

    /**
     * The two states are stored fifth then fourth, and the default branch passes fifth before
     * fourth, so the argument order reaches the coroutine unchanged.
     */
    public ActionLambda(CoroutineScope coroutinecontextowner, Function1 function1, ScrollState scrollstate, MutableState mutablestate, MutableState mutablestate2) {
        super(1);
        this.kind = 4;
        this.first = coroutinecontextowner;
        this.second = function1;
        this.third = scrollstate;
        this.fifth = mutablestate;
        this.fourth = mutablestate2;
    }

    /**
     * Stores values in slot order first to fifth, as kinds 0, 2 and 3 read them.
     */
    public ActionLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte ordinal) {
        super(1);
        this.kind = ordinal;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }
}
