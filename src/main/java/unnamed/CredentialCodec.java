package unnamed;

/**
 * The form a Komga credential field takes in the stored connection list. The app writes the
 * fields as they are (DeleteConnectionAction re-encodes the list it reads), so restoring hands the
 * stored value back unchanged; a missing field reads as "".
 */
public final class CredentialCodec {
    private CredentialCodec() {
    }

    public static String restore(String stored) {
        return stored == null ? "" : stored;
    }
}
