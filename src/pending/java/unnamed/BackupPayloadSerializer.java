/*
 * kotlinx.serialization serializer for BackupPayload, a record of nine optional elements: format
 * version, app version, database version, creation time, checksum, and four nullable nested
 * payloads for progress, settings, shelf and connections, each handled by its own serializer.
 * Decoding fills locals and a bitmask of which elements were read, then passes both to the
 * BackupPayload constructor. Encoding writes an element only when it differs from its default or
 * the encoder asks for defaults. The static descriptor fixes the element order that decoding,
 * encoding and childSerializers all share.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class BackupPayloadSerializer implements GeneratedSerializer {
    /**
     * Shared stateless instance; it is created before the descriptor because the descriptor is
     * built with it.
     */
    public static final BackupPayloadSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BackupPayloadSerializer backupPayloadSerializer = new BackupPayloadSerializer();
        INSTANCE = backupPayloadSerializer;
        // Nine slots are reserved, matching the nine addElement calls that follow. Every element
        // is added as optional (second argument true), so input may omit any of them.
        PluginGeneratedSerialDescriptor argBuilder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.BackupPayload", backupPayloadSerializer, 9);
        argBuilder.addElement("formatVersion", true);
        argBuilder.addElement("appVersion", true);
        argBuilder.addElement("dbVersion", true);
        argBuilder.addElement("createdAt", true);
        argBuilder.addElement("checksum", true);
        argBuilder.addElement("progress", true);
        argBuilder.addElement("settings", true);
        argBuilder.addElement("shelf", true);
        argBuilder.addElement("connections", true);
        descriptor = argBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The four nested payloads are wrapped as nullable, so an explicit null in the input is
        // accepted for them.
        KSerializer nullable = BuiltinSerializersKt.getNullable(ProgressPayloadSerializer.INSTANCE);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(AppSettingsSerializer.INSTANCE);
        KSerializer nullable3 = BuiltinSerializersKt.getNullable(ShelfPayloadSerializer.INSTANCE);
        KSerializer nullable4 = BuiltinSerializersKt.getNullable(ConnectionsPayloadSerializer.INSTANCE);
        // Array position must equal the element index in the descriptor: 0 to 4 are the int,
        // string, int, long and string fields, and 5 to 8 are the nullable payloads.
        KSerializer[] serializerArr = new KSerializer[9];
        serializerArr[0] = IntSerializer.INSTANCE;
        serializerArr[1] = StringSerializer.INSTANCE;
        serializerArr[2] = IntSerializer.INSTANCE;
        serializerArr[3] = LongSerializer.INSTANCE;
        serializerArr[4] = StringSerializer.INSTANCE;
        serializerArr[5] = nullable;
        serializerArr[6] = nullable2;
        serializerArr[7] = nullable3;
        serializerArr[8] = nullable4;
        return serializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        int i2;
        long j;
        ProgressPayload progressPayload;
        String str;
        AppSettings appSettings;
        ShelfPayload shelfPayload;
        ConnectionsPayload connectionsPayload;
        String str2;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int i3 = 0;
        // When the decoder reports sequential decoding, all nine elements are read in index order
        // with no index lookups.
        if (beginStructure.decodeSequentially()) {
            int decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 0);
            String decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 1);
            int decodeIntElement2 = beginStructure.decodeIntElement(serialDescriptor, 2);
            long decodeLongElement = beginStructure.decodeLongElement(serialDescriptor, 3);
            String decodeStringElement2 = beginStructure.decodeStringElement(serialDescriptor, 4);
            progressPayload = (ProgressPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, ProgressPayloadSerializer.INSTANCE, null);
            AppSettings appSettings2 = (AppSettings) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, AppSettingsSerializer.INSTANCE, null);
            ShelfPayload shelfPayload2 = (ShelfPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, ShelfPayloadSerializer.INSTANCE, null);
            connectionsPayload = (ConnectionsPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, ConnectionsPayloadSerializer.INSTANCE, null);
            i = decodeIntElement;
            i2 = decodeIntElement2;
            j = decodeLongElement;
            str = decodeStringElement;
            str2 = decodeStringElement2;
            shelfPayload = shelfPayload2;
            appSettings = appSettings2;
            // 511 is binary 111111111, so all nine bits are set because every element was read.
            i3 = 511;
        } else {
            // Indexed path: elements may arrive in any order or be absent, and unseen ones keep 0,
            // 0L or null.
            boolean z = true;
            long j2 = 0;
            i = 0;
            i2 = 0;
            str = null;
            String str3 = null;
            ProgressPayload progressPayload3 = null;
            AppSettings appSettings5 = null;
            ShelfPayload shelfPayload3 = null;
            ConnectionsPayload connectionsPayload3 = null;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    // -1 is the decoder's end-of-structure signal and stops the loop.
                    case -1:
                        z = false;
                        continue;
                    case 0:
                        i = beginStructure.decodeIntElement(serialDescriptor, 0);
                        // Each case sets bit 1 << index; for example, reading only formatVersion
                        // and checksum gives 1 | 16 = 17.
                        i3 |= 1;
                        continue;
                    case 1:
                        str = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i3 |= 2;
                        continue;
                    case 2:
                        i2 = beginStructure.decodeIntElement(serialDescriptor, 2);
                        i3 |= 4;
                        continue;
                    case 3:
                        j2 = beginStructure.decodeLongElement(serialDescriptor, 3);
                        i3 |= 8;
                        continue;
                    case 4:
                        str3 = beginStructure.decodeStringElement(serialDescriptor, 4);
                        i3 |= 16;
                        continue;
                    case 5:
                        // The previous value is passed back, so a repeated element is decoded
                        // against what was already read.
                        progressPayload3 = (ProgressPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, ProgressPayloadSerializer.INSTANCE, progressPayload3);
                        i3 |= 32;
                        continue;
                    case 6:
                        appSettings5 = (AppSettings) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, AppSettingsSerializer.INSTANCE, appSettings5);
                        i3 |= 64;
                        continue;
                    case 7:
                        shelfPayload3 = (ShelfPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, ShelfPayloadSerializer.INSTANCE, shelfPayload3);
                        i3 |= 128;
                        continue;
                    case 8:
                        connectionsPayload3 = (ConnectionsPayload) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, ConnectionsPayloadSerializer.INSTANCE, connectionsPayload3);
                        i3 |= 256;
                        continue;
                    default:
                        // Any index outside 0 to 8 is rejected rather than skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            j = j2;
            progressPayload = progressPayload3;
            str2 = str3;
            appSettings = appSettings5;
            shelfPayload = shelfPayload3;
            connectionsPayload = connectionsPayload3;
        }
        // Closes the structure opened above so the decoder can finish reading it.
        beginStructure.endStructure(serialDescriptor);
        // The mask comes first, so along with the values the constructor also receives which of
        // them were present.
        return new BackupPayload(i3, i, str, i2, j, str2, progressPayload, appSettings, shelfPayload, connectionsPayload);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupPayload backupPayload = (BackupPayload) obj;
        // getClass() here only acts as a null check on the payload.
        backupPayload.getClass();
        ConnectionsPayload connectionsPayload = backupPayload.connections;
        ShelfPayload shelfPayload = backupPayload.shelf;
        AppSettings appSettings = backupPayload.settings;
        ProgressPayload progressPayload = backupPayload.progress;
        long j = backupPayload.createdAt;
        int i = backupPayload.dbVersion;
        String str = backupPayload.appVersion;
        int i2 = backupPayload.formatVersion;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is skipped when it equals its default and the encoder does not ask for
        // defaults. The defaults compared are 2, empty string, 0, 0L, empty string and null. For
        // example, a formatVersion of 2 is omitted and 3 is written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || i2 != 2) {
            beginStructure.encodeIntElement(serialDescriptor, 0, i2);
        }
        // Intrinsics.areEqual compares with equals and tolerates null on either side.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(str, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 1, str);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || i != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 2, i);
        }
        // createdAt is omitted when it is 0, so a payload without a timestamp produces no such
        // field.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || j != 0) {
            beginStructure.encodeLongElement(serialDescriptor, 3, j);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(backupPayload.checksum, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 4, backupPayload.checksum);
        }
        // Null nested payloads are normally left out entirely rather than written as explicit
        // nulls.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || progressPayload != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, ProgressPayloadSerializer.INSTANCE, progressPayload);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || appSettings != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, AppSettingsSerializer.INSTANCE, appSettings);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || shelfPayload != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7, ShelfPayloadSerializer.INSTANCE, shelfPayload);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || connectionsPayload != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, ConnectionsPayloadSerializer.INSTANCE, connectionsPayload);
        }
        // The structure must be closed after the last element for the encoder to complete the
        // object.
        beginStructure.endStructure(serialDescriptor);
    }
}
