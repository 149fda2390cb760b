package unnamed;

/**
 * Holds one Job2 configuration and adds no behavior of its own.
 */
public final class ParamsWrapper {
   public final Job2 config;

   public ParamsWrapper(Job2 config) {
      this.config = config;
   }
}
