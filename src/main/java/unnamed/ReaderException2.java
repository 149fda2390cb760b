/*
 * Reader exception subtype that only forwards a message and a cause to ReaderException.
 */
package unnamed;

public final class ReaderException2 extends ReaderException {
    public ReaderException2(String str, Throwable th) {
        super(str, th);
    }
}
