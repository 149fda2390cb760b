/*
 * Key built from an image loader, a request and a delegate. equals requires equal loaders,
 * delegates that k52.s accepts, and then modelEqualityDelegate.a on the two requests. Keys that
 * are equal hash alike only if b gives the same value for requests that a accepts.
 */
package unnamed;

public final class InputKey {

    public final hz1 imageLoader;

    public final yn modelEqualityDelegate;

    public final nz1 request;

    public InputKey(hz1 imageLoader, nz1 request, yn modelEqualityDelegate) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.modelEqualityDelegate = modelEqualityDelegate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputKey)) {
            return false;
        }
        InputKey input2 = (InputKey) other;
        return this.imageLoader.equals(input2.imageLoader) && k52.s(this.modelEqualityDelegate, input2.modelEqualityDelegate) && this.modelEqualityDelegate.a(this.request, input2.request);
    }

    public final int hashCode() {
        // With loader hash L, delegate hash D and request hash R from b, the result is (D +
        // L*31)*31 + R.
        return this.modelEqualityDelegate.b(this.request) + ((this.modelEqualityDelegate.hashCode() + (this.imageLoader.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Input(imageLoader=" + this.imageLoader + ", request=" + this.request + ", modelEqualityDelegate=" + this.modelEqualityDelegate + ')';
    }
}
