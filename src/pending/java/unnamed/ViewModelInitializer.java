package unnamed;

/**
 * BaseInitializer subclass that only forwards its TypeMarker to the parent constructor.
 */
public final class ViewModelInitializer extends BaseInitializer {
   public ViewModelInitializer(TypeMarker clazz) {
      super(clazz);
   }
}
