/*
 * Immutable value type for one manifest entry (id, href, media type, properties) together with its
 * zip entry index, with equals, hashCode and toString built over all five fields.
 */
package unnamed;

public final class EpubManifestItem {
    public final String id;
    public final String href;
    public final String mediaType;
    public final String properties;
    public final int zipEntryIndex;

    public EpubManifestItem(int zipEntryIndex, String id, String href, String mediaType, String properties) {
        this.id = id;
        this.href = href;
        this.mediaType = mediaType;
        this.properties = properties;
        this.zipEntryIndex = zipEntryIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EpubManifestItem) {
                EpubManifestItem manifestItem = (EpubManifestItem) other;
                
                // All four strings are dereferenced, so they must be non-null for equals, and
                // likewise hashCode, to work.
                return id.equals(manifestItem.id)
                        && href.equals(manifestItem.href)
                        && mediaType.equals(manifestItem.mediaType)
                        && properties.equals(manifestItem.properties)
                        && zipEntryIndex == manifestItem.zipEntryIndex;
            }

            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain ((((h(id)*31 + h(href))*31 + h(mediaType))*31 +
        // h(properties))*31) + zipEntryIndex, which wraps on int overflow; with every string hash
        // 0 and index 5, the result is 5.
        int result = id.hashCode() * 31;
        result = (result + href.hashCode()) * 31;
        result = (result + mediaType.hashCode()) * 31;
        result = (result + properties.hashCode()) * 31;
        result += Integer.hashCode(zipEntryIndex);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EpubManifestItem(id=").append(id).append(", href=").append(href).append(", mediaType=");
        sb.append(mediaType).append(", properties=").append(properties).append(", zipEntryIndex=");
        return sb.append(zipEntryIndex).append(")").toString();
    }
}
