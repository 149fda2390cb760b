package unnamed;

public final class SerializerCompanion2 {
   public final SerializerArray serializer() {
      return GithubReleaseSerializer.INSTANCE;
   }
}
