/*
 * Immutable pair of a link URL and its MIME type, compared and hashed by both fields together.
 */
package unnamed;

public final class OpdsAcquisitionLink {
    public final String mimeType;
    public final String url;

    /**
     * Parameters come in url, mimeType order, though the fields are declared the other way round.
     */
    public OpdsAcquisitionLink(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsAcquisitionLink)) {
            return false;
        }
        OpdsAcquisitionLink opdsAcquisitionLink = (OpdsAcquisitionLink) obj;
        return this.url.equals(opdsAcquisitionLink.url) && this.mimeType.equals(opdsAcquisitionLink.mimeType);
    }

    @Override
    public final int hashCode() {
        // For url "a" (97) and mimeType "b" (98) this gives 97 * 31 + 98 = 3105.
        return this.mimeType.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OpdsAcquisitionLink(url=" + this.url + ", mimeType=" + this.mimeType + ")";
    }
}
