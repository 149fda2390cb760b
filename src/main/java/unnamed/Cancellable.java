package unnamed;

/** Something whose running work can be called off. */
public interface Cancellable {
    void cancel();
}
