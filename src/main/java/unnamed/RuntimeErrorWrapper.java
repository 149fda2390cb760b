package unnamed;

/** An unchecked failure carrying only its message. */
public final class RuntimeErrorWrapper extends RuntimeException {
    public RuntimeErrorWrapper(String message) {
        super(message);
    }
}
