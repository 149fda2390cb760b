/*
 * Opens a BCJ-filtered stream by handing the input to the held StreamDecoder with the default
 * block decoder factory. The size, options, property bytes and int arguments are not used.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BcjFilterCoder extends FilterCoder {
	public final StreamDecoder decoder;

	public BcjFilterCoder(StreamDecoder streamDecoder) {
		this.decoder = streamDecoder;
	}

	@Override // unnamed.FilterCoder
	public final InputStream open(String str, InputStream inputStream, long j, CoderOptions coderOptions, byte[] bArr, int i) throws IOException {
		try {
			return this.decoder.decode(inputStream, BlockDecoderFactory.DEFAULT);
		} catch (AssertionError e) {
			throw new IOException(BookmarkAdder.format("BCJ filter used in ", str, " needs XZ for Java > 1.4 - see https://commons.apache.org/proper/commons-compress/limitations.html#7Z"), e);
		}
	}
}
