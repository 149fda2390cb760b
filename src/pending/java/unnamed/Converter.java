/*
 * Declares one conversion from a ConversionInput to an HttpResponse2.
 */
package unnamed;

public interface Converter
{
    HttpResponse2 convert(ConversionInput p0);
}
