package unnamed;

import java.util.List;

/**
 * One parsed OPDS page, as the Atom and the JSON parser return it: its entries, the resolved
 * next, previous, search and self links (null when the feed has none) and its facet links.
 */
public final class FeedParseResult {
    public final List<OpdsEntry> entries;
    public final String next;
    public final String previous;
    public final String searchUrl;
    public final List<?> facets;
    public final String self;

    public FeedParseResult(List<OpdsEntry> entries, String next, String previous, String searchUrl, List<?> facets, String self) {
        this.entries = entries;
        this.next = next;
        this.previous = previous;
        this.searchUrl = searchUrl;
        this.facets = facets;
        this.self = self;
    }
}
