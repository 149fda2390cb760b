package unnamed;

/**
 * The load state of a book the reader opens; ReadyState is the one that holds its local cache path.
 */
public interface ReaderLoadState {
}
