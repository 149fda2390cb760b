/*
 * Passes the given source reader unchanged to its base class constructor.
 */
package unnamed;

public final class WrappedReader extends AbstractSource {
  public WrappedReader(SourceReader reader) {
    super(reader);
  }
}
