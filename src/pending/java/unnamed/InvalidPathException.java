/*
 * Path error tied to a file system scope. Its constructors build the message from a type mismatch,
 * from a path with a reason, or from a malformed environment variable, or they take the message
 * and cause directly.
 */
package unnamed;

public class InvalidPathException extends FileSystemExceptionBase
{

    public InvalidPathException(final Scope2 fs, final String path, final String expectedNature, final String actualNature)
    {
        // For example, path "a", expected "file" and actual "dir" give "a has type dir rather than
        // file".
        super(fs, path + " has type " + actualNature + " rather than " + expectedNature, null);
    }

    public InvalidPathException(final Scope2 fs, final String path, final String message)
    {
        // With a null path the message is used as it stands, without the path prefix.
        super(fs, path != null ? ConcatUtils.formatPathError("Invalid path '", path, "': ", message) : message, null);
    }

    public InvalidPathException(final String badEnvVar)
    {
        // No file system scope is attached in this case.
        super(ConcatUtils.formatEnvError("Invalid path '", badEnvVar, "': Environment variable contains an un-mapped number of underscores."), null);
    }

    public InvalidPathException(final String message, final Throwable cause)
    {
        super(message, cause);
    }

    public InvalidPathException(final Scope2 fs, final String message, final Throwable cause)
    {
        super(fs, message, cause);
    }

}
