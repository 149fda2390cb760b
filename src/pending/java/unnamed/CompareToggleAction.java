/*
 * Implements a no-argument callback that toggles compare mode held in the shared SrUiState
 * singleton. If its compareActive holder reads true, invoke writes false; otherwise it hands every
 * captured constructor argument to ReaderActionsKt.access$open. The constructor only copies its
 * arguments into final fields, and invoke reads them back in the same order, so the object carries
 * a fixed set of references from creation to each call. The toggle state is not stored in this
 * object, so other code that changes SrUiState affects which branch the next call takes.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.App;
import com.dorvatix.data.MangaDao;
import com.dorvatix.sr.SrUiState;

/**
 * Toggle action for compare mode. It holds every piece of reader state that the open call needs.
 */
public final class CompareToggleAction implements ActionCallback {
    /**
     * Each field is assigned once in the constructor and used only in the else branch of invoke.
     * The object fields hold the references that were passed in, so invoke forwards those same
     * objects, not values read from them at construction time.
     */
    public final Activity activity;
    public final ActionCallback callback;
    public final App app;
    public final StateCell firstState;
    public final StateCell secondState;
    public final NumberCell firstNumber;
    public final NumberCell secondNumber;
    public final ValueCell valueCell;
    public final StateCell thirdState;
    public final NumberCell thirdNumber;
    public final StateCell fourthState;
    public final StateCell fifthState;
    public final StateCell sixthState;
    public final NumberCell fourthNumber;
    public final StateCell seventhState;
    public final MangaDao mangaDao;
    public final CoroutineContextOwner scope;
    public final ReaderHandle handle;
    public final StateCell eighthState;
    public final StateCell ninthState;
    public final StateCell tenthState;
    public final StateCell eleventhState;
    public final StateCell twelfthState;
    public final StateCell thirteenthState;
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * This is a primitive copied at construction, so a later change to the caller's own value is
     * not seen here. Every call to open gets the value this object was built with.
     */
    public final boolean isEnabled;
    public final StateCell fourteenthState;
    public final ComposeInvoker content;
    public final StateCell fifteenthState;
    public final StateCell sixteenthState;
    public final StateCell seventeenthState;
    public final StateCell eighteenthState;
    public final StateCell nineteenthState;
    public final CellList firstList;
    public final StateCell twentiethState;
    public final StateCell twentyFirstState;
    public final StateCell twentySecondState;
    public final StateCell twentyThirdState;
    public final StateCell twentyFourthState;
    public final StateCell twentyFifthState;
    public final CellList secondList;
    public final StateCell twentySixthState;

    /**
     * The argument order must match the parameter order of ReaderActionsKt.access$open exactly.
     * Many arguments share the StateCell type, so a swap still compiles but passes the wrong
     * state.
     */
    public CompareToggleAction(Activity activity, ActionCallback callback, App app, StateCell firstState,
            StateCell secondState, NumberCell firstNumber, NumberCell secondNumber, ValueCell valueCell,
            StateCell thirdState, NumberCell thirdNumber, StateCell fourthState, StateCell fifthState,
            StateCell sixthState, NumberCell fourthNumber, StateCell seventhState, MangaDao mangaDao,
            CoroutineContextOwner scope, ReaderHandle handle, StateCell eighthState, StateCell ninthState,
            StateCell tenthState, StateCell eleventhState, StateCell twelfthState, StateCell thirteenthState,
            Context context, SharedPreferences preferences, boolean isEnabled, StateCell fourteenthState,
            ComposeInvoker content, StateCell fifteenthState, StateCell sixteenthState, StateCell seventeenthState,
            StateCell eighteenthState, StateCell nineteenthState, CellList firstList, StateCell twentiethState,
            StateCell twentyFirstState, StateCell twentySecondState, StateCell twentyThirdState,
            StateCell twentyFourthState, StateCell twentyFifthState, CellList secondList, StateCell twentySixthState) {
        // Assignments follow parameter order. A new field needs a matching parameter, an
        // assignment here and an argument in the same position in the open call below.
        this.activity = activity;
        this.callback = callback;
        this.app = app;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.valueCell = valueCell;
        this.thirdState = thirdState;
        this.thirdNumber = thirdNumber;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.fourthNumber = fourthNumber;
        this.seventhState = seventhState;
        this.mangaDao = mangaDao;
        this.scope = scope;
        this.handle = handle;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.context = context;
        this.preferences = preferences;
        this.isEnabled = isEnabled;
        this.fourteenthState = fourteenthState;
        this.content = content;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.seventeenthState = seventeenthState;
        this.eighteenthState = eighteenthState;
        this.nineteenthState = nineteenthState;
        this.firstList = firstList;
        this.twentiethState = twentiethState;
        this.twentyFirstState = twentyFirstState;
        this.twentySecondState = twentySecondState;
        this.twentyThirdState = twentyThirdState;
        this.twentyFourthState = twentyFourthState;
        this.twentyFifthState = twentyFifthState;
        this.secondList = secondList;
        this.twentySixthState = twentySixthState;
    }

    /**
     * The flag is read on each call, so the branch follows the state at call time, not at
     * construction. Two calls in a row with nothing else touching the flag turn compare mode off
     * and then call open.
     */
    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // The singleton is fetched once so that the read and the write act on the same
        // compareActive holder. The value is cast to Boolean and unboxed, so a null or non-Boolean
        // value would throw before either branch runs.
        SrUiState srUiState = SrUiState.INSTANCE;
        // When compare mode is active, this only turns it off. Opening happens only from the
        // inactive state, so repeated taps alternate between the two.
        if (((Boolean) srUiState.getCompareActive().getValue()).booleanValue()) {
            // Turning compare mode off needs none of the captured state. Only the else branch
            // reads the fields.
            srUiState.getCompareActive().setValue(Boolean.FALSE);
        } else {
            // Arguments are passed in field-declaration order, which matches the constructor. This
            // call does not set compareActive, so any change to the flag on this path depends on
            // code inside open.
            ReaderActionsKt.access$open(this.activity, this.callback, this.app, this.firstState, this.secondState,
                    this.firstNumber, this.secondNumber, this.valueCell, this.thirdState, this.thirdNumber,
                    this.fourthState, this.fifthState, this.sixthState, this.fourthNumber, this.seventhState,
                    this.mangaDao, this.scope, this.handle, this.eighthState, this.ninthState, this.tenthState,
                    this.eleventhState, this.twelfthState, this.thirteenthState, this.context, this.preferences,
                    this.isEnabled, this.fourteenthState, this.content, this.fifteenthState, this.sixteenthState,
                    this.seventeenthState, this.eighteenthState, this.nineteenthState, this.firstList,
                    this.twentiethState, this.twentyFirstState, this.twentySecondState, this.twentyThirdState,
                    this.twentyFourthState, this.twentyFifthState, this.secondList, this.twentySixthState);
        }
        // Both branches return Unit.INSTANCE, so the caller cannot tell from the result whether
        // the mode was turned off or open was called.
        return Unit.INSTANCE;
    }
}
