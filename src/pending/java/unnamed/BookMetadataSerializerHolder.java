package unnamed;

public final class BookMetadataSerializerHolder {
   /**
    * Always returns the same shared serializer instance.
    */
   public final me2 serializer() {
      return BookMetadataSerializer.INSTANCE;
   }
}
