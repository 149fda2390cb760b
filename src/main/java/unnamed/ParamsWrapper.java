package unnamed;

import kotlinx.coroutines.Job;

/**
 * Holds one Job configuration and adds no behavior of its own.
 */
public final class ParamsWrapper {
   public final Job config;

   public ParamsWrapper(Job config) {
      this.config = config;
   }
}
