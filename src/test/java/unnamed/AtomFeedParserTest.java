/*
 * Parses one in-memory Atom feed against a base URL and checks the FeedParseResult's next link,
 * entries and facets. Every relative href is expected back resolved against the feed URL, so a
 * change to link resolution shows in most assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OPDS Atom feeds: links resolved against the feed URL, entries with acquisition links, facets. */
@RunWith(RobolectricTestRunner.class)
public class AtomFeedParserTest {

    @Test
    public void parsesAtomFeedLinksEntriesAndFacets() {
        String feed = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<feed xmlns=\"http://www.w3.org/2005/Atom\">"
                + "<link rel=\"next\" href=\"page2.xml\"/>"
                + "<link rel=\"http://opds-spec.org/facet\" href=\"list.xml?sort=a\" title=\"A\" active=\"true\"/>"
                + "<entry><title>Vol 1</title><summary> s </summary>"
                + "<link rel=\"http://opds-spec.org/acquisition\" href=\"dl/1.cbz\" type=\"application/zip\"/>"
                + "<link rel=\"http://opds-spec.org/image/thumbnail\" href=\"t/1.jpg\"/></entry>"
                + "<entry><title>no links</title></entry>"
                + "</feed>";
        FeedParseResult result = AtomFeedParser.parse(
                new ByteArrayInputStream(feed.getBytes(StandardCharsets.UTF_8)), "http://host/opds/root.xml");

        assertEquals("http://host/opds/page2.xml", result.next);
        // The entry without id or acquisition link is dropped; the other takes its link as id.
        assertEquals(1, result.entries.size());
        OpdsEntry entry = result.entries.get(0);
        assertEquals("http://host/opds/dl/1.cbz", entry.entryId);
        assertEquals("Vol 1", entry.title);
        // The summary " s " comes back as "s", so surrounding whitespace is trimmed.
        assertEquals("s", entry.summary);
        assertEquals("http://host/opds/t/1.jpg", entry.thumbnailLink);
        assertEquals(1, result.facets.size());
        // The cast shows that facets is declared with a wider element type, and that the element
        // here is an OpdsFacet.
        OpdsFacet facet = (OpdsFacet) result.facets.get(0);
        assertEquals("http://host/opds/list.xml?sort=a", facet.url);
        assertTrue(facet.active);
    }
}
