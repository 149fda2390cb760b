/*
 * Keyed element context that can be folded, searched by key, reduced or combined.
 */
package unnamed;

public interface ElementContext {
    Object fold(Object initial, ComposeInvoker operation);

    ContextElement get(ContextKey key);

    ElementContext minusKey(ContextKey key);

    ElementContext plus(ElementContext context);
}
