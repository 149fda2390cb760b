package unnamed;

@f35
public enum AuthType {
    NONE,
    BASIC,
    API_KEY;

    public static final AuthTypeCompanion Companion = new AuthTypeCompanion();
    /**
     * The serializer descriptor is built lazily on first use.
     */
    public static final bp2 descriptorLazy = c22.t(eu2.PUBLICATION, new SerializerFactories((byte) 2));
}
