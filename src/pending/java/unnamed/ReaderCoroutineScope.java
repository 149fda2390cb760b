/*
 * Joins CoroutineContextOwner and o25 into one type without adding members.
 */
package unnamed;

public interface ReaderCoroutineScope extends CoroutineContextOwner, o25 {}
