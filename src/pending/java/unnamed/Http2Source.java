/*
 * Interface extending TypedItem that declares no methods of its own.
 */
package unnamed;

public interface Http2Source extends TypedItem {
}
