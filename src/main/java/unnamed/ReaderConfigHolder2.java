package unnamed;

/**
 * A mutable state that also exposes a source value.
 */
public interface ReaderConfigHolder2 extends androidx.compose.runtime.MutableState {
    /**
     * Typed as ValuePredicate, separate from the value the state holds.
     */
    ValuePredicate getConfigSource();
}
