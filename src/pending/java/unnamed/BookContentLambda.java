/*
 * Holds every argument of one renderBook call so that a Compose restart scope can pass them back
 * later. The constructor stores the thirteen values in final fields, and each invoke hands them to
 * renderBook together with the Composer given to that invocation. No field changes after
 * construction, so each invoke passes the same references and values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dorvatix.data.Book;

/**
 * Restart lambda that calls renderBook again with the exact arguments it captured.
 */
public final class BookContentLambda implements ComposeInvoker {
    public final Book book;
    public final ReaderSession host;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final int widthPx;
    public final int heightPx;
    public final boolean flagThree;
    public final boolean flagFour;
    public final Function0 callbackOne;
    public final Function0 callbackTwo;
    public final Function0 callbackThree;
    public final Function0 callbackFour;
    /**
     * Raw bit mask from the original call; the adjustment is made on every invoke, so this stored
     * value itself stays unchanged.
     */
    public final int changedFlags;
    
    /**
     * Parameters follow renderBook's order without its Composer, so a call site can pass its own
     * arguments positionally.
     */
    public BookContentLambda(Book genericBook, ReaderSession vmSession, boolean flagA, boolean flagB, int widthIn, int heightIn, boolean flagC, boolean flagD, Function0 cbA, Function0 cbB, Function0 cbC, Function0 cbD, int flagsIn) {
        this.book = genericBook;
        this.host = vmSession;
        this.flagOne = flagA;
        this.flagTwo = flagB;
        this.widthPx = widthIn;
        this.heightPx = heightIn;
        this.flagThree = flagC;
        this.flagFour = flagD;
        this.callbackOne = cbA;
        this.callbackTwo = cbB;
        this.callbackThree = cbC;
        this.callbackFour = cbD;
        this.changedFlags = flagsIn;
    }
    
    @Override
    public final Object invoke(Object a, Object b) {
        // Throws ClassCastException unless the scope passes a Composer; the following line
        // likewise requires an Integer, whose value is then dropped.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        // Setting bit 0 forces the restarted call to recompose rather than skip; the caller's int
        // argument is ignored.
        int compositeChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The composer comes from this invocation, not from an earlier capture, while every other
        // argument is the stored one.
        LibraryHelpers.renderBook(this.book, this.host, this.flagOne, this.flagTwo, this.widthPx, this.heightPx, this.flagThree, this.flagFour, this.callbackOne, this.callbackTwo, this.callbackThree, this.callbackFour, composer, compositeChanged);
        return Unit.INSTANCE;
    }
}
