/*
 * Creates a CoverFetcher2 for each book entry, bound to the reader session given at construction.
 * create casts its source to BookEntry and rejects a null entry or a null callback with
 * NullPointerException before building the fetcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationFactory implements Scope {

    public final ReaderSession session;

    static {
        // Reads the companion so ReaderSession is initialized with this class.
        ReaderSessionCompanion companion = ReaderSession.Companion;
    }

    /**
     * getClass makes a null session fail at construction instead of at first use.
     */
    public ContinuationFactory(final ReaderSession session) { session.getClass(); this.session = session; }

    @Override
    public final ContinuationPlaceholder create(final Object from, final Callback to, final Continuation context) {
        final BookEntry entry = (BookEntry)from;
        entry.getClass();
        to.getClass();
        return new CoverFetcher2(session, entry, to);
    }
}
