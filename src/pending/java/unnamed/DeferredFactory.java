/*
 * Type 0 wraps the source in a new SourceView; any other type returns IntRange.of(source.value).
 */
package unnamed;

public final class DeferredFactory implements Action {
   public final SourceHolder source;

   public DeferredFactory(SourceHolder source, byte b) {
      this.type = b;
      this.source = source;
   }


   public final byte type;

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return new SourceView(this.source);
      default:
         return IntRange.of(this.source.value);
      }
   }
}
