/*
 * Turns a list of FileEntry pages into the list the reader shows, cutting each tall archive page
 * into at most 64 parts. Sizes come from a per-book cache that ReaderSession loads and saves under
 * a hash of the list, from probes run before the main loop, or from a direct probe inside it. PDF
 * pages are sized only through probePdfSize. Probe results reach the main loop through one map
 * shared under its own lock.
 */
package unnamed;

import android.util.Log;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class PageListProcessor {
    /**
     * Extensions of pages that can be sized and split; pages with any other extension are only
     * re-copied with their index.
     */
    public static final Set archiveExtensions;
    public static final Set probeInto;
    /**
     * Set at the end of each call that reaches splitting. For example, "in=3 out=5 unprobed=1"
     * means one of three pages split into three and one had no size.
     */
    public static volatile String lastStats;
    public static volatile String lastHash;

    /**
     * Key for both the size cache and the probe map; entries equal in id, extension and path share
     * one size.
     */
    public static String cacheKey(FileEntry entry) {
        return (new StringBuilder()).append(entry.id).append('|').append(entry.extension).append('|').append(entry.path).toString();
    }

    /**
     * Fingerprints the list by its size and each entry's path length and extension only, so lists
     * whose paths differ but have equal lengths share one cache. A 7-character zip path and a
     * 9-character rar path give "v2|2:7.zip;9.rar;".
     */
    public static String listHash(List files) {
        StringBuilder builder = new StringBuilder("v2|");
        builder.append(files.size()).append(':');
        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            FileEntry entry = (FileEntry) iterator.next();
            builder.append(entry.path.length()).append('.').append(entry.extension).append(';');
        }

        String key = builder.toString();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            byte[] digest = md.digest(bytes);
            // Keeps 16 hex characters, two per byte, which is the first 8 digest bytes; if MD5
            // fails, the key's decimal hashCode is used instead.
            return StringsKt.take(
                    ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b)), 16
            );
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * Expands tall pages into several parts, probing and caching page sizes where asked.
     * Lists that already contain split entries are returned unchanged.
     */
    public static List processPages(List pages, boolean enabled, boolean splitTall, int viewportHeight, int viewportWidth,
            ReaderSession session, String bookId, boolean probeSizes, boolean ignoredFlag, float tallRatio) {
        if (!enabled || !splitTall) {
            return pages;
        }
        // Any entry with a split count or a nonzero split index marks the list as already
        // expanded, so it is returned as is.
        for (FileEntry entry : (List<FileEntry>) pages) {
            if (entry.splitCount > 0 || entry.splitIndex != 0) {
                return pages;
            }
        }

        HashMap newSizes = new HashMap<>();
        ArrayList result = new ArrayList<>();
        HashMap probed = new HashMap<>();
        Map cachedSizes;
        String hash;
        if (probeSizes) {
            hash = listHash(pages);
            cachedSizes = session.loadSizeCache(bookId, hash);

            ArrayList candidates = new ArrayList<>();
            for (FileEntry entry : (List<FileEntry>) pages) {
                if (entry.splitMode <= 0 && archiveExtensions.contains(entry.extension)
                        && !Intrinsics.areEqual(entry.extension, "pdf")) {
                    candidates.add(entry);
                }
            }
            HashSet seenKeys = new HashSet<>();
            ArrayList unique = new ArrayList<>();
            for (FileEntry entry : (List<FileEntry>) candidates) {
                if (seenKeys.add(cacheKey(entry))) {
                    unique.add(entry);
                }
            }
            ArrayList missing = new ArrayList<>();
            for (FileEntry entry : (List<FileEntry>) unique) {
                if ((cachedSizes == null ? MapsKt.emptyMap() : cachedSizes).get(cacheKey(entry)) == null) {
                    missing.add(entry);
                }
            }
            // These archive types are probed one after another, in sorted order.
            ArrayList sequential = new ArrayList<>();
            for (FileEntry entry : (List<FileEntry>) missing) {
                if (probeInto.contains(entry.extension)) {
                    sequential.add(entry);
                }
            }
            Iterable sortedSequential = CollectionsKt.sortedWith(sequential,
                    ComparisonsKt.compareBy((FileEntry e) -> e.id, (FileEntry e) -> e.path));
            ArrayList parallel = new ArrayList<>();
            for (FileEntry entry : (List<FileEntry>) missing) {
                if (!probeInto.contains(entry.extension)) {
                    parallel.add(entry);
                }
            }
            for (FileEntry entry : (Iterable<FileEntry>) sortedSequential) {
                probePage(session, bookId, probed, entry);
            }
            // The pool, at most four threads, starts only for two or more entries; a single entry
            // is probed directly below.
            if (parallel.size() > 1) {
                ExecutorService service = Executors.newFixedThreadPool(Math.min(4, parallel.size()));
                try {
                    ArrayList futures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parallel, 10));
                    for (FileEntry entry : (ArrayList<FileEntry>) parallel) {
                        futures.add(service.submit(new ProbeTask(entry, session, bookId, probed, (byte) 1)));
                    }
                    for (Future future : (ArrayList<Future>) futures) {
                        // Waiting on each future keeps the main loop behind the pool; if a get
                        // throws, waiting stops there, and shutdown still lets tasks already
                        // submitted finish.
                        future.get();
                    }
                } catch (Exception e) {
                } finally {
                    service.shutdown();
                }
            } else {
                for (FileEntry entry : (ArrayList<FileEntry>) parallel) {
                    probePage(session, bookId, probed, entry);
                }
            }
        } else {
            hash = null;
            cachedSizes = null;
        }

        int index = 0;
        int unprobed = 0;
        for (Iterator iterator = pages.iterator(); iterator.hasNext(); index++) {
            FileEntry entry = (FileEntry) iterator.next();
            if (entry.splitMode <= 0 && entry.splitIndex == 0 && archiveExtensions.contains(entry.extension)) {
                boolean fromCache;
                int[] size;
                if (Intrinsics.areEqual(entry.extension, "pdf")) {
                    size = null;
                    try {
                        // A failed PDF probe leaves size null, so the page counts as unprobed. PDF
                        // sizes are never marked as cached, so an unsplit PDF's size is added to
                        // newSizes.
                        size = session.probePdfSize(entry, bookId);
                    } catch (Exception e) {
                    }
                    fromCache = false;
                } else {
                    String key = cacheKey(entry);
                    // When the cache is still null, because probing was off or nothing was stored,
                    // it is looked up here, and again for each later such page while it stays
                    // null.
                    if (cachedSizes == null) {
                        hash = listHash(pages);
                        cachedSizes = session.loadSizeCache(bookId, hash);
                    }
                    size = cachedSizes != null ? (int[]) cachedSizes.get(key) : null;
                    if (size != null) {
                        fromCache = true;
                    } else if (probeSizes) {
                        // Read under the lock that probePage writes with; a missing key, or a null
                        // left by a failed probe, leads to one more direct probe below.
                        synchronized (probed) {
                            size = (int[]) probed.get(key);
                        }
                        if (size == null) {
                            try {
                                ImageSize imageSize = session.probeSize(entry, bookId);
                                size = imageSize != null ? new int[]{imageSize.width, imageSize.height} : null;
                            } catch (Exception e) {
                                size = null;
                            }
                        }
                        if (size != null) {
                            newSizes.put(key, size);
                        }
                        fromCache = false;
                    } else {
                        fromCache = false;
                        size = null;
                    }
                }

                float width = size != null ? size[0] : 0.0F;
                float height = size != null ? size[1] : 0.0F;
                // A missing or non-positive dimension keeps the page whole and counts it as
                // unprobed.
                if (width <= 0.0F || height <= 0.0F) {
                    if (archiveExtensions.contains(entry.extension)) {
                        unprobed++;
                    }
                    result.add(FileEntry.copyWith(entry, 0, 0, 0, index, 255));
                    continue;
                }

                // Part height: twice the viewport height (or 4096), scaled to the page's width.
                float splitHeight = 4096.0F;
                // Example: a viewport 800 wide and 1000 high with a page 1600 wide gives 2000 *
                // 1600 / 800 = 4000. With no viewport width the result is 2000; with neither
                // dimension it stays 4096.
                if (viewportWidth > 0 && !(width <= 0.0F)) {
                    if (viewportHeight > 0) {
                        splitHeight = viewportHeight * 2.0F;
                    }
                    splitHeight = splitHeight * width / viewportWidth;
                } else if (viewportHeight > 0) {
                    splitHeight = viewportHeight * 2.0F;
                }

                float ratio;
                // Both tests must pass. A page 1000 wide and 3500 high has ratio 3.5, which beats
                // a tallRatio of 2.5, but it stays whole against a part height of 4000.
                if (splitTall && !(width <= 0.0F) && (ratio = height / width) > tallRatio && height > splitHeight) {
                    int parts;
                    if (!(splitHeight <= 0.0F) && !(height <= 0.0F)) {
                        // Example: a height of 10000 over a part height of 4000 gives ceil(2.5) =
                        // 3 parts, clamped to 1..64.
                        parts = RangesKt.coerceIn((int) (float) Math.ceil(height / splitHeight), 1, 64);
                    } else {
                        parts = 1;
                    }
                    Log.d("PdfTallSplit",
                            new StringBuilder("expand idx=").append(index).append(" src=").append(entry.extension).append(" h/w=").append(ratio)
                            .append(" N=").append(parts).append(" splitH=").append(splitHeight).toString());
                    for (int part = 1; part <= parts; part++) {
                        result.add(FileEntry.copyWith(entry, 0, part, parts, index, 63));
                    }
                } else {
                    // Cached sizes are already stored; a split page's size reaches newSizes only
                    // through the direct probe above.
                    if (!fromCache) {
                        newSizes.put(cacheKey(entry), new int[]{(int) width, (int) height});
                    }
                    result.add(FileEntry.copyWith(entry, 0, 0, 0, index, 255));
                }
            } else {
                result.add(entry.splitMode <= 0 && entry.splitIndex == 0 ? FileEntry.copyWith(entry, 0, 0, 0, index, 255) : entry);
            }
        }

        // Sizes are saved only when probing is on. New sizes replace cached ones with the same
        // key, and the merged map is saved under the hash it was read with.
        if (probeSizes && !newSizes.isEmpty()) {
            HashMap merged = new HashMap<>(cachedSizes == null ? MapsKt.emptyMap() : cachedSizes);
            merged.putAll(newSizes);
            session.saveSizeCache(bookId, hash == null ? listHash(pages) : hash, merged);
        }
        lastStats = new StringBuilder("in=").append(pages.size()).append(" out=").append(result.size()).append(" unprobed=").append(unprobed).toString();
        lastHash = hash;
        return result;
    }

    static {
        archiveExtensions = SetsKt.setOf(new String[]{"pdf", "dir", "zip", "rar", "7z", "tar"});
        probeInto = SetsKt.setOf(new String[]{"rar", "7z", "tar"});
        lastStats = "";
    }

    /**
     * Stores width and height under the entry's cache key, or null when the probe throws or
     * returns nothing. The put is locked because processPages reads the map under this lock and
     * hands it to ProbeTask objects in the pool.
     */
    public static final void probePage(ReaderSession host, String bookId, HashMap probeCache, FileEntry entry) {
        ImageSize imageSize = null;
        int[] size = null;
        try {
            imageSize = host.probeSize(entry, bookId);
        } catch (Exception ignored) {
        }

        if (imageSize != null) {
            size = new int[]{imageSize.width, imageSize.height};
        }

        synchronized (probeCache) {
            probeCache.put(cacheKey(entry), size);
        }
    }
}
