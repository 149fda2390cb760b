/*
 * Shared constants: a regex matching one non-letter, non-digit character, and a receiver name.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class TextPatterns {
    public static final Regex NON_ALPHANUMERIC_PATTERN = new Regex("[^\\p{L}\\p{Digit}]");
    public static final String CONTEXT_RECEIVER_NAME = "$context_receiver";
}
