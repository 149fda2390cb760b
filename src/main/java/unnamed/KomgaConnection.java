/*
 * Serializable record of one server connection: identity, base URL, auth type, credentials and a
 * switch that allows self-signed certificates. The masked constructor is the deserialization entry
 * point. It takes a presence bitmask in which each field's bit says whether that field was read,
 * and absent optional fields fall back to empty strings or false. withCredentials builds a copy
 * with new credentials, and equals, hashCode and toString cover all eight fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class KomgaConnection {
    public static final Lazy[] childSerializers;
    public static final KomgaConnectionCompanion Companion = new KomgaConnectionCompanion();
    public final String id;
    public final String name;
    public final String baseUrl;
    public final KomgaAuthType authType;
    public final String apiKey;
    public final String username;
    public final String password;
    public final boolean allowSelfSignedCert;

    static {
        KindedSupplier kindedSupplier = new KindedSupplier((byte) 28);
        // Only slot 3, authType, gets a serializer, created on first use; PUBLICATION mode lets
        // concurrent callers initialize it but publishes a single value.
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindedSupplier), null, null, null, null};
    }

    /**
     * Bits 0-3 of i flag id, name, baseUrl and authType, which must all be present; bits 4-7 flag
     * apiKey, username, password and allowSelfSignedCert. Example: i = 19 has bits 0, 1 and 4 set,
     * so 19 & 15 = 3, baseUrl and authType count as missing, and a missing-field exception is
     * thrown.
     */
    public KomgaConnection(int i, String id, String name, String baseUrl, KomgaAuthType authType, String apiKey, String username, String password, boolean allowSelfSignedCert) {
        // The first four elements are required
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, KomgaConnectionSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws by itself; this throw only ends the branch so Java
            // sees the final fields as definitely assigned.
            throw null;
        }
        this.id = id;
        this.name = name;
        this.baseUrl = baseUrl;
        this.authType = authType;
        // A clear bit means the element was absent, so the passed argument is ignored and the
        // empty default is used.
        if ((i & 16) == 0) {
            this.apiKey = "";
        } else {
            this.apiKey = apiKey;
        }
        if ((i & 32) == 0) {
            this.username = "";
        } else {
            this.username = username;
        }
        if ((i & 64) == 0) {
            this.password = "";
        } else {
            this.password = password;
        }
        if ((i & 128) == 0) {
            this.allowSelfSignedCert = false;
        } else {
            this.allowSelfSignedCert = allowSelfSignedCert;
        }
    }

    /**
     * Copies everything except the three credential fields, which are replaced. The four identity
     * fields are null-checked through getClass(), and the eight-argument constructor rejects null
     * credentials with a NullPointerException.
     */
    public static KomgaConnection withCredentials(KomgaConnection komgaConnection, String apiKey, String username, String password) {
        String id = komgaConnection.id;
        String name = komgaConnection.name;
        String baseUrl = komgaConnection.baseUrl;
        KomgaAuthType authType = komgaConnection.authType;
        boolean allowSelfSignedCert = komgaConnection.allowSelfSignedCert;
        id.getClass();
        name.getClass();
        baseUrl.getClass();
        authType.getClass();
        return new KomgaConnection(id, name, baseUrl, authType, apiKey, username, password, allowSelfSignedCert);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KomgaConnection)) {
            return false;
        }
        KomgaConnection komgaConnection = (KomgaConnection) obj;
        return Intrinsics.areEqual(this.id, komgaConnection.id) && Intrinsics.areEqual(this.name, komgaConnection.name) && Intrinsics.areEqual(this.baseUrl, komgaConnection.baseUrl) && this.authType == komgaConnection.authType && Intrinsics.areEqual(this.apiKey, komgaConnection.apiKey) && Intrinsics.areEqual(this.username, komgaConnection.username) && Intrinsics.areEqual(this.password, komgaConnection.password) && this.allowSelfSignedCert == komgaConnection.allowSelfSignedCert;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in declaration order with multiplier 31, ending with the boolean.
        int hash = (this.name.hashCode() + this.id.hashCode() * 31) * 31;
        hash = (this.authType.hashCode() + (this.baseUrl.hashCode() + hash) * 31) * 31;
        hash = (this.apiKey.hashCode() + hash) * 31;
        hash = (this.username.hashCode() + hash) * 31;
        return Boolean.hashCode(this.allowSelfSignedCert) + (this.password.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KomgaConnection(id=").append(this.id).append(", name=").append(this.name).append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", authType=");
        sb.append(this.authType);
        sb.append(", apiKey=");
        sb.append(this.apiKey).append(", username=").append(this.username).append(", password=");
        sb.append(this.password);
        sb.append(", allowSelfSignedCert=");
        sb.append(this.allowSelfSignedCert);
        sb.append(")");
        return sb.toString();
    }

    /**
     * getClass() on name through password throws NullPointerException for null; id is stored
     * without that check.
     */
    public KomgaConnection(String id, String name, String baseUrl, KomgaAuthType authType, String apiKey, String username, String password, boolean allowSelfSignedCert) {
        name.getClass();
        baseUrl.getClass();
        authType.getClass();
        apiKey.getClass();
        username.getClass();
        password.getClass();
        this.id = id;
        this.name = name;
        this.baseUrl = baseUrl;
        this.authType = authType;
        this.apiKey = apiKey;
        this.username = username;
        this.password = password;
        this.allowSelfSignedCert = allowSelfSignedCert;
    }
}
