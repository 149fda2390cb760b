/*
 * Two constants, JAVA and KOTLIN, with no fields or methods.
 */
package unnamed;

public enum Language {
   JAVA,
   KOTLIN;
}
