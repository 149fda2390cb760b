package unnamed;

public final class SerializerProvider4 {
    /**
     * Always returns the same shared serializer instance.
     */
    public final SerializerArray serializer() {
        return GithubAssetSerializer.INSTANCE;
    }
}
