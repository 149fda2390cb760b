package unnamed;

public final class SerializerHolder2 {
   /**
    * Returns the shared lazily built instance, so every caller gets the same object.
    */
   public final SerializerArray serializer() {
      return (SerializerArray) LazySerializers.lazy.getValue();
   }
}
