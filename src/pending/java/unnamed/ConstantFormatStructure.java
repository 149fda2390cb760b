/*
 * Format piece for a fixed text. build yields a ConstantStringFormatter for that text, and
 * equality and hashing go by the text. parser splits the text into literal parts and into numeric
 * inputs for a leading and a trailing digit run.
 */
package unnamed;

import java.util.List;

public final class ConstantFormatStructure implements FormatStructure {
    public final String text;

    public ConstantFormatStructure(String str) {
        // A null text fails here with NullPointerException rather than later.
        str.getClass();
        this.text = str;
    }

    @Override
    public final ConstantStringFormatter build() {
        this.text.getClass();
        return new ConstantStringFormatter(this.text);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConstantFormatStructure) {
            return ObjectsUtil.s(this.text, ((ConstantFormatStructure) obj).text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final ParsedStructure parser() {
        String str = this.text;
        int length = str.length();
        EmptyList emptyList = EmptyList.i;
        // Empty text parses to two empty lists.
        if (length == 0) {
            return new ParsedStructure(emptyList, emptyList);
        }
        MutableObjectList mutableObjectListC = CollectionUtils.C();
        // A leading digit run becomes a numeric input and is cut off, so what remains is empty or
        // starts with a non-digit; "12ab34" yields the input "12" and leaves "ab34".
        if (MiscUtils.isAsciiDigit(str.charAt(0))) {
            int length2 = str.length();
            String strSubstring = str;
            int i = 0;
            while (true) {
                if (i < length2) {
                    if (!MiscUtils.isAsciiDigit(str.charAt(i))) {
                        strSubstring = str.substring(0, i);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            mutableObjectListC.add(new Input(CollectionUtils.N(new NumericRangeMatcher(strSubstring))));
            int length3 = str.length();
            int i2 = 0;
            while (true) {
                if (i2 >= length3) {
                    str = "";
                    break;
                }
                if (!MiscUtils.isAsciiDigit(str.charAt(i2))) {
                    str = str.substring(i2);
                    break;
                }
                i2++;
            }
        }
        if (str.length() > 0) {
            // A trailing digit run splits into the literal before it and a numeric input: "ab34"
            // gives the literal "ab" and the input "34". The backward scans always stop at a
            // non-digit because the text here never starts with a digit, so the empty initial
            // value is never kept.
            if (MiscUtils.isAsciiDigit(str.charAt(str.length() - 1))) {
                String strSubstring2 = "";
                for (int length4 = str.length() - 1; -1 < length4; length4--) {
                    if (!MiscUtils.isAsciiDigit(str.charAt(length4))) {
                        strSubstring2 = str.substring(0, length4 + 1);
                        break;
                    }
                }
                mutableObjectListC.add(new LiteralPart(strSubstring2));
                for (int length5 = str.length() - 1; -1 < length5; length5--) {
                    if (!MiscUtils.isAsciiDigit(str.charAt(length5))) {
                        str = str.substring(length5 + 1);
                        break;
                    }
                }
                mutableObjectListC.add(new Input(CollectionUtils.N(new NumericRangeMatcher(str))));
            } else {
                // Digits in the middle stay literal: "a1b" becomes one literal part.
                mutableObjectListC.add(new LiteralPart(str));
            }
        }
        return new ParsedStructure(CollectionUtils.v(mutableObjectListC), emptyList);
    }

    public final String toString() {
        return MiscHelpersKt.appendStringAndChar(new StringBuilder("ConstantFormatStructure("), this.text, ')');
    }
}
