/*
 * Builder for RecordMessage. The scalar fields span, kind, number and conversion each have a
 * presence bit (1, 2, 4 and 8) in bitField. Bits 16 and 32 mark that the builder owns a private
 * mutable copy of primaryItems or secondaryItems. mergeMessage copies only present fields and
 * appends list items. buildPartial snapshots the state into a new message and freezes any owned
 * lists. mergeFrom parses from a CodedInput and merges the result, and newBuilder returns the
 * built message only when it is initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComicInfoBuilder extends ConfigBase implements MessageSource {
    /**
     * Bits 1 to 8 record which scalars are present. Bits 16 and 32 record list ownership, not
     * presence.
     */
    public int bitField;
    public int span;
    public int kind;
    public Object number;
    public ClassIdConversion conversion;
    public List primaryItems;
    public List secondaryItems;

    /**
     * Defaults: span 1, number an empty string, conversion NONE and shared empty lists. No
     * presence bits are set.
     */
    public static ComicInfoBuilder create() {
        ComicInfoBuilder builder = new ComicInfoBuilder();
        builder.span = 1;
        builder.number = "";
        builder.conversion = ClassIdConversion.NONE;
        builder.primaryItems = Collections.emptyList();
        builder.secondaryItems = Collections.emptyList();
        return builder;
    }

    @Override
    public final Object clone() {
        // The copy goes through buildPartial, which freezes owned lists, so both builders then
        // share unmodifiable lists. Each builder copies before it appends again.
        ComicInfoBuilder builder = create();
        builder.mergeMessage(buildPartial());
        return builder;
    }

    @Override
    public final ConfigBase mergeFrom(CodedInput input, MutableStateHolder registry) {
        try {
            RecordMessage partial = null;
            RecordMessage parsed;
            try {
                try {
                    // declares the checked parse exception for the catch below
                    if (false) {
                        throw (ProtocolBufferException) null;
                    }
                    RecordMessage.PARSER.getClass();
                    parsed = new RecordMessage(input);
                } catch (ProtocolBufferException e) {
                    // On a parse error the partly read message is kept and merged into this
                    // builder before the error is rethrown, so fields read before the failure are
                    // not lost.
                    partial = (RecordMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                if (partial != null) {
                    mergeMessage(partial);
                }
                throw e;
            }
            mergeMessage(parsed);
            return this;
        } catch (Throwable thrown) {
            // Checked exceptions escape through sneakyThrow without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ConfigBase setExtension(BaseMessage message) {
        mergeMessage((RecordMessage) message);
        return this;
    }

    public final RecordMessage buildPartial() {
        RecordMessage message = new RecordMessage(this);
        // Only presence bits 1, 2, 4 and 8 are carried into the message. For example, a bitField
        // of 5 gives the message bitField 5, and ownership bits 16 and 32 are never copied.
        int from = this.bitField;
        int to = 1;
        if ((from & 1) != 1) {
            to = 0;
        }
        message.span = this.span;
        if ((from & 2) == 2) {
            to |= 2;
        }
        message.kind = this.kind;
        if ((from & 4) == 4) {
            to |= 4;
        }
        message.number = this.number;
        if ((from & 8) == 8) {
            to |= 8;
        }
        message.conversion = this.conversion;
        if ((this.bitField & 16) == 16) {
            // The owned list is wrapped as unmodifiable and bit 16 is cleared. A later merge then
            // copies the list before appending, instead of changing the list the message now
            // holds.
            this.primaryItems = Collections.unmodifiableList(this.primaryItems);
            this.bitField &= -17;
        }
        message.primaryItems = this.primaryItems;
        if ((this.bitField & 32) == 32) {
            this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
            this.bitField &= -33;
        }
        message.secondaryItems = this.secondaryItems;
        message.bitField = to;
        return message;
    }

    public final void mergeMessage(RecordMessage message) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (message == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        int flags = message.bitField;
        if ((flags & 1) == 1) {
            int span = message.span;
            this.bitField |= 1;
            this.span = span;
        }
        if ((flags & 2) == 2) {
            int kind = message.kind;
            this.bitField |= 2;
            this.kind = kind;
        }
        if ((flags & 4) == 4) {
            this.bitField |= 4;
            this.number = message.number;
        }
        if ((flags & 8) == 8) {
            ClassIdConversion classIdConversion = message.conversion;
            // getClass() throws NullPointerException for a null conversion before bit 8 or the
            // field is touched.
            classIdConversion.getClass();
            this.bitField |= 8;
            this.conversion = classIdConversion;
        }
        if (!message.primaryItems.isEmpty()) {
            // An empty builder list takes the message's list by reference, without owning it.
            // Otherwise the list is copied into an ArrayList once (setting bit 16) and the new
            // items are appended. For example, builder [a] merged with message [b] gives [a, b].
            if (this.primaryItems.isEmpty()) {
                this.primaryItems = message.primaryItems;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) != 16) {
                    this.primaryItems = new ArrayList(this.primaryItems);
                    this.bitField |= 16;
                }
                this.primaryItems.addAll(message.primaryItems);
            }
        }
        if (!message.secondaryItems.isEmpty()) {
            if (this.secondaryItems.isEmpty()) {
                this.secondaryItems = message.secondaryItems;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.secondaryItems = new ArrayList(this.secondaryItems);
                    this.bitField |= 32;
                }
                this.secondaryItems.addAll(message.secondaryItems);
            }
        }
        // Unknown fields accumulate: each merge appends the message's unknown fields to the
        // existing ones.
        this.defaults = this.defaults.concat(message.unknownFields);
    }

    @Override
    public final ProtoMessage newBuilder() {
        RecordMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        // A message that fails isInitialized is never returned; UninitializedMessageError is
        // thrown instead.
        throw new UninitializedMessageError();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
