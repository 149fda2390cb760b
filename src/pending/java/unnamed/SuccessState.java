/*
 * Successful image result pairing a Painter with its SuccessResult2. getPainter exposes the
 * painter, and equality, hash and text form cover both fields.
 */
package unnamed;

public final class SuccessState implements ImageResult {
    public final Painter painter;
    public final SuccessResult2 result;

    public SuccessState(Painter painter, SuccessResult2 successResult2) {
        this.painter = painter;
        this.result = successResult2;
    }

    @Override // unnamed.ImageResult
    public final Painter getPainter() {
        return this.painter;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SuccessState) && this.painter.equals(((SuccessState) obj).painter) && this.result.equals(((SuccessState) obj).result);
        }
        return true;
    }

    /**
     * The hash is the painter hash times 31 plus the result hash. It matches equals, which
     * compares the same two fields. Both fields must be non-null, since neither method checks for
     * null.
     */
    public final int hashCode() {
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
