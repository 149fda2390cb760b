/*
 * Turns an OPDS JSON feed string into a FeedParseResult holding entries, facets and the feed's
 * next, previous, search and self links. parse decodes the text with the shared Json instance and
 * hands the root object to buildFeed. buildFeed walks the top-level links, navigation,
 * publications and facets arrays in that order and resolves every href against the base URL
 * through resolveUrl. Navigation entries come before publication entries in the result list, and
 * each group keeps its array order. Missing or non-string fields fall back to empty strings or to
 * other fields rather than failing, while a wrongly shaped container, such as links not being an
 * array, throws, and parse turns that into a FeedParseException.
 */
package unnamed;


import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Unit;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * OPDS JSON feed 解析器.
 */
public abstract class OpdsParser {

  /**
   * One configuration shared by all calls: the library default with ignoreUnknownKeys switched on,
   * built once at class load.
   */
  public static final Json json = JsonKt.Json(Json.Default,
      (JsonBuilder builder) -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

  /**
   * Wraps any failure while decoding or building in a FeedParseException with the original as its
   * cause, except a FeedParseException, which passes through as is. Input that is valid JSON but
   * not an object, such as "[]", fails in getJsonObject and so also surfaces as a
   * FeedParseException.
   */
  public static FeedParseResult parse(String data, String baseUrl) {
    try {
      // Null check: a null baseUrl throws NullPointerException here, before any decoding, and
      // outside the wrapping try, so it reaches the caller unwrapped.
      baseUrl.getClass();
      try {
        return buildFeed(JsonElementKt.getJsonObject(json.decodeFromString(JsonElement.Companion.serializer(), data)), baseUrl);
      } catch (FeedParseException e) {
        throw e;
      } catch (Throwable e) {
        throw new FeedParseException("解析 JSON feed 失败", e);
      }
    } catch (Throwable thrown) {
      // Rethrows whatever escaped, checked or not, without wrapping it a second time.
      throw rethrow$(thrown);
    }
  }

  /**
   * The generic cast lets any Throwable, checked ones included, be thrown from a method that
   * declares none; the RuntimeException return type only lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
    throw (T) e;
  }

  /**
   * Entry point for an already decoded root. Unlike parse, it does not wrap errors, so a
   * non-object array element or a non-array links value reaches the caller unwrapped.
   */
  public static FeedParseResult buildFeed(JsonObject root, String baseUrl) {
    String nextLink = null;
    String previousLink = null;
    String searchLink = null;
    String selfLink = null;

    JsonElement linksElement = root.get("links");
    // An absent links key counts as an empty array, so a feed without links leaves all four link
    // results null.
    JsonArray linksArray = linksElement != null ? JsonElementKt.getJsonArray(linksElement) : new JsonArray(CollectionsKt.<JsonElement>emptyList());

    for (JsonElement element : (List<JsonElement>) linksArray) {
      JsonObject linkObj = JsonElementKt.getJsonObject(element);
      JsonElement relElement = linkObj.get("rel");
      JsonPrimitive relPrimitive = relElement instanceof JsonPrimitive ? (JsonPrimitive) relElement : null;
      // Reads a string field leniently: a missing key, an object or array value and JSON null all
      // become null and then "", while numbers and booleans yield their text. The same pattern
      // repeats for every field below.
      String rel = relPrimitive != null ? (relPrimitive instanceof JsonNull ? null : relPrimitive.getContent()) : null;
      if (rel == null) rel = "";

      JsonElement hrefElement = linkObj.get("href");
      JsonPrimitive hrefPrimitive = hrefElement instanceof JsonPrimitive ? (JsonPrimitive) hrefElement : null;
      String href = hrefPrimitive != null ? (hrefPrimitive instanceof JsonNull ? null : hrefPrimitive.getContent()) : null;
      if (href == null) href = "";

      // Links with no usable href are dropped before resolution, whatever their rel.
      if (href.length() == 0) continue;
      String resolved = resolveUrl(baseUrl, href);

      // Matching is exact and case-sensitive. When several links share a rel, the last one in the
      // array wins, and unknown rels are ignored.
      switch (rel) {
        case "previous":
          previousLink = resolved;
          break;
        case "search":
          searchLink = resolved;
          break;
        case "next":
          nextLink = resolved;
          break;
        case "self":
          selfLink = resolved;
          break;
        default:
          break;
      }
    }

    // One list is shared by navigation and publication entries, so navigation items always precede
    // publications.
    ArrayList entries = new ArrayList();
    JsonElement navigation = root.get("navigation");
    if (navigation != null) {
      for (JsonElement element : (List<JsonElement>) JsonElementKt.getJsonArray(navigation)) {
        JsonObject navObj = JsonElementKt.getJsonObject(element);
        JsonElement titleElement = navObj.get("title");
        JsonPrimitive titlePrimitive = titleElement instanceof JsonPrimitive ? (JsonPrimitive) titleElement : null;
        String title = titlePrimitive != null ? (titlePrimitive instanceof JsonNull ? null : titlePrimitive.getContent()) : null;
        if (title == null) title = "";

        JsonElement hrefElement = navObj.get("href");
        JsonPrimitive hrefPrimitive = hrefElement instanceof JsonPrimitive ? (JsonPrimitive) hrefElement : null;
        String href = hrefPrimitive != null ? (hrefPrimitive instanceof JsonNull ? null : hrefPrimitive.getContent()) : null;
        if (href == null) href = "";

        JsonElement relElement = navObj.get("rel");
        JsonPrimitive relPrimitive = relElement instanceof JsonPrimitive ? (JsonPrimitive) relElement : null;
        if (relPrimitive != null && !(relPrimitive instanceof JsonNull)) {
          relPrimitive.getContent();
        }

        if (href.length() > 0) {
          String resolved = resolveUrl(baseUrl, href);
          JsonElement idElement = navObj.get("id");
          JsonPrimitive idPrimitive = idElement instanceof JsonPrimitive ? (JsonPrimitive) idElement : null;
          String id = idPrimitive != null ? (idPrimitive instanceof JsonNull ? null : idPrimitive.getContent()) : null;
          if (id == null) id = resolved;
          if (title.length() == 0) title = id;

          // Navigation entries carry an empty description, no acquisition links and no images.
          entries.add(new OpdsEntry(id, title, "", resolved, CollectionsKt.emptyList(),
              (String) null, (String) null));
        }
      }
    }

    JsonElement publications = root.get("publications");
    if (publications != null) {
      for (JsonElement pubElement : (List<JsonElement>) JsonElementKt.getJsonArray(publications)) {
        JsonObject pubObj = JsonElementKt.getJsonObject(pubElement);
        JsonElement metaElement = pubObj.get("metadata");
        // A publication with no metadata object is read against an empty object, so title,
        // identifier and description all start as "".
        JsonObject metadata = metaElement != null ? JsonElementKt.getJsonObject(metaElement) : new JsonObject(MapsKt.<String, JsonElement>emptyMap());

        JsonElement titleElement = metadata.get("title");
        JsonPrimitive titlePrimitive = titleElement instanceof JsonPrimitive ? (JsonPrimitive) titleElement : null;
        String title = titlePrimitive != null ? (titlePrimitive instanceof JsonNull ? null : titlePrimitive.getContent()) : null;
        if (title == null) title = "";

        JsonElement idElement = metadata.get("identifier");
        JsonPrimitive idPrimitive = idElement instanceof JsonPrimitive ? (JsonPrimitive) idElement : null;
        String identifier = idPrimitive != null ? (idPrimitive instanceof JsonNull ? null : idPrimitive.getContent()) : null;
        if (identifier == null) identifier = "";

        JsonElement descElement = metadata.get("description");
        JsonPrimitive descPrimitive = descElement instanceof JsonPrimitive ? (JsonPrimitive) descElement : null;
        String description = descPrimitive != null ? (descPrimitive instanceof JsonNull ? null : descPrimitive.getContent()) : null;
        if (description == null) description = "";

        String linkUrl = null;
        String thumbnailUrl = null;
        String coverUrl = null;
        // Collects every acquisition link in array order, whereas linkUrl, thumbnailUrl and
        // coverUrl keep only the last matching link.
        ArrayList acquisitionLinks = new ArrayList();

        JsonElement pubLinksElement = pubObj.get("links");
        JsonArray pubLinks = pubLinksElement != null ? JsonElementKt.getJsonArray(pubLinksElement) : new JsonArray(CollectionsKt.<JsonElement>emptyList());

        for (JsonElement linkElement : (List<JsonElement>) pubLinks) {
          JsonObject linkObj = JsonElementKt.getJsonObject(linkElement);
          JsonElement relElement = linkObj.get("rel");
          JsonPrimitive relPrimitive = relElement instanceof JsonPrimitive ? (JsonPrimitive) relElement : null;
          String rel = relPrimitive != null ? (relPrimitive instanceof JsonNull ? null : relPrimitive.getContent()) : null;
          if (rel == null) rel = "";

          JsonElement hrefElement = linkObj.get("href");
          JsonPrimitive hrefPrimitive = hrefElement instanceof JsonPrimitive ? (JsonPrimitive) hrefElement : null;
          String href = hrefPrimitive != null ? (hrefPrimitive instanceof JsonNull ? null : hrefPrimitive.getContent()) : null;
          if (href == null) href = "";

          JsonElement typeElement = linkObj.get("type");
          JsonPrimitive typePrimitive = typeElement instanceof JsonPrimitive ? (JsonPrimitive) typeElement : null;
          String type = typePrimitive != null ? (typePrimitive instanceof JsonNull ? null : typePrimitive.getContent()) : null;
          if (type == null) type = "";

          if (href.length() != 0) {
            String resolved = resolveUrl(baseUrl, href);
            if (!rel.equals("subsection") && !rel.equals("http://opds-spec.org/acquisition/subsection")) {
              // Both the bare acquisition rel and any rel under the acquisition/ prefix count as
              // downloads, and each keeps its media type, or "" if it has none.
              if (!rel.equals("http://opds-spec.org/acquisition")
                  && !StringsKt.startsWith(rel, "http://opds-spec.org/acquisition/", false)) {
                // Image rels are matched exactly; any other rel, an empty one included, leaves the
                // link unused.
                if (rel.equals("http://opds-spec.org/image/thumbnail")) {
                  thumbnailUrl = resolved;
                  continue;
                }
                if (rel.equals("http://opds-spec.org/image")) {
                  coverUrl = resolved;
                }
                continue;
              }
              acquisitionLinks.add(new OpdsAcquisitionLink(resolved, type));
            } else {
              linkUrl = resolved;
            }
          }
        }

        if (identifier.length() == 0) {
          OpdsAcquisitionLink first = (OpdsAcquisitionLink) CollectionsKt.firstOrNull((List) acquisitionLinks);
          if (first != null) {
            identifier = first.url;
          } else if (linkUrl != null) {
            identifier = linkUrl;
          }
        }
        // Publications still lacking any identifier are dropped without being reported.
        if (identifier.length() == 0) continue;
        // An untitled publication shows its identifier as its title.
        if (title.length() == 0) title = identifier;

        entries.add(new OpdsEntry(identifier, title, description,
            (String) linkUrl, (List) acquisitionLinks, (String) thumbnailUrl, (String) coverUrl));
      }
    }

    // Links from all facet groups are flattened into one list; a group itself produces no item.
    List facets = new ArrayList();
    JsonElement facetsElement = root.get("facets");
    if (facetsElement != null) {
      for (JsonElement facetElement : (List<JsonElement>) JsonElementKt.getJsonArray(facetsElement)) {
        JsonObject facetObj = JsonElementKt.getJsonObject(facetElement);

        JsonElement linksElement2 = facetObj.get("links");
        if (linksElement2 != null) {
          for (JsonElement linkElement : (List<JsonElement>) JsonElementKt.getJsonArray(linksElement2)) {
            JsonObject linkObj = JsonElementKt.getJsonObject(linkElement);
            JsonElement titleElement = linkObj.get("title");
            JsonPrimitive titlePrimitive = titleElement instanceof JsonPrimitive ? (JsonPrimitive) titleElement : null;
            String title = null;
            if (titlePrimitive != null) {
              title = titlePrimitive instanceof JsonNull ? null : titlePrimitive.getContent();
            }
            // 链接无标题时使用 facet 组的标题
            if (title == null) {
              JsonElement facetTitleElement = facetObj.get("title");
              JsonPrimitive facetTitlePrimitive = facetTitleElement instanceof JsonPrimitive ? (JsonPrimitive) facetTitleElement : null;
              title = facetTitlePrimitive != null && !(facetTitlePrimitive instanceof JsonNull) ? facetTitlePrimitive.getContent() : null;
            }

            JsonElement hrefElement = linkObj.get("href");
            JsonPrimitive hrefPrimitive = hrefElement instanceof JsonPrimitive ? (JsonPrimitive) hrefElement : null;
            // Unlike the loops above, a missing or object/array href just skips the link, JSON
            // null reaches the continue below, and an empty string is not filtered out but
            // resolved like any other href.
            if (hrefPrimitive != null) {
              String href = hrefPrimitive instanceof JsonNull ? null : hrefPrimitive.getContent();
              if (href == null) {
                continue;
              }

              JsonElement activeElement = linkObj.get("active");
              JsonPrimitive activePrimitive = activeElement instanceof JsonPrimitive ? (JsonPrimitive) activeElement : null;
              String active = activePrimitive != null && !(activePrimitive instanceof JsonNull) ? activePrimitive.getContent() : null;
              // Only content exactly "true" marks the facet active, so JSON true and the string
              // "true" both count, while a missing, null or other value is false.
              boolean isActive = kotlin.jvm.internal.Intrinsics.areEqual(active, "true");
              // Title order: the link's own title, then the group title, then "".
              if (title == null) { title = ""; }
              facets.add(new OpdsFacet(title, resolveUrl(baseUrl, (String) href), isActive));
            }
          }
        }
      }
    }

    // Each link field stays null when the feed had no matching link.
    return new FeedParseResult(entries, (String) nextLink, (String) previousLink,
        (String) searchLink, (List) facets, (String) selfLink);
  }

  public static String resolveUrl(String baseUrl, String href) {
    if ((StringsKt.startsWith(href, "http://", false) || StringsKt.startsWith(href, "https://", false) ? 1 : 0) != 0) {
      return href;
    }
    try {
      return new URI(baseUrl).resolve((String) href).toString();
    } catch (Throwable ignored) {
      return href;
    }
  }
}
