/*
 * Edit command that deletes up to a given number of code points on each side of the selection and
 * leaves the selected text in place. Each side is first measured in UTF-16 chars, with a surrogate
 * pair counted as one step, and both deletions happen at the end.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

/**
 * Deletes the given numbers of code points before and after the selection.
 */
public final class DeleteSurroundingCodePointsCommand implements EditCommand {

    public final int lengthAfterCursor;

    public final int lengthBeforeCursor;

    /**
     * Negative lengths are rejected through Preconditions.fail; zero is allowed and deletes
     * nothing on that side.
     */
    public DeleteSurroundingCodePointsCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        if (!(this.lengthBeforeCursor >= 0 && this.lengthAfterCursor >= 0)) {
            Preconditions.fail(
                    "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " +
                            this.lengthBeforeCursor + " and " + this.lengthAfterCursor + " respectively."
            );
        }
    }

    @Override
    public void applyTo(EditingBuffer buffer) {
        int index = 0;

        int deletedBeforeCursor = 0;
        // Each step adds one char, or two when the pair just before the counted span is a high
        // surrogate followed by a low one. With "a" plus one emoji and the cursor at 3, a single
        // step counts 2. Reaching the buffer start clamps the count to selectionStart and stops
        // the loop.
        for (int step = 0; step < this.lengthBeforeCursor; step++) {
            int next = deletedBeforeCursor + 1;
            int selectionStart = buffer.selectionStart;
            if (selectionStart <= next) {
                deletedBeforeCursor = selectionStart;
                break;
            }
            char leadingCh = buffer.charAt(selectionStart - next - 1);
            char trailingCh = buffer.charAt(buffer.selectionStart - next);
            // A surrogate pair counts as one code point
            if (Character.isHighSurrogate(leadingCh) && Character.isLowSurrogate(trailingCh)) {
                deletedBeforeCursor += 2;
            } else {
                deletedBeforeCursor = next;
            }
        }

        int deletedAfterCursor = 0;
        for (; index < this.lengthAfterCursor; index++) {
            int next = deletedAfterCursor + 1;
            int selectionEnd = buffer.selectionEnd;
            TextBuffer text = buffer.text;
            // Once a step would reach or pass the end of the text, the count becomes everything
            // after selectionEnd and the loop stops.
            if (selectionEnd + next >= text.length()) {
                deletedAfterCursor = text.length() - buffer.selectionEnd;
                break;
            }
            char leadingCh = buffer.charAt(buffer.selectionEnd + next - 1);
            char trailingCh = buffer.charAt(buffer.selectionEnd + next);
            if (Character.isHighSurrogate(leadingCh) && Character.isLowSurrogate(trailingCh)) {
                deletedAfterCursor += 2;
            } else {
                deletedAfterCursor = next;
            }
        }

        // The range after the selection is removed first, so selectionStart, read afterwards,
        // still marks the same position for the second delete.
        int selectionEnd = buffer.selectionEnd;
        buffer.delete(selectionEnd, deletedAfterCursor + selectionEnd);
        int selectionStart = buffer.selectionStart;
        buffer.delete(selectionStart - deletedBeforeCursor, selectionStart);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeleteSurroundingCodePointsCommand)) return false;
        DeleteSurroundingCodePointsCommand that = (DeleteSurroundingCodePointsCommand) other;
        if (this.lengthBeforeCursor != that.lengthBeforeCursor) return false;
        if (this.lengthAfterCursor != that.lengthAfterCursor) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (this.lengthBeforeCursor * 31) + this.lengthAfterCursor;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=");
        sb.append(this.lengthBeforeCursor);
        sb.append(", lengthAfterCursor=");
        return ComposerStore.appendIntWithSuffix(sb, this.lengthAfterCursor, ')');
    }
}
