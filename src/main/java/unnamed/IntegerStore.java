/*
 * Contract for reading and writing a current and a previous nullable Integer.
 */
package unnamed;

public interface IntegerStore {
   void setCurrent(Integer value);

   Integer getCurrent();

   void setPrevious(Integer value);

   Integer getPrevious();
}
