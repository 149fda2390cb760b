/*
 * Edit command that replaces the active composition, or the selection when there is none, with the
 * given text, marks the inserted text as the new composition and then places a collapsed cursor
 * relative to it. Equality and hash use only the plain text and the cursor offset.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final AnnotatedString text;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int i) {
        this.text = new AnnotatedString(str);
        this.newCursorPosition = i;
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        String str = this.text.text;
        int compositionStart = editingBuffer.compositionStart;
        int i = -1;
        // compositionStart of -1 means no composition, so the selection range is replaced instead;
        // empty text skips setComposition in both branches.
        if (compositionStart != -1) {
            editingBuffer.replace(str, compositionStart, editingBuffer.compositionEnd);
            if (str.length() > 0) {
                editingBuffer.setComposition(compositionStart, str.length() + compositionStart);
            }
        } else {
            int selectionStart = editingBuffer.selectionStart;
            editingBuffer.replace(str, selectionStart, editingBuffer.selectionEnd);
            if (str.length() > 0) {
                editingBuffer.setComposition(selectionStart, str.length() + selectionStart);
            }
        }
        // i stays -1 unless the selection after replace is collapsed, in which case it is that
        // cursor position.
        int selectionStart2 = editingBuffer.selectionStart;
        int selectionEnd = editingBuffer.selectionEnd;
        if (selectionStart2 == selectionEnd) {
            i = selectionEnd;
        }
        int i2 = this.newCursorPosition;
        // Positive n counts from the cursor as i - 1 + n, so 1 keeps it at i; zero or negative
        // counts back past the text as i + n - length. E.g. i = 8 and a 3-character text: n = 1
        // gives 8, n = 0 gives 5, n = -2 gives 3.
        int i3 = i2 > 0 ? (i - 1) + i2 : (i + i2) - str.length();
        int length = editingBuffer.buffer.length();
        // Clamped to 0 up to the buffer length; with i = -1 and n = 1 the raw value is -1, so the
        // cursor lands at 0.
        int cursor = MathUtils.coerceIn(i3, 0, length);
        editingBuffer.setSelection(cursor, cursor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand)) {
            return false;
        }
        SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) obj;
        // Compares the plain strings only, so any annotations on the AnnotatedString do not affect
        // equality.
        return Objects2.equal(this.text.text, setComposingTextCommand.text.text) && this.newCursorPosition == setComposingTextCommand.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingTextCommand(text='");
        sb.append(this.text.text);
        sb.append("', newCursorPosition=");
        return GroupUpdater.appendTail(sb, this.newCursorPosition, ')');
    }
}
