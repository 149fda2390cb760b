package unnamed;

/**
 * An event sent through an EventChannel; it carries no members, its type alone is the message.
 */
public interface DisposableJob {
}
