/*
 * Maps a value alone, or together with a Pair3 argument.
 */
package unnamed;

public interface ValueMapper {

    Object mapValue(Object value);

    Object mapValueWith(Pair3 pair, Object value);
}
