/*
 * Reports bounds by casting its source to PathHolder; a source of another type throws
 * ClassCastException.
 */
package unnamed;

public final class ResultProvider extends FilePathParser {
    public final PathProvider source;

    public ResultProvider(PathProvider source) {
        this.source = source;
    }

    @Override
    public final FloatRect getBounds() {
        return ((PathHolder) source).bounds();
    }
}
