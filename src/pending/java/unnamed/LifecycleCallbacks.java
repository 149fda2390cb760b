/*
 * Lifecycle observer whose create, resume, stop and destroy callbacks all default to doing
 * nothing.
 */
package unnamed;

public interface LifecycleCallbacks extends LifecycleHost {
   default void onCreate(LifecycleSource owner) {
   }

   default void onDestroy(LifecycleSource owner) {
   }

   default void onResume(LifecycleSource owner) {
   }

   default void onStop(LifecycleSource owner) {
   }
}
