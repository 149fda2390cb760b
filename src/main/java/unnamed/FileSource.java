/*
 * Holds a File given at construction, throwing if it is null, and leaves getFile to subclasses.
 */
package unnamed;

import java.io.File;

public abstract class FileSource {

    public final File file;

    public FileSource(File file) {
        file.getClass();
        this.file = file;
    }

    public abstract File getFile();
}
