/*
 * Joins TextStyleSource and TextStyleSink into one type without adding members.
 */
package unnamed;

public interface TextStyleProvider extends TextStyleSource, TextStyleSink {
}
