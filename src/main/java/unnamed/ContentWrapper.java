/*
 * Holds a single composable content callback so it can be stored or passed as one value.
 */
package unnamed;

public final class ContentWrapper {
    public final ComposeInvoker content;

    public ContentWrapper(ComposeInvoker composeInvoker) {
        this.content = composeInvoker;
    }
}
