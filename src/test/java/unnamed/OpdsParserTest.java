/*
 * Runs OpdsParser.parse on an OPDS 2 JSON feed, with BASE as the feed's own URL, and calls
 * resolveUrl directly. The sample feed mixes relative, root-relative, empty and absolute hrefs to
 * show how each one resolves against BASE. It also shows the fallbacks that fill a missing title
 * or id. Entries come from navigation first and then from publications, and each facet group is
 * flattened into one OpdsFacet per link. Input that is not JSON must surface as FeedParseException
 * with the underlying error kept as its cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** OPDS 2 JSON feeds: links resolved against the feed URL, entries, fallbacks, facets, bad input. */
public class OpdsParserTest {
    private static final String BASE = "http://host/opds/root.json";

    @Test
    public void parsesFeedWithRelativeLinksEntriesAndFacets() {
        String feed = "{"
                + "\"links\":[{\"rel\":\"next\",\"href\":\"page2.json\"},{\"rel\":\"search\",\"href\":\"/search?q=x\"},{\"rel\":\"self\",\"href\":\"\"}],"
                + "\"navigation\":[{\"href\":\"series/1.json\"},{\"title\":\"NoHref\"}],"
                + "\"publications\":["
                + "{\"metadata\":{\"title\":\"Vol 1\",\"description\":\"d\"},\"links\":["
                + "{\"rel\":\"http://opds-spec.org/acquisition/open-access\",\"href\":\"dl/1.cbz\",\"type\":\"application/zip\"},"
                + "{\"rel\":\"http://opds-spec.org/image/thumbnail\",\"href\":\"t/1.jpg\"},"
                + "{\"rel\":\"http://opds-spec.org/image\",\"href\":\"c/1.jpg\"}]},"
                + "{\"metadata\":{\"title\":\"NoLinks\"}}],"
                + "\"facets\":[{\"title\":\"Sort\",\"links\":[{\"href\":\"list.json?sort=a\",\"active\":true},{\"title\":\"Z\",\"href\":\"list.json?sort=z\"}]}]"
                + "}";
        FeedParseResult result = OpdsParser.parse(feed, BASE);

        assertEquals("http://host/opds/page2.json", result.next);
        assertEquals("http://host/search?q=x", result.searchUrl);
        // The self link has an empty href and comes out null rather than resolving to BASE.
        assertNull(result.self);
        // The feed has no "previous" link at all.
        assertNull(result.previous);

        // Navigation first; a navigation link without href is dropped; a publication without any
        // identifier, acquisition or subsection link is dropped.
        assertEquals(2, result.entries.size());
        OpdsEntry nav = result.entries.get(0);
        // A navigation link that has only an href uses its resolved href as id, title and
        // subsection link.
        assertEquals("http://host/opds/series/1.json", nav.entryId);
        assertEquals(nav.entryId, nav.title);
        assertEquals(nav.entryId, nav.subsectionLink);

        OpdsEntry pub = result.entries.get(1);
        // The metadata has no identifier, so the resolved acquisition href becomes the entry id.
        assertEquals("http://host/opds/dl/1.cbz", pub.entryId);
        assertEquals("Vol 1", pub.title);
        assertEquals("d", pub.summary);
        // A rel ending in acquisition/open-access counts as an acquisition link, and its media
        // type is kept.
        assertEquals(new OpdsAcquisitionLink("http://host/opds/dl/1.cbz", "application/zip"), pub.acquisitionLinks.get(0));
        assertEquals("http://host/opds/t/1.jpg", pub.thumbnailLink);
        assertEquals("http://host/opds/c/1.jpg", pub.imageLink);

        // One group with two links yields two facets. The untitled first link takes the group
        // title "Sort", and the second uses its own title "Z".
        assertEquals(2, result.facets.size());
        OpdsFacet first = (OpdsFacet) result.facets.get(0);
        assertEquals("Sort", first.title);
        assertEquals("http://host/opds/list.json?sort=a", first.url);
        assertTrue(first.active);
        OpdsFacet second = (OpdsFacet) result.facets.get(1);
        assertEquals("Z", second.title);
        // The second link has no "active" field, so it reads as false.
        assertFalse(second.active);
    }

    @Test
    public void badJsonBecomesFeedParseException() {
        try {
            // XML text is not JSON, so parsing must throw.
            OpdsParser.parse("<feed/>", BASE);
            fail();
        } catch (FeedParseException e) {
            // The original parse error is kept as the cause.
            assertTrue(e.getCause() != null);
        }
    }

    @Test
    public void absoluteHrefIsKeptAndUnresolvableOneReturnedAsIs() {
        // An absolute href is returned unchanged, even when it points at another host.
        assertEquals("https://other/x", OpdsParser.resolveUrl(BASE, "https://other/x"));
        // When the base cannot be parsed, the href is returned exactly as given.
        assertEquals("a b", OpdsParser.resolveUrl("::bad base", "a b"));
    }
}
