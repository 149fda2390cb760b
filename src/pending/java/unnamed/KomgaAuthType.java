package unnamed;

@SerializableModel
public enum KomgaAuthType {
   API_KEY,
   BASIC;

   public static final KomgaAuthTypeCompanion Companion = new KomgaAuthTypeCompanion();
   public static final ValueState $cachedSerializer$delegate;

   static {
      // The serializer is created lazily on first use; PUBLICATION mode allows concurrent creation
      // with the first published value winning.
      KindedSupplier supplier = new KindedSupplier((byte) 27);
      $cachedSerializer$delegate = LazyFactory.create(LazyMode.PUBLICATION, supplier);
   }
}
