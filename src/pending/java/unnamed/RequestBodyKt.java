/*
 * Builds ByteArrayRequestBody instances from byte ranges or text. toRequestBody takes the charset
 * from the media type's charset parameter. If there is none, it falls back to UTF-8 and rewrites
 * the media type to declare it. It then encodes the text and passes the whole array to create,
 * which checks the range first.
 */
package unnamed;

import java.nio.charset.Charset;

public final class RequestBodyKt {
    public static final ByteArrayRequestBody create(MediaType mediaType, byte[] content, int offset, int byteCount) {
        content.getClass();
        OffsetChecks.checkOffsetAndCount(content.length, offset, byteCount);
        // The body constructor takes the count before the offset.
        return new ByteArrayRequestBody(mediaType, content, byteCount, offset);
    }

    public static final ByteArrayRequestBody toRequestBody(String text, MediaType mediaType) {
        text.getClass();
        Charset charset = Charsets.UTF_8;
        if (mediaType != null) {
            // Parameters are stored as alternating name/value entries.
            String[] params = mediaType.parameterNamesAndValues;
            // last is the final even index, so only name positions are tested: six entries give 4,
            // and the loop runs only when last is non-negative.
            int last = RangeUtils.progressionLastElement(0, params.length - 1, 2);
            String charsetName = null;
            if (last >= 0) {
                for (int index = 0; ; index += 2) {
                    if (StringsHelper.textEquals(params[index], "charset", true)) {
                        charsetName = params[index + 1];
                        break;
                    }
                    if (index == last) {
                        break;
                    }
                }
            }
            Charset requested = null;
            if (charsetName != null) {
                try {
                    // Charset.forName throws IllegalArgumentException for illegal or unsupported
                    // names, and those fall back the same way as a missing parameter.
                    requested = Charset.forName(charsetName);
                } catch (IllegalArgumentException e) {
                    requested = null;
                }
            }
            if (requested == null) {
                try {
                    // Appending charset=utf-8 makes the declared media type match the UTF-8 bytes
                    // produced below; if reparsing fails, the body gets no media type.
                    mediaType = ReaderUtils.parseMediaType(mediaType + "; charset=utf-8");
                } catch (IllegalArgumentException e) {
                    mediaType = null;
                }
            } else {
                charset = requested;
            }
        }
        byte[] bytes = text.getBytes(charset);
        bytes.getClass();
        return create(mediaType, bytes, 0, bytes.length);
    }

    /**
     * Mask bit 1 drops the media type and bit 2 resets the offset to 0; the count is always the
     * whole array length.
     */
    public static ByteArrayRequestBody createWithDefaults$default(MediaType mediaType, byte[] content, int offset, int mask) {
        if ((mask & 1) != 0) {
            mediaType = null;
        }
        if ((mask & 2) != 0) {
            offset = 0;
        }
        return create(mediaType, content, offset, content.length);
    }
}
