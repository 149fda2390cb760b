package unnamed;

public final class EmptyMarker implements ActionScope {
    /**
     * Singleton with no members, used as a marker value.
     */
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
