/*
 * Gives implementing types the shared ReaderConfig.INSTANCE as an implicitly static constant.
 */
package unnamed;

public interface ReaderConstants {
   ReaderConfig instance = ReaderConfig.INSTANCE;
}
