/*
 * A ByteSink whose mode picks one of three behaviours. Mode 0 compresses written bytes with a
 * Deflater into a buffered sink over a SegmentBuffer. Mode 1 forwards to another sink; after an
 * IOException it reports the error to a FailureCallback and drops later writes. Mode 2 writes
 * through an HTTP/1 codec's connection sink; on close it detaches the timeout and sets the codec
 * state to 3. Each constructor fixes the mode, owner and delegate, and closed is the only field
 * that changes.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class SinkAdapter implements ByteSink {
    /**
     * Set by close in modes 0 and 2 and by any IOException in mode 1. write checks it in modes 1
     * and 2, flush only in mode 2, close in modes 0 and 2.
     */
    public boolean closed;
    public final byte mode;
    /**
     * Holds a Deflater in mode 0, a FailureCallback in mode 1 and an Http1StreamCodec in mode 2.
     */
    public final Object owner;
    /**
     * Holds a BufferedSinkImpl in mode 0, the wrapped ByteSink in mode 1 and a DelegatingTimeout
     * in mode 2.
     */
    public final Object delegate;

    public SinkAdapter(Http1StreamCodec codec) {
        mode = 2;
        this.owner = codec;
        // Wraps the timeout of the connection's underlying sink; close later swaps the wrapped
        // timeout for SinkTimeout.NONE.
        delegate = new DelegatingTimeout(((BufferedSinkImpl) codec.connection.sink).sink.timeout());
    }

    @Override
    public final SinkTimeout timeout() {
        byte mode = this.mode;
        Object delegate = this.delegate;
        switch (mode) {
            case 0:
                return ((BufferedSinkImpl) delegate).sink.timeout();
            case 1:
                return ((ByteSink) delegate).timeout();
            default:
                return (DelegatingTimeout) delegate;
        }
    }

    @Override
    public final void write(long byteCount, SegmentBuffer source) {
        byte mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                {
                    Deflater deflater = (Deflater) owner;
                    // Checks byteCount against source.size before anything is consumed.
                    SharedUtils.checkOffsetAndCount(source.size, 0L, byteCount);
                    long consumed;
                    for (; byteCount > 0L; byteCount -= consumed) {
                        BufferSegment head = source.head;
                        head.getClass();
                        // Feeds at most one segment's readable bytes per pass. With 10000 bytes to
                        // write and 8192 readable in the head, 8192 go now and 1808 on the next
                        // pass.
                        int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
                        deflater.setInput(head.data, head.pos, toDeflate);
                        // Each slice is fully deflated before its segment can be recycled, so the
                        // deflater never reads a segment that has been given back.
                        deflateInto(false);
                        long size = source.size;
                        consumed = toDeflate;
                        source.size = size - consumed;
                        // A fully consumed head segment is unlinked from source and recycled.
                        if ((head.pos += toDeflate) == head.limit) {
                            source.head = head.pop();
                            SegmentRecycler.recycle(head);
                        }
                    }
                    // Clears the deflater's input so it keeps no hold on recycled segment data.
                    deflater.setInput(ByteArrays.EMPTY, 0, 0);
                    return;
                }
            case 1:
                if (this.closed) {
                    source.skip(byteCount);
                } else {
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((ByteSink) this.delegate).write(byteCount, source);
                    } catch (IOException e) {
                        this.closed = true;
                        ((FailureCallback) owner).invoke(e);
                    }
                }
                return;
            default:
                if (!this.closed) {
                    BoundsChecks.checkRange(source.size, 0L, byteCount);
                    ((BufferedSinkImpl) ((Http1StreamCodec) owner).connection.sink).write(byteCount, source);
                } else {
                    ErrorHelpers.raise("closed");
                }
                return;
        }
    }

    @Override
    public final void close() {
        try {
            byte mode = this.mode;
            Object delegate = this.delegate;
            Object owner = this.owner;
            switch (mode) {
                case 0:
                    {
                        Deflater deflater = (Deflater) owner;
                        // Close runs three steps: finish and drain, end the deflater, then close
                        // the sink. Each step runs even if an earlier one failed. Only the first
                        // failure is rethrown, after closed is set.
                        if (!closed) {
                            Throwable failure;
                            try {
                                deflater.finish();
                                // After finish(), draining writes out the remaining compressed
                                // output and the stream trailer.
                                deflateInto(false);
                                failure = null;
                            } catch (Throwable e) {
                                failure = e;
                            }
                            try {
                                deflater.end();
                            } catch (Throwable e) {
                                if (failure == null) {
                                    failure = e;
                                }
                            }
                            try {
                                ((BufferedSinkImpl) delegate).close();
                            } catch (Throwable e) {
                                if (failure == null) {
                                    failure = e;
                                }
                            }
                            closed = true;
                            if (failure != null) {
                                throw failure;
                            }
                        }
                        return;
                    }
                case 1:
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        ((ByteSink) delegate).close();
                    } catch (IOException e) {
                        // A failing close marks the sink closed and reports to the callback
                        // instead of throwing.
                        closed = true;
                        ((FailureCallback) owner).invoke(e);
                    }
                    return;
                default:
                    {
                        Http1StreamCodec codec = (Http1StreamCodec) owner;
                        if (!closed) {
                            // closed is set first, so a second close returns at once.
                            closed = true;
                            // Detach the timeout before marking the codec state
                            DelegatingTimeout timeout = (DelegatingTimeout) delegate;
                            SinkTimeout previous = timeout.delegate;
                            // Swaps in SinkTimeout.NONE, then clears the old timeout's deadline
                            // and timeout, so none of this body's limits stay on the underlying
                            // sink.
                            timeout.delegate = SinkTimeout.NONE;
                            previous.clearDeadline();
                            previous.clearTimeout();
                            codec.state = 3;
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unwrapped, even though close()
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deflates into the tail segment of the sink's buffer, up to the 8192-byte segment size,
     * emitting complete segments after each chunk. It returns only when the deflater produces
     * nothing and needs more input.
     */
    public void deflateInto(boolean syncFlush) {
        try {
            Deflater deflater = (Deflater) this.owner;
            BufferedSinkImpl sink = (BufferedSinkImpl) this.delegate;
            SegmentBuffer buffer = sink.buffer;
            while (true) {
                BufferSegment segment = buffer.writableSegment(1);
                byte[] data = segment.data;
                int limit = segment.limit;
                int deflated;
                try {
                    if (syncFlush) {
                        // Flush value 2 is Deflater.SYNC_FLUSH, which forces out all pending
                        // output; ordinary writes use the default no-flush mode.
                        deflated = deflater.deflate(data, limit, 8192 - limit, 2);
                    } else {
                        deflated = deflater.deflate(data, limit, 8192 - limit);
                    }
                } catch (IllegalStateException e) {
                    throw new IOException("Deflater already closed", e);
                } catch (NullPointerException e) {
                    throw new IOException("Deflater already closed", e);
                }
                if (deflated > 0) {
                    segment.limit += deflated;
                    buffer.size += (long) deflated;
                    sink.emitCompleteSegments();
                    continue;
                }
                // If nothing was produced but input remains, the loop tries again. Once input runs
                // out, an empty tail segment from writableSegment is given back.
                if (deflater.needsInput()) {
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentRecycler.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        byte mode = this.mode;
        Object delegate = this.delegate;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // Sync-flushes the deflater first, so everything written so far can be decoded
                // before the underlying sink is flushed.
                deflateInto(true);
                ((BufferedSinkImpl) delegate).flush();
                return;
            case 1:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    ((ByteSink) delegate).flush();
                } catch (IOException e) {
                    closed = true;
                    ((FailureCallback) owner).invoke(e);
                }
                return;
            default:
                // A closed body skips the flush instead of failing, unlike write, which raises
                // "closed".
                if (!closed) {
                    ((BufferedSinkImpl) ((Http1StreamCodec) owner).connection.sink).flush();
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "DeflaterSink(" + (BufferedSinkImpl) delegate + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Wraps the target buffer in a new BufferedSinkImpl, which becomes the delegate.
     */
    public SinkAdapter(SegmentBuffer target, Deflater deflater) {
        mode = 0;
        BufferedSinkImpl sink = new BufferedSinkImpl(target);
        delegate = sink;
        this.owner = deflater;
    }

    public SinkAdapter(ByteSink delegate, FailureCallback onFailure) {
        mode = 1;
        this.delegate = delegate;
        this.owner = onFailure;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
