/*
 * A final LocalFileSource built from a File that adds no behavior of its own.
 */
package unnamed;

import java.io.File;

public final class FileBackedSource extends LocalFileSource
{
    public FileBackedSource(final File file) {
        super(file);
    }
}
