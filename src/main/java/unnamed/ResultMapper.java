package unnamed;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface ResultMapper {
    Object map(ComposeState2 composeState2);
}
