/*
 * Serializer that writes a MonthsPeriod as a structure with a single int element, "months", at
 * index 0. The descriptor is computed lazily in PUBLICATION mode from a ProviderSwitch and then
 * reused. The shared INSTANCE supplies the descriptor for every element read and write.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class MonthSerializer implements SerializerArray {
    public static final MonthSerializer INSTANCE;
    public static final ValueState descriptor;

    static {
        MonthSerializer monthSerializer = new MonthSerializer();
        INSTANCE = monthSerializer;
        ProviderSwitch providerSwitch = new ProviderSwitch((byte) 23);
        LazyMode mode = LazyMode.PUBLICATION;
        descriptor = LazyFactory.lazy(mode, providerSwitch);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seen = 1;
        int months;
        // Sequential decoding reads index 0 directly and counts it as seen. Otherwise elements are
        // read by index until -1 marks the end. Any index other than 0 throws, and a repeated
        // index 0 keeps the last value.
        if (compositeDecoder.decodeSequentially()) {
            months = compositeDecoder.decodeIntElement(INSTANCE.getDescriptor(), 0);
        } else {
            months = 0;
            seen = 0;
            while (true) {
                int index = compositeDecoder.decodeElementIndex(INSTANCE.getDescriptor());
                if (index == -1) {
                    break;
                }
                if (index != 0) {
                    DecodingErrors.throwUnknownIndex(index);
                    throw null;
                }
                months = compositeDecoder.decodeIntElement(INSTANCE.getDescriptor(), 0);
                seen = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The check runs after endStructure. With indexed decoding and no elements, for example an
        // empty object, seen stays 0 and MissingFieldError names "months" and the serial name.
        if (seen == 0) {
            throw new MissingFieldError("months", getDescriptor().getSerialName());
        }
        return new MonthsPeriod(months);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A value that is not a MonthsPeriod fails here with ClassCastException before any
        // encoding starts.
        int months = ((MonthsPeriod) obj).months;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        MonthSerializer monthSerializer = INSTANCE;
        compositeEncoder.encodeIntElement(monthSerializer.getDescriptor(), 0, months);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
