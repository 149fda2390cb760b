/*
 * Acts as a decoder step that ignores the header, byte source and error state. It writes into the
 * output sink's current slot a dispatch lambda capturing the observer, then commits.
 * DEFAULT_INSTANCE shares constructor arguments 0, 0 and 3.
 */
package unnamed;

public final class DividerModifier extends RangeDecoderBase {
    public static final DividerModifier DEFAULT_INSTANCE = new DividerModifier(0, 0, 3);

    @Override
    public final void decodeTo(HeaderReader headerReader, ByteSource byteSource, OutSink outSink, ObserverTarget observerTarget, ErrorState errorState) {
        outSink.put(outSink.slot, new DispatchLambda4((byte) 1, observerTarget));
        outSink.commit();
    }

    public DividerModifier(int intArgs, int objectArgs, int mask) {
        super(intArgs, objectArgs, mask);
    }
}
