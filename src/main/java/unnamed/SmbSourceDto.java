/*
 * Serializable record of a network share source: host, port, share name, optional credentials and
 * path, plus timestamps and the last error. One constructor is used when decoding, where a bit
 * mask tells which fields appeared in the input and absent optional fields get defaults. The other
 * takes every value directly and rejects only null display name, host or share. equals, hashCode
 * and toString cover all twelve fields in declaration order, so two instances are interchangeable
 * exactly when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SmbSourceDto {
    /**
     * Shared companion instance; SmbSourceDtoSerializer supplies the descriptor used when a
     * required field is missing.
     */
    public static final SmbSourceDtoCompanion Companion = new SmbSourceDtoCompanion();
    public final long id;
    public final String displayName;
    public final String host;
    public final int port;
    public final String easyTierHost;
    public final String share;
    public final String pathPrefix;
    public final String username;
    public final String domain;
    public final long addedAt;
    public final long lastOkAt;
    public final String lastError;

    // Deserialization constructor; each bit of i marks a field present in the input
    public SmbSourceDto(int i, long id, String displayName, String host, int port, String easyTierHost, String share, String pathPrefix, String username, String domain, long addedAt, long lastOkAt, String lastError) {
        // Bits follow field order from bit 0 (id) to bit 11 (lastError). 39 is bits 0, 1, 2 and 5,
        // so id, displayName, host and share must all be present; a mask of 35, lacking host, goes
        // to throwMissingFieldException.
        if (39 != (i & 39)) {
            PluginExceptionsKt.throwMissingFieldException(i, 39, SmbSourceDtoSerializer.INSTANCE.getDescriptor());
            // This throw ends the missing-field path, so no final field is left unassigned there.
            throw null;
        }
        this.id = id;
        this.displayName = displayName;
        this.host = host;
        // Bit 3 marks port. With mask 39 the port becomes 445, while with mask 47 (39 plus 8) the
        // decoded port is kept.
        if ((i & 8) == 0) {
            this.port = 445;
        } else {
            this.port = port;
        }
        if ((i & 16) == 0) {
            this.easyTierHost = null;
        } else {
            this.easyTierHost = easyTierHost;
        }
        // share is bit 5 and is covered by the required check, so it is assigned without a
        // presence test.
        this.share = share;
        if ((i & 64) == 0) {
            this.pathPrefix = null;
        } else {
            this.pathPrefix = pathPrefix;
        }
        if ((i & 128) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
        if ((i & 256) == 0) {
            this.domain = null;
        } else {
            this.domain = domain;
        }
        // An absent timestamp becomes 0, which cannot be told apart from a decoded 0.
        if ((i & 512) == 0) {
            this.addedAt = 0L;
        } else {
            this.addedAt = addedAt;
        }
        if ((i & 1024) == 0) {
            this.lastOkAt = 0L;
        } else {
            this.lastOkAt = lastOkAt;
        }
        if ((i & 2048) == 0) {
            this.lastError = null;
        } else {
            this.lastError = lastError;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmbSourceDto)) {
            return false;
        }
        SmbSourceDto smbSourceDto = (SmbSourceDto) other;
        // Primitive fields are compared with != and nullable strings with Intrinsics.areEqual, so
        // two nulls count as equal.
        if (this.id != smbSourceDto.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, smbSourceDto.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, smbSourceDto.host)) {
            return false;
        }
        if (this.port != smbSourceDto.port) {
            return false;
        }
        if (!Intrinsics.areEqual(this.easyTierHost, smbSourceDto.easyTierHost)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.share, smbSourceDto.share)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pathPrefix, smbSourceDto.pathPrefix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, smbSourceDto.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, smbSourceDto.domain)) {
            return false;
        }
        if (this.addedAt != smbSourceDto.addedAt) {
            return false;
        }
        if (this.lastOkAt != smbSourceDto.lastOkAt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastError, smbSourceDto.lastError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the id hash times 31 and folds in each later field in declaration order; a
        // null optional string adds 0 before the next multiply.
        int i = Long.hashCode(this.id) * 31;
        int hash = DataClassHelpers.hashStringCombine(this.displayName, i, 31);
        int hash2 = DataClassHelpers.hashStringCombine(this.host, hash, 31);
        int portHash = StringHashLayoutHelpers.hashIntCombine(this.port, hash2, 31);
        String str2 = this.easyTierHost;
        int i2 = (portHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        int hashStringCombine = DataClassHelpers.hashStringCombine(this.share, i2, 31);
        String str5 = this.pathPrefix;
        int hashCode = (hashStringCombine + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.username;
        int hashCode2 = (hashCode + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.domain;
        int hashCode3 = (hashCode2 + (str7 == null ? 0 : str7.hashCode())) * 31;
        int i7 = MiscHelpersKt.hashCombine(this.addedAt, hashCode3, 31);
        int i8 = MiscHelpersKt.hashCombine(this.lastOkAt, i7, 31);
        String str3 = this.lastError;
        // lastError is added without a final multiply, ending the chain the same way as a
        // data-class hash.
        return i8 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        long j = this.id;
        String str = this.displayName;
        String str2 = this.host;
        int i = this.port;
        String str3 = this.easyTierHost;
        String str4 = this.share;
        String str5 = this.pathPrefix;
        String str6 = this.username;
        String str7 = this.domain;
        long j2 = this.addedAt;
        long j3 = this.lastOkAt;
        String str8 = this.lastError;
        // Builds the text in field order through shared helpers, closing with lastError and a
        // parenthesis.
        StringBuilder start = StringHashLayoutHelpers.startBuilder("SmbSourceDto(id=", j, ", displayName=", str);
        start.append(", host=");
        start.append(str2);
        start.append(", port=");
        start.append(i);
        DataClassHelpers.appendFourStrings(start, ", easyTierHost=", str3, ", share=", str4);
        DataClassHelpers.appendFourStrings(start, ", pathPrefix=", str5, ", username=", str6);
        start.append(", domain=");
        start.append(str7);
        start.append(", addedAt=");
        start.append(j2);
        DataClassHelpers.appendStringLongString(start, ", lastOkAt=", j3, ", lastError=");
        return ComposerStore.appendAndClose(start, str8, ")");
    }

    /**
     * The direct constructor applies no defaults: port and timestamps are stored exactly as given,
     * and optional strings may be null.
     */
    public SmbSourceDto(long id, String displayName, String host, int port, String easyTierHost, String share, String pathPrefix, String username, String domain, long addedAt, long lastOkAt, String lastError) {
        // getClass throws NullPointerException on null, making displayName, host and share the
        // required non-null values.
        displayName.getClass();
        host.getClass();
        share.getClass();
        this.id = id;
        this.displayName = displayName;
        this.host = host;
        this.port = port;
        this.easyTierHost = easyTierHost;
        this.share = share;
        this.pathPrefix = pathPrefix;
        this.username = username;
        this.domain = domain;
        this.addedAt = addedAt;
        this.lastOkAt = lastOkAt;
        this.lastError = lastError;
    }
}
