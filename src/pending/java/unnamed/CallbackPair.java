package unnamed;

/**
 * Holds two callbacks as a pair, without invoking them.
 */
public final class CallbackPair implements j56 {
    public final bq1 first;
    public final bq1 second;

    public CallbackPair(bq1 function1, bq1 function12) {
        this.first = function1;
        this.second = function12;
    }
}
