/*
 * Holds the settings for one server connection as an immutable serializable value: identity,
 * address, authentication type, credentials, API key header name and a self-signed certificate
 * flag. Instances come from one of two constructors. The serializer uses the bit-mask constructor,
 * which fills absent optional fields with defaults. Other callers use the plain constructor, which
 * withCredentials also uses to copy a connection with new credentials. Equality, hashing and
 * toString cover all nine fields.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class OpdsConnection {
    public static final OpdsConnectionCompanion Companion = new OpdsConnectionCompanion();
    /**
     * One slot per serialized field in declaration order; only slot 3, authType, carries a lazily
     * built serializer, and the null slots list no child serializer.
     */
    public static final Lazy[] CHILD_SERIALIZERS;
    public final String id;
    public final String name;
    public final String baseUrl;
    public final AuthType authType;
    public final String apiKey;
    public final String username;
    public final String password;
    public final String apiKeyHeaderName;
    public final boolean allowSelfSignedCert;

    static {
        SerializerFactories lazyServiceFactory = new SerializerFactories((byte) 2);
        // PUBLICATION mode lets concurrent first accesses each run the factory, with the first
        // result stored and used from then on.
        CHILD_SERIALIZERS = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lazyServiceFactory), null, null, null, null, null};
    }

    // Deserialization constructor: the bits of seen mark which fields were read; the first four are required.
    public OpdsConnection(int seen, String str, String str2, String str3, AuthType authType, String str4, String str5, String str6, String str7, boolean z) {
        // 0xf covers bits 0 to 3; e.g. seen = 0x7 lacks bit 3 (authType), so the check fails and
        // the missing-field exception reports the expected mask 15.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, OpdsConnectionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        this.name = str2;
        this.baseUrl = str3;
        this.authType = authType;
        // Bits 4 to 8 mark the optional fields, and a clear bit means the argument is ignored in
        // favour of a default; e.g. seen = 0x1F keeps apiKey but sets username and password to
        // empty, apiKeyHeaderName to X-API-Key and allowSelfSignedCert to false.
        if ((seen & 0x10) == 0) {
            this.apiKey = "";
        } else {
            this.apiKey = str4;
        }
        if ((seen & 0x20) == 0) {
            this.username = "";
        } else {
            this.username = str5;
        }
        if ((seen & 0x40) == 0) {
            this.password = "";
        } else {
            this.password = str6;
        }
        if ((seen & 0x80) == 0) {
            this.apiKeyHeaderName = "X-API-Key";
        } else {
            this.apiKeyHeaderName = str7;
        }
        if ((seen & 0x100) == 0) {
            this.allowSelfSignedCert = false;
            return;
        }
        this.allowSelfSignedCert = z;
    }

    public OpdsConnection(String str, String str2, String str3, AuthType authType, String str4, String str5, String str6, String str7, boolean z) {
        // getClass() throws NullPointerException on null, so these calls reject a null name,
        // baseUrl, authType, apiKey, username or password before any field is set; id and
        // apiKeyHeaderName are not checked here.
        str2.getClass();
        str3.getClass();
        authType.getClass();
        str4.getClass();
        str5.getClass();
        str6.getClass();
        this.id = str;
        this.name = str2;
        this.baseUrl = str3;
        this.authType = authType;
        this.apiKey = str4;
        this.username = str5;
        this.password = str6;
        this.apiKeyHeaderName = str7;
        this.allowSelfSignedCert = z;
    }

    /**
     * Returns a new connection with the three credential fields replaced and every other field
     * copied from the given one; the source object is left unchanged, and the constructor rejects
     * null credentials.
     */
    public static OpdsConnection withCredentials(OpdsConnection opdsConnection, String apiKey, String username, String password) {
        String id = opdsConnection.id;
        String name = opdsConnection.name;
        String baseUrl = opdsConnection.baseUrl;
        AuthType authType = opdsConnection.authType;
        String apiKeyHeaderName = opdsConnection.apiKeyHeaderName;
        boolean allowSelfSignedCert = opdsConnection.allowSelfSignedCert;
        id.getClass();
        name.getClass();
        baseUrl.getClass();
        authType.getClass();
        apiKeyHeaderName.getClass();
        return new OpdsConnection(id, name, baseUrl, authType, apiKey, username, password, apiKeyHeaderName, allowSelfSignedCert);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsConnection)) {
            return false;
        }
        OpdsConnection opdsConnection = (OpdsConnection) obj;
        if (!Intrinsics.areEqual(this.id, opdsConnection.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, opdsConnection.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.baseUrl, opdsConnection.baseUrl)) {
            return false;
        }
        // authType is compared by identity rather than through areEqual.
        if (this.authType != opdsConnection.authType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKey, opdsConnection.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, opdsConnection.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, opdsConnection.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKeyHeaderName, opdsConnection.apiKeyHeaderName)) {
            return false;
        }
        return this.allowSelfSignedCert == opdsConnection.allowSelfSignedCert;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses a 31-multiplier chain over the same fields that equals compares, in the same order,
        // so equal connections hash equally.
        int hash = this.id.hashCode();
        hash = hash * 31 + this.name.hashCode();
        hash = hash * 31 + this.baseUrl.hashCode();
        hash = hash * 31 + this.authType.hashCode();
        hash = hash * 31 + this.apiKey.hashCode();
        hash = hash * 31 + this.username.hashCode();
        hash = hash * 31 + this.password.hashCode();
        hash = hash * 31 + this.apiKeyHeaderName.hashCode();
        return hash * 31 + Boolean.hashCode(this.allowSelfSignedCert);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder q = new StringBuilder("OpdsConnection(id=").append(this.id).append(", name=").append(this.name).append(", baseUrl=");
        q.append(this.baseUrl);
        q.append(", authType=");
        q.append(this.authType);
        q.append(", apiKey=");
        q.append(this.apiKey).append(", username=").append(this.username).append(", password=");
        q.append(this.password).append(", apiKeyHeaderName=").append(this.apiKeyHeaderName).append(", allowSelfSignedCert=");
        return q.append(this.allowSelfSignedCert).append(")").toString();
    }
}
