/*
 * A response body backed by a stored source, with a fixed content length and a content type that
 * is parsed on demand.
 */
package unnamed;

public final class SourceResponseBody extends as4 {
    public final String contentType;
    public final long contentLength;
    public final vj4 source;

    /**
     * contentType may be null. contentLength is returned by d() exactly as given.
     */
    public SourceResponseBody(String contentType, long contentLength, vj4 source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long d() {
        return this.contentLength;
    }

    @Override
    public final dz d0() {
        return this.source;
    }

    // A missing or unparseable content type yields null.
    @Override
    public final b83 h() {
        String contentType = this.contentType;
        if (contentType != null) {
            try {
                // The type is parsed again on every call to h(). Nothing is cached.
                return r52.r(contentType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
