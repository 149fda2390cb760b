package unnamed;

public final class ComposerSentinels {
    /**
     * Shared marker meaning a slot has not been remembered yet.
     */
    public static final WebDavTransfer EMPTY = new WebDavTransfer((byte) 28);
}
