/*
 * Enumerates three length kinds, Short, Long and Indefinite, with no extra data.
 */
package unnamed;

public enum LengthType {
   Short,
   Long,
   Indefinite;
}
