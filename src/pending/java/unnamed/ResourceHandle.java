/*
 * Guards one readable source behind a lock and a closed flag, and its behavior depends on kind.
 * Once close has run, getFile and getBuffer throw IllegalStateException("closed"), while
 * getFileSystem and getMetadata still answer. close marks the handle closed and then closes any
 * buffer it holds. The single pathOrMetadata field holds a FilePath when kind is 0 and
 * SourceMetadata otherwise, so every method casts it according to kind.
 */
package unnamed;

import java.io.Closeable;

// Kind 0 opens its buffer lazily from a path; kind 1 wraps a given buffer together with its metadata.
public final class ResourceHandle implements SourceHandle
{
    /**
     * lock guards buffer and closed in every method that reads or writes them.
     */
    public final Object lock;
    public final FileStore fileSystem;
    public BufferedInput buffer;
    public boolean closed;
    public final byte kind;
    public final Object pathOrMetadata;

    public ResourceHandle(final FileStore fileSystem, final FilePath path) {
        this.kind = 0;
        this.pathOrMetadata = path;
        this.fileSystem = fileSystem;
        this.lock = new Object();
    }

    public ResourceHandle(final BufferedInput buffer, final FileStore fileSystem, final SourceMetadata metadata) {
        this.kind = 1;
        this.fileSystem = fileSystem;
        this.pathOrMetadata = metadata;
        this.lock = new Object();
        this.buffer = buffer;
    }

    @Override
    public final FilePath getFile() {
        switch (this.kind) {
            case 0: {
                final FilePath path;
                synchronized (this.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    path = (FilePath) this.pathOrMetadata;
                }
                return path;
            }
            default: {
                synchronized (this.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                }
                // A handle built from a buffer has no file, so getFile returns null once the
                // closed check passes.
                return null;
            }
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0: {
                synchronized (this.lock) {
                    // closed is set before the buffer is closed, so later getters throw even if
                    // closing the buffer fails.
                    this.closed = true;
                    // The cast holds because a kind 0 handle only ever stores the
                    // BufferedInputImpl created in getBuffer.
                    final BufferedInputImpl current = (BufferedInputImpl) this.buffer;
                    if (current != null) {
                        // A RuntimeException from closing propagates; checked exceptions are
                        // swallowed, so close declares none.
                        try {
                            current.close();
                        }
                        catch (final RuntimeException ex) {
                            throw ex;
                        }
                        catch (final Exception ex) {}
                    }
                }
                return;
            }
            default: {
                synchronized (this.lock) {
                    this.closed = true;
                    final Closeable current = this.buffer;
                    if (current != null) {
                        try {
                            current.close();
                        }
                        catch (final RuntimeException ex) {
                            throw ex;
                        }
                        catch (final Exception ex) {}
                    }
                }
                return;
            }
        }
    }

    @Override
    public final BufferedInput getBuffer() {
        switch (this.kind) {
            case 0: {
                BufferedInputImpl current;
                synchronized (this.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    current = (BufferedInputImpl) this.buffer;
                    // The first call opens the path through fileSystem.source and caches the
                    // wrapper under the lock, so concurrent callers share one instance until
                    // close.
                    if (current == null) {
                        final RawInput raw = this.fileSystem.source((FilePath) this.pathOrMetadata);
                        current = new BufferedInputImpl(raw);
                        this.buffer = current;
                    }
                }
                return current;
            }
            default: {
                final BufferedInput current;
                synchronized (this.lock) {
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    current = this.buffer;
                    // A kind 1 handle never creates a buffer; if it was built with null, throw
                    // null raises NullPointerException.
                    if (current == null) {
                        throw null;
                    }
                }
                return current;
            }
        }
    }

    @Override
    public final FileStore getFileSystem() {
        switch (this.kind) {
            // Both kinds return the same FileStore, whether or not the handle is closed.
            default: {
                return this.fileSystem;
            }
            case 0: {
                return this.fileSystem;
            }
        }
    }

    @Override
    public final SourceMetadata getMetadata() {
        switch (this.kind) {
            case 0: {
                // A path-based handle carries no metadata, so this returns null.
                return null;
            }
            default: {
                return (SourceMetadata) this.pathOrMetadata;
            }
        }
    }
}
