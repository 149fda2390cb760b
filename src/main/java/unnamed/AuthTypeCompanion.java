package unnamed;

/**
 * Companion of AuthType.
 */
public final class AuthTypeCompanion {
}
