package unnamed;

public final class SerializerProvider2 {
   /**
    * Always returns the single shared serializer instance.
    */
   public final SerializerArray$Companion$ArrayListClassDesc serializer() {
      return SerializerHolder.INSTANCE;
   }
}
