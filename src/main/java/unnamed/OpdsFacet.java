package unnamed;

/**
 * One facet link of an OPDS feed: its title, resolved URL and whether it is the active one.
 */
public final class OpdsFacet {
    public final String title;
    public final String url;
    public final boolean active;

    public OpdsFacet(String title, String url, boolean active) {
        this.title = title;
        this.url = url;
        this.active = active;
    }
}
