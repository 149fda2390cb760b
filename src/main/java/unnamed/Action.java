package unnamed;

/**
 * No-argument action (a Kotlin () -> R): click and confirm handlers, lazy initializers.
 */
public interface Action<R> extends ActionCallback<R> {
    @Override
    R invoke();
}
