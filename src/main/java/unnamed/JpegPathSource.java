/*
 * Wraps an okio path as a PathSource whose type is always "jpg". The tag is stored beside the
 * path, but each switch on it gives the same result in every branch, so the tag never changes what
 * getSource or getType returns.
 */
package unnamed;

import com.sydedex.elroro.image.PathSource;

public final class JpegPathSource implements PathSource {
    public final byte tag;
    public final okio.Path source;

    /**
     * Arguments come path first, then tag.
     */
    public JpegPathSource(okio.Path source, byte tag) {
        this.tag = tag;
        this.source = source;
    }

    private final void resetState() {
        switch (this.tag) {
            case 0:
        }
    }

    @Override
    public final void close() {
        switch (this.tag) {
            case 0:
                break;
            default:
                return;
        }
    }

    private final void releaseResources() {
        switch (this.tag) {
            case 0:
        }
    }

    /**
     * Returns the stored path unchanged whatever the tag holds.
     */
    @Override
    public final okio.Path getSource() {
        byte b = this.tag;
        okio.Path archiveSource = this.source;
        switch (b) {
            case 0:
                return archiveSource;
            default:
                return archiveSource;
        }
    }

    @Override
    public final String getType() {
        switch (this.tag) {
            case 0:
                return "jpg";
            default:
                return "jpg";
        }
    }
}
