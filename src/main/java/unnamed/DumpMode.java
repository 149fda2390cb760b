/*
 * Three plain constants, PRETTY, DEBUG and NONE, with no fields or behavior attached.
 */
package unnamed;

public enum DumpMode {
	PRETTY,
	DEBUG,
	NONE
}
