/*
 * Matcher for a text span that takes one of two forms, chosen by the constructor. Kind 0 compares
 * the span with a fixed string and returns null when they are equal, otherwise an ErrorMatch. Kind
 * 1 reads 1 to 9 characters as decimal digits into an int. It passes the value and digit count as
 * a DecimalFraction to the wrapped parser and wraps any non-null result in a ParsedValue. A
 * RangeError reports a length outside 1 to 9.
 */
package unnamed;

public final class NumericRangeMatcher extends Matcher3 {
    public final byte kind;
    public final Object delegate;

    public NumericRangeMatcher(Parser topLevelParser, String str) {
        // kind 1 passes a null first argument to the superclass, while kind 0 passes the string's
        // length.
        super(null, str);
        this.kind = 1;
        // getClass on each argument throws NullPointerException if it is null.
        topLevelParser.getClass();
        str.getClass();
        this.delegate = topLevelParser;
    }

    public NumericRangeMatcher(String str) {
        super(str.length(), "the predefined string ".concat(str));
        this.kind = 0;
        this.delegate = str;
    }

    @Override
    public final MatchResult match(Object context, CharSequence s, int start, int end) {
        switch (this.kind) {
            case 0:
                String obj = s.subSequence(start, end).toString();
                String str = (String) this.delegate;
                return !kotlin.jvm.internal.Intrinsics.areEqual(obj, str) ? new ErrorMatch(str, (byte) 2) : null;
            default:
                int i = end - start;
                // A span shorter than one character reports a RangeError carrying the limit 1.
                if (i < 1) {
                    return new RangeError(1, (byte) 6);
                }
                // At most 9 digits keeps the value at or below 999,999,999, well under
                // Integer.MAX_VALUE, so the loop cannot overflow.
                if (i > 9) {
                    return new RangeError(9, (byte) 7);
                }
                int i2 = 0;
                for (int i3 = start; i3 < end; i3++) {
                    // Each character is turned into its digit by subtracting '0'; for "18", the
                    // value goes 0*10+1 = 1, then 1*10+8 = 18.
                    i2 = (i2 * 10) + (s.charAt(i3) - '0');
                }
                // The digit count travels with the value, so "05" becomes (5, 2) and its leading
                // zero still counts.
                Object parse = ((Parser) this.delegate).parse(context, new DecimalFraction(i2, i));
                // A null from the parser ends as a null result.
                ParsedValue parsedValue = parse != null ? new ParsedValue(parse) : null;
                if (parsedValue != null) {
                    return parsedValue;
                }
                return null;
        }
    }
}
