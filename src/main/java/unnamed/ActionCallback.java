package unnamed;

/**
 * No-argument callable: click handlers, dismiss handlers and the suppliers that the app hands
 * around as Kotlin () -> R.
 */
public interface ActionCallback<R> extends kotlin.jvm.functions.Function0<R> {
    R invoke();
}
