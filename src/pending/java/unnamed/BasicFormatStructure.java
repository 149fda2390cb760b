/*
 * Format part built from a single directive: its formatter and parser both come straight from that
 * directive, and two structures are equal, and hash alike, exactly when their directives are
 * equal.
 */
package unnamed;

public final class BasicFormatStructure implements FormatPart {
    public final FormatDirective directive;

    public BasicFormatStructure(FormatDirective directive) {
        this.directive = directive;
    }

    @Override
    public final FormatterPart formatter() {
        return directive.formatter();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BasicFormatStructure) {
            FormatDirective otherDirective = ((BasicFormatStructure) other).directive;
            if (this.directive.equals(otherDirective)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return directive.hashCode();
    }

    @Override
    public final ParserPart parser() {
        return directive.parser();
    }

    @Override
    public final String toString() {
        return "BasicFormatStructure(" + directive + ")";
    }
}
