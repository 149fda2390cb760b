/*
 * A Flow that can produce a buffered version of itself from a context, a capacity and an overflow
 * policy.
 */
package unnamed;

public interface ViewFactory extends Flow {
   Flow buffer(ElementContext context, int capacity, BufferOverflow overflow);
}
