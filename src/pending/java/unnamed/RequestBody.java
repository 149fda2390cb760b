/*
 * Base type for an HTTP request body that writes itself to a buffered sink, with static factories
 * for files, archives, file descriptors, strings, byte arrays and byte strings. Subclasses supply
 * contentType and writeTo. By default, contentLength reports -1 for an unknown length, no body is
 * duplex, and only file-descriptor bodies are one-shot. sha256 hashes a body by writing it once
 * through a hashing sink. The deprecated overloads that take the media type first build the same
 * body classes or call the same helpers as the newer overloads.
 */
package unnamed;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public abstract class RequestBody {
    public static final RequestBodyKt Companion;

    public static final RequestBody EMPTY;

    static {
        RequestBodyKt requestBodyKt = new RequestBodyKt();
        Companion = requestBodyKt;
        ByteString byteString = ByteString.EMPTY;
        byteString.getClass();
        // EMPTY has no media type and wraps the empty byte string.
        EMPTY = new ByteStringRequestBody(null, byteString);
    }

    public static final RequestBody create(File file, MediaType mediaType) {
        // Companion.getClass() here and in the other factories acts only as a null check on the
        // companion.
        Companion.getClass();
        file.getClass();
        return new FileRequestBody(mediaType, file);
    }

    public static final RequestBody create(ArchiveSource archiveSource, FileSystem fileSystem, MediaType mediaType) {
        Companion.getClass();
        archiveSource.getClass();
        fileSystem.getClass();
        return new ArchiveRequestBody(archiveSource, fileSystem, mediaType);
    }

    public long contentLength() {
        // -1 signals an unknown length; subclasses that know their size override this.
        return -1L;
    }

    public abstract MediaType contentType();

    public boolean isDuplex() {
        return false;
    }

    public boolean isOneShot() {
        // Only FileDescriptorRequestBody reports one-shot here; subclasses can override this.
        return this instanceof FileDescriptorRequestBody;
    }

    public final ByteString sha256() throws IOException, NoSuchAlgorithmException {
        Buffer buffer = new Buffer();
        // Bytes pass through the hashing sink into a throwaway buffer, so the digest covers
        // exactly what writeTo emits.
        HashingSink hashingSink = new HashingSink(buffer);
        BufferedSinkImpl bufferedSinkImpl = new BufferedSinkImpl(hashingSink);
        try {
            writeTo(bufferedSinkImpl);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On a write failure the sink is still closed, and any close error is suppressed
                // under the original one.
                Closeables.closeSuppressed(bufferedSinkImpl, e);
            }
        }
        // Closing flushes any buffered bytes into the hashing sink, so the digest is read only
        // after this call.
        bufferedSinkImpl.close();
        byte[] hash = hashingSink.digest.digest();
        return new ByteString(Objects.requireNonNull(hash));
    }

    public abstract void writeTo(BufferedSink bufferedSink) throws IOException;

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, File file) {
        Companion.getClass();
        file.getClass();
        return new FileRequestBody(contentType, file);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, String content) {
        Companion.getClass();
        content.getClass();
        return RequestBodyKt.toRequestBody(content, contentType);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, byte[] content) {
        Companion.getClass();
        content.getClass();
        return RequestBodyKt.create(contentType, content, 0, content.length);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, byte[] content, int offset) {
        Companion.getClass();
        content.getClass();
        return RequestBodyKt.create(contentType, content, offset, content.length);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, ByteString content) {
        Companion.getClass();
        content.getClass();
        return new ByteStringRequestBody(contentType, content);
    }

    @DeprecatedApi
    public static final RequestBody create(MediaType contentType, byte[] content, int offset, int byteCount) {
        Companion.getClass();
        content.getClass();
        return RequestBodyKt.create(contentType, content, offset, byteCount);
    }

    /**
     * Bodies built here are the only kind for which isOneShot returns true.
     */
    public static final RequestBody create(FileDescriptor fileDescriptor, MediaType mediaType) {
        Companion.getClass();
        fileDescriptor.getClass();
        return new FileDescriptorRequestBody(fileDescriptor, mediaType);
    }

    public static final RequestBody create(String str, MediaType mediaType) {
        Companion.getClass();
        return RequestBodyKt.toRequestBody(str, mediaType);
    }

    public static final RequestBody create(byte[] bytes, MediaType mediaType, int offset, int byteCount) {
        Companion.getClass();
        return RequestBodyKt.create(mediaType, bytes, offset, byteCount);
    }

    public static final RequestBody create(ByteString byteString, MediaType mediaType) {
        Companion.getClass();
        byteString.getClass();
        return new ByteStringRequestBody(mediaType, byteString);
    }

    public static final RequestBody create(byte[] bytes, MediaType mediaType, int offset) {
        Companion.getClass();
        bytes.getClass();
        return RequestBodyKt.createDefault(mediaType, bytes, offset, 4);
    }

    public static final RequestBody create(byte[] bytes, MediaType mediaType) {
        Companion.getClass();
        bytes.getClass();
        return RequestBodyKt.createDefault(mediaType, bytes, 0, 6);
    }

    public static final RequestBody create(byte[] bytes) {
        Companion.getClass();
        bytes.getClass();
        return RequestBodyKt.createDefault(null, bytes, 0, 7);
    }
}
