/*
 * Immutable value that pairs a text, a long selection and a TextClassification, with equals,
 * hashCode and toString over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.textclassifier.TextClassification;

public final class TextClassificationResult {
    public final TextClassification classification;
    public final long selection;
    public final CharSequence text;

    public TextClassificationResult(CharSequence charSequence, long j, TextClassification textClassification) {
        this.text = charSequence;
        this.selection = j;
        this.classification = textClassification;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult textClassificationResult = (TextClassificationResult) obj;
        if (!Intrinsics.areEqual(this.text, textClassificationResult.text)) {
            return false;
        }
        // Selection equality is decided by Constants.equalLongs.
        if (!Constants.equalLongs(this.selection, textClassificationResult.selection)) {
            return false;
        }
        return Intrinsics.areEqual(this.classification, textClassificationResult.classification);
    }

    public final int hashCode() {
        // text and classification must be non-null here, unlike in equals, which tolerates null
        // through Intrinsics.areEqual.
        int iHashCode = this.text.hashCode() * 31;
        int j = Constants.HASH_SEED;
        long j2 = this.selection;
        // Combines the text's hash times 31 with the selection through hashCombine, then adds the
        // classification's hash.
        return this.classification.hashCode() + MiscHelpersKt.hashCombine(j2, iHashCode, 31);
    }

    public final String toString() {
        // The selection is printed through Constants.formatLong, not as a raw long.
        return "TextClassificationResult(text=" + ((Object) this.text) + ", selection=" + Constants.formatLong(this.selection) + ", textClassification=" + this.classification + ")";
    }
}
