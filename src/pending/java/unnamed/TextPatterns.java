package unnamed;

public abstract class TextPatterns {
    /**
     * This pattern matches any one character that is not a letter or a digit.
     */
    public static final RegexWrapper NON_ALPHANUMERIC_PATTERN = new RegexWrapper("[^\\p{L}\\p{Digit}]");
    public static final String CONTEXT_RECEIVER_NAME = "$context_receiver";
}
