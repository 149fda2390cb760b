package unnamed;

import java.util.HashMap;

/** Pool task of PageListProcessor: probes the size of one page into the shared probe map. */
public final class ProbeTask implements Runnable {
    private final FileEntry entry;
    private final ReaderSession session;
    private final String bookId;
    private final HashMap probed;

    public ProbeTask(FileEntry entry, ReaderSession session, String bookId, HashMap probed, byte kind) {
        this.entry = entry;
        this.session = session;
        this.bookId = bookId;
        this.probed = probed;
    }

    @Override
    public void run() {
        PageListProcessor.probePage(session, bookId, probed, entry);
    }
}
