/*
 * Masks displayed text by putting one bullet in place of each character, with offsets mapped by
 * identity.
 */
package unnamed;

public final class BulletMaskTransformation implements TextTransformation {
    // Replaces every character with a bullet; offsets map one-to-one.
    @Override // unnamed.TextTransformation
    public final MaskedText filter(StyledText annotatedString) {
        String string = String.valueOf((char) 8226);
        // The masked string has the original length, so the identity mapping keeps cursor and
        // selection positions valid; for example three characters give three bullets.
        String masked = StringRepeater.repeat(annotatedString.text.length(), string);
        StyledText maskedText = new StyledText(masked);
        PositionMapping identity = OffsetMappings.IDENTITY;
        return new MaskedText(maskedText, identity);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class holds no state, so every instance equals every other.
        if (!(other instanceof BulletMaskTransformation)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return Character.hashCode((char) 8226);
    }
}
