/*
 * Passes its scope, message and cause unchanged to WrappedExceptionBase.
 */
package unnamed;

public final class WrappedException2 extends WrappedExceptionBase {
    public WrappedException2(Scope2 scope, String message, Throwable cause) {
        super(scope, message, cause);
    }
}
