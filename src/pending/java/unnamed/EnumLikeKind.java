/*
 * Defines four fixed shared instances, small, medium, large and xlarge, each a distinct object, so
 * they can be told apart by identity.
 */
package unnamed;

public final class EnumLikeKind extends c52 {
    public static final EnumLikeKind small = new EnumLikeKind();
    public static final EnumLikeKind medium = new EnumLikeKind();
    public static final EnumLikeKind large = new EnumLikeKind();
    public static final EnumLikeKind xlarge = new EnumLikeKind();
}
