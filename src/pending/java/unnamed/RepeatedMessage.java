/*
 * A protobuf-style message holding one repeated field (field 1) of Item entries plus any unknown
 * fields. The parsing constructor reads tags until the end marker, collecting items and keeping
 * unrecognised fields. Serialization writes each item as field 1, followed by the unknown fields.
 * Initialization state and serialized size are computed lazily and cached in the memoized fields,
 * where -1 means not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends AbstractMessage {
	public static final ProtoParser parser = new ProtoParser((byte) 11);
	public static final RepeatedMessage DEFAULT_INSTANCE;
	public final UnknownFieldSet unknownFields;
	public byte memoizedIsInitialized;
	public List items;
	public int memoizedSize;

	static {
		RepeatedMessage repeatedMessage = new RepeatedMessage();
		DEFAULT_INSTANCE = repeatedMessage;
		// The shared default instance has an empty, immutable item list.
		repeatedMessage.items = Collections.EMPTY_LIST;
	}

	public RepeatedMessage() {
		this.memoizedIsInitialized = (byte) -1;
		this.memoizedSize = -1;
		this.unknownFields = UnknownFieldSet.EMPTY;
	}

	public RepeatedMessage(RepeatedMessageBuilder builder) {
		this.memoizedIsInitialized = (byte) -1;
		this.memoizedSize = -1;
		this.unknownFields = builder.unknownFields;
	}

	public RepeatedMessage(CodedInput codedInput, MutableStateHolder extensionRegistryLite) {
		this.memoizedIsInitialized = (byte) -1;
		this.memoizedSize = -1;
		this.items = Collections.EMPTY_LIST;
		UnknownFieldBuilder newBuilder = new UnknownFieldBuilder();
		ContentVisitor contentVisitor = ContentVisitor.newInstance(newBuilder, 1);
		// z marks the end of input. z2 records whether a private ArrayList has been allocated, so
		// the shared empty list is replaced only when the first item arrives.
		boolean z = false;
		boolean z2 = false;
		while (!z) {
			try {
				try {
					try {
						int readTag = codedInput.readTag();
						if (readTag != 0) {
							// Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the
							// length-delimited encoding used for an embedded Item.
							if (readTag == 10) {
								if (!z2) {
									this.items = new ArrayList();
									z2 = true;
								}
								this.items.add((Item) codedInput.readMessage(Item.PARSER, extensionRegistryLite));
								continue;
							}
							// Any other tag is skipped into the unknown-field builder; a false
							// result from skipField, like tag 0, ends parsing.
							if (codedInput.skipField(readTag, contentVisitor)) {
								continue;
							}
						}
						z = true;
					} catch (InvalidProtoException e) {
						// The partly parsed message is attached to the exception, so callers can
						// see what was read before the failure.
						e.unfinished = this;
						throw e;
					} catch (IOException e2) {
						InvalidProtoException invalidProtoException = new InvalidProtoException(e2.getMessage());
						invalidProtoException.unfinished = this;
						throw invalidProtoException;
					}
				} catch (Throwable th) {
					// Even when parsing fails, the list is frozen and the unknown fields are
					// built, so the partial message attached to the exception is complete in
					// shape.
					if (z2) {
						this.items = Collections.unmodifiableList(this.items);
					}
					try {
						contentVisitor.flush();
					} catch (IOException unused) {
					} finally {
						this.unknownFields = newBuilder.build();
					}
					throw th;
				}
			} catch (Throwable th2) {
				throw rethrow(th2);
			}
		}
		if (z2) {
			this.items = Collections.unmodifiableList(this.items);
		}
		try {
			contentVisitor.flush();
		} catch (IOException unused2) {
		} finally {
			this.unknownFields = newBuilder.build();
		}
	}

	public static RepeatedMessageBuilder toBuilder(RepeatedMessage g) {
		RepeatedMessageBuilder builder = new RepeatedMessageBuilder((byte) 0);
		builder.items = Collections.EMPTY_LIST;
		builder.mergeFrom(g);
		return builder;
	}

	@Override
	public final boolean isInitialized() {
		byte b = this.memoizedIsInitialized;
		// 1 and 0 are cached answers. -1 means every item must be checked, and the first item that
		// fails caches 0.
		if (b == 1) {
			return true;
		}
		if (b == 0) {
			return false;
		}
		for (int i = 0; i < this.items.size(); i++) {
			if (!((Item) this.items.get(i)).isInitialized()) {
				this.memoizedIsInitialized = (byte) 0;
				return false;
			}
		}
		this.memoizedIsInitialized = (byte) 1;
		return true;
	}

	@Override
	public final int getSerializedSize() {
		int i = this.memoizedSize;
		if (i != -1) {
			return i;
		}
		int i2 = 0;
		for (int i3 = 0; i3 < this.items.size(); i3++) {
			i2 += ContentVisitor.computeSize(1, (BaseStateHolder) this.items.get(i3));
		}
		int size = this.unknownFields.size() + i2;
		this.memoizedSize = size;
		return size;
	}

	@Override
	public final ConfigBase newBuilderForType() {
		RepeatedMessageBuilder builder = new RepeatedMessageBuilder((byte) 0);
		builder.items = Collections.EMPTY_LIST;
		return builder;
	}

	@Override
	public final ConfigBase newBuilderFromThis() {
		return toBuilder(this);
	}

	@Override
	public final void writeTo(ContentVisitor contentVisitor) {
		// Called first so the total size is computed and cached before anything is written.
		getSerializedSize();
		for (int i = 0; i < this.items.size(); i++) {
			contentVisitor.writeMessage(1, (BaseStateHolder) this.items.get(i));
		}
		contentVisitor.writeUnknown(this.unknownFields);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
