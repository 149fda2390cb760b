package unnamed;

/**
 * Komga server connection settings, written and read by the generated serializer.
 */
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
        // Only authType, index 3, needs a serializer of its own, built lazily; the other slots are
        // null.
        childSerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, kindedSupplier), null, null, null, null};
    }

    /**
     * Deserialization constructor. i is a presence mask with one bit per element index. Bits 0-3
     * (id, name, baseUrl, authType) are required, so a mask of 15 or more with those bits set
     * passes. Missing apiKey, username or password become "", and a missing allowSelfSignedCert
     * becomes false.
     */
    public KomgaConnection(int i, String id, String name, String baseUrl, KomgaAuthType authType, String apiKey, String username, String password, boolean allowSelfSignedCert) {
        // The first four elements are required
        if (15 != (i & 15)) {
            ReaderUtils.throwMissingFieldsException(KomgaConnectionSerializer.INSTANCE.getDescriptor(), i, 15);
            throw null;
        }
        this.id = id;
        this.name = name;
        this.baseUrl = baseUrl;
        this.authType = authType;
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
     * Copies the connection and replaces only the three credential fields.
     */
    public static KomgaConnection withCredentials$default(KomgaConnection komgaConnection, String apiKey, String username, String password) {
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
        return ObjectsUtil.areEqual(this.id, komgaConnection.id) && ObjectsUtil.areEqual(this.name, komgaConnection.name) && ObjectsUtil.areEqual(this.baseUrl, komgaConnection.baseUrl) && this.authType == komgaConnection.authType && ObjectsUtil.areEqual(this.apiKey, komgaConnection.apiKey) && ObjectsUtil.areEqual(this.username, komgaConnection.username) && ObjectsUtil.areEqual(this.password, komgaConnection.password) && this.allowSelfSignedCert == komgaConnection.allowSelfSignedCert;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.allowSelfSignedCert) + HttpRequests.combineHash(this.password, HttpRequests.combineHash(this.username, HttpRequests.combineHash(this.apiKey, (this.authType.hashCode() + HttpRequests.combineHash(this.baseUrl, HttpRequests.combineHash(this.name, this.id.hashCode() * 31, 31), 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The output includes apiKey and password as plain text.
        StringBuilder sb = HttpRequests.startBuilder("KomgaConnection(id=", this.id, ", name=", this.name, ", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", authType=");
        sb.append(this.authType);
        sb.append(", apiKey=");
        HttpRequests.appendPairs(sb, this.apiKey, ", username=", this.username, ", password=");
        sb.append(this.password);
        sb.append(", allowSelfSignedCert=");
        sb.append(this.allowSelfSignedCert);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every reference argument except id is checked for null by calling getClass.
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
