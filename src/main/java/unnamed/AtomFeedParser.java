/*
 * Parses an Atom or OPDS catalog held in memory into a FeedParseResult, which holds the entries,
 * the next, previous, search and self URLs, and the facets. parse gets a namespace-aware pull
 * parser from the shared lazy factory and hands it to parseFeed. parseFeed walks the document once
 * and acts on start tags that are in the Atom namespace or have no namespace. Each entry is read
 * by a nested loop that consumes events up to the entry's own end tag. That loop uses readText for
 * element text and resolveUrl to make each href absolute against the current base. When called
 * through parse, every failure reaches the caller as a FeedParseException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class AtomFeedParser {
    /**
     * Built once, on first use, and shared by every parse call; each call still creates its own
     * parser from it.
     */
    public static final Lazy factory = LazyKt.lazy(() -> {
        // Namespace-aware, since the parser checks each tag's namespace against Atom's.
        try {
            XmlPullParserFactory xmlFactory = XmlPullParserFactory.newInstance();
            xmlFactory.setNamespaceAware(true);
            return xmlFactory;
        } catch (XmlPullParserException e) {
            // The lambda cannot declare the checked XmlPullParserException, so sneakyThrow
            // rethrows it as it is.
            throw sneakyThrow(e);
        }
    });

    /**
     * baseUrl is used to resolve relative hrefs only when the root feed element has no base
     * attribute.
     */
    public static FeedParseResult parse(ByteArrayInputStream inputStream, String baseUrl) {
        try {
            try {
                XmlPullParserFactory value = (XmlPullParserFactory) factory.getValue();
                XmlPullParser xmlPullParser = value.newPullParser();
                // With a null encoding, the parser detects the encoding from the document itself.
                xmlPullParser.setInput(inputStream, null);
                return parseFeed(xmlPullParser, baseUrl);
            } catch (FeedParseException e) {
                throw e;
            } catch (Throwable th) {
                throw new FeedParseException("解析 feed 失败", th);
            }
        } catch (Throwable undeclared) {
            // This rethrows whatever escapes, including FeedParseException, without a throws
            // clause on parse.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The parser must not yet be past the root start tag; this method consumes events to the end
     * of the document. An entry with neither an id nor an acquisition link is dropped.
     */
    public static FeedParseResult parseFeed(XmlPullParser parser, String baseUrl) throws IOException, XmlPullParserException, FeedParseException {
        ArrayList entries = new ArrayList();
        ArrayList facets = new ArrayList();
        int eventType = parser.getEventType();
        // This skips the prolog (declaration, comments, whitespace) until the first START_TAG (2)
        // or END_DOCUMENT (1).
        if (eventType != 2) {
            while (eventType != 2 && eventType != 1) {
                eventType = parser.next();
            }
        }
        // Reaching END_DOCUMENT before any start tag means the document has no root element.
        if (eventType == 1) {
            throw new FeedParseException("空文档", null);
        }
        String name = parser.getName();
        String namespace = parser.getNamespace();
        // The root must be named feed, and its namespace must be empty or Atom. For example, an
        // rss root is rejected with its name in the message.
        if (!Intrinsics.areEqual(name, "feed") || (namespace.length() > 0 && !namespace.equals("http://www.w3.org/2005/Atom"))) {
            throw new FeedParseException("非 Atom feed 文档: " + name, null);
        }
        String feedBase = parser.getAttributeValue(null, "base");
        if (feedBase == null) {
            feedBase = baseUrl;
        }
        String nextUrl = null;
        String previousUrl = null;
        String searchUrl = null;
        String selfUrl = null;
        // The loop starts on the root feed tag itself, which falls to default. Start tags inside
        // an entry are consumed by the entry loop, so these cases only see elements outside
        // entries.
        for (; eventType != 1; eventType = parser.next()) {
            // only start tags in the Atom namespace or without a namespace are handled
            if (eventType != 2 || !(Intrinsics.areEqual(parser.getNamespace(), "http://www.w3.org/2005/Atom") || parser.getNamespace().length() == 0)) {
                continue;
            }
            String tagName = parser.getName();
            if (tagName == null) {
                continue;
            }
            switch (tagName) {
                // A base element replaces the base for every later link, including links in
                // entries that start after it.
                case "base": {
                    String href = parser.getAttributeValue(null, "href");
                    if (href != null) {
                        feedBase = href;
                    }
                    break;
                }
                case "link": {
                    String rel = parser.getAttributeValue(null, "rel");
                    if (rel == null) {
                        rel = "";
                    }
                    String href = parser.getAttributeValue(null, "href");
                    if (href == null) {
                        href = "";
                    }
                    String title = parser.getAttributeValue(null, "title");
                    if (title == null) {
                        title = "";
                    }
                    // active may stay null; only the exact string "true" marks the facet as
                    // active.
                    String active = parser.getAttributeValue(null, "active");
                    // Links without an href are ignored. If next, previous, search or self
                    // repeats, the last one wins, while facets pile up in document order.
                    if (href.length() > 0) {
                        String resolved = resolveUrl(feedBase, href);
                        switch (rel) {
                            case "previous":
                                previousUrl = resolved;
                                break;
                            case "search":
                                searchUrl = resolved;
                                break;
                            case "http://opds-spec.org/facet":
                                facets.add(new OpdsFacet(title, resolved, Intrinsics.areEqual(active, "true")));
                                break;
                            case "next":
                                nextUrl = resolved;
                                break;
                            case "self":
                                selfUrl = resolved;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                case "entry": {
                    ArrayList links = new ArrayList();
                    // depth is the depth of the entry start tag. The loop stops at an END_TAG (3)
                    // named entry at that same depth, so an inner element named entry cannot end
                    // it early, or it stops at the end of the document.
                    int depth = parser.getDepth();
                    int next = parser.next();
                    String summary = "";
                    String id = null;
                    String subsectionUrl = null;
                    String thumbnailUrl = null;
                    String imageUrl = null;
                    String entryBase = feedBase;
                    String entryTitle = "";
                    for (; next != 1 && (next != 3 || parser.getDepth() != depth || !Intrinsics.areEqual(parser.getName(), "entry")); next = parser.next()) {
                        if (next != 2) {
                            continue;
                        }
                        String entryNamespace = parser.getNamespace();
                        String entryTag = parser.getName();
                        if (entryTag == null) {
                            continue;
                        }
                        // summary, id, title and content are matched only in the Atom namespace or
                        // with no namespace, while base and link are matched in any namespace.
                        switch (entryTag) {
                            case "summary":
                                if (Intrinsics.areEqual(entryNamespace, "http://www.w3.org/2005/Atom") || entryNamespace.length() == 0) {
                                    summary = readText(parser);
                                }
                                break;
                            case "id":
                                if (Intrinsics.areEqual(entryNamespace, "http://www.w3.org/2005/Atom") || entryNamespace.length() == 0) {
                                    id = readText(parser);
                                }
                                break;
                            case "base": {
                                String href = parser.getAttributeValue(null, "href");
                                if (href != null) {
                                    // entryBase is local to this entry, so it affects neither the
                                    // feed-level links nor later entries.
                                    entryBase = href;
                                }
                                break;
                            }
                            case "link": {
                                String rel = parser.getAttributeValue(null, "rel");
                                if (rel == null) {
                                    rel = "";
                                }
                                String href = parser.getAttributeValue(null, "href");
                                if (href == null) {
                                    href = "";
                                }
                                String type = parser.getAttributeValue(null, "type");
                                if (type == null) {
                                    type = "";
                                }
                                if (href.length() > 0) {
                                    String resolved = resolveUrl(entryBase, href);
                                    // The subsection rels are tested first, so
                                    // ".../acquisition/subsection" sets subsectionUrl instead of
                                    // adding an acquisition link. Other rels under the acquisition
                                    // prefix go into links with their type. For thumbnail and
                                    // image the last one wins, and unknown rels are ignored.
                                    if (rel.equals("subsection") || rel.equals("http://opds-spec.org/acquisition/subsection")) {
                                        subsectionUrl = resolved;
                                    } else if (rel.equals("http://opds-spec.org/acquisition") || StringsKt.startsWith(rel, "http://opds-spec.org/acquisition/", false)) {
                                        links.add(new OpdsAcquisitionLink(resolved, type));
                                    } else if (rel.equals("http://opds-spec.org/image/thumbnail")) {
                                        thumbnailUrl = resolved;
                                    } else if (rel.equals("http://opds-spec.org/image")) {
                                        imageUrl = resolved;
                                    }
                                }
                                break;
                            }
                            case "title":
                                if (Intrinsics.areEqual(entryNamespace, "http://www.w3.org/2005/Atom") || entryNamespace.length() == 0) {
                                    entryTitle = readText(parser);
                                }
                                break;
                            // Content is checked against summary at the moment content is met, so
                            // a summary that comes after content still overwrites it.
                            case "content":
                                // content is only a fallback when there is no summary
                                if ((Intrinsics.areEqual(entryNamespace, "http://www.w3.org/2005/Atom") || entryNamespace.length() == 0) && summary.length() == 0) {
                                    summary = readText(parser);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    OpdsEntry opdsEntry;
                    // Without an id, the first acquisition link's URL stands in for it.
                    if (id == null) {
                        OpdsAcquisitionLink opdsAcquisitionLink = (OpdsAcquisitionLink) CollectionsKt.firstOrNull(links);
                        id = opdsAcquisitionLink != null ? opdsAcquisitionLink.url : null;
                    }
                    if (id == null) {
                        opdsEntry = null;
                    } else {
                        // An empty title falls back to the id. For example, an entry with no id or
                        // title and one acquisition link to a book URL gets that URL as both id
                        // and title.
                        if (entryTitle.length() == 0) {
                            entryTitle = id;
                        }
                        opdsEntry = new OpdsEntry(id, entryTitle, summary, subsectionUrl, links, thumbnailUrl, imageUrl);
                    }
                    if (opdsEntry != null) {
                        entries.add(opdsEntry);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return new FeedParseResult(entries, nextUrl, previousUrl, searchUrl, facets, selfUrl);
    }

    /**
     * This must be called on a start tag. It appends every TEXT (4) event until the END_TAG (3) at
     * the starting depth, so text inside nested children is joined in. For example, "<title> A
     * <b>B</b> </title>" yields " A B ", which is trimmed to "A B". It leaves the parser on that
     * end tag, so the caller's next() moves past it.
     */
    public static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder sb = new StringBuilder();
        int depth = parser.getDepth();
        int next = parser.next();
        while (next != 1) {
            if (next == 3 && parser.getDepth() == depth) {
                break;
            }
            if (next == 4) {
                sb.append(parser.getText());
            }
            next = parser.next();
        }
        return StringsKt.trim((CharSequence) sb.toString()).toString();
    }

    public static String resolveUrl(String baseUrl, String href) {
        // The prefix test is case-sensitive, and an absolute http or https href is returned
        // without looking at the base.
        if (StringsKt.startsWith(href, "http://", false) || StringsKt.startsWith(href, "https://", false)) {
            return href;
        }
        try {
            return new URI(baseUrl).resolve(href).toString();
        } catch (Throwable ignored) {
            // When the base is null or not a valid URI, or resolution throws, the href is returned
            // unchanged.
            return href;
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type lets callers write "throw sneakyThrow(e)" so the compiler sees the branch
        // end.
        throw (T) thrown;
    }
}
