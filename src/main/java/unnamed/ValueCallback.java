package unnamed;

/**
 * One-argument callable: result and change callbacks that the app hands around as Kotlin (T) -> R.
 */
public interface ValueCallback<T, R> extends kotlin.jvm.functions.Function1<T, R> {
    R invoke(T value);
}
