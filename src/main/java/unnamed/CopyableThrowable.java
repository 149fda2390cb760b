/*
 * Declares one method, createCopy, which returns a Throwable given as the copy of the implementing
 * object.
 */
package unnamed;

public interface CopyableThrowable {
    public Throwable createCopy();
}
