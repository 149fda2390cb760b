/*
 * StreamSourceBase over an InputStream and a long, with enabled set to false after the base
 * constructor has run.
 */
package unnamed;

import java.io.InputStream;

public final class StreamSource extends StreamSourceBase {
    public StreamSource(InputStream inputStream, long j) {
        super(inputStream, j);
        this.enabled = false;
    }
}
