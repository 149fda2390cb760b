/*
 * Single-argument callback whose opcode selects one of four text or layout operations on a reader
 * state's node. Opcodes 0 and 2 apply the given annotated text, and 0 also marks the node edited
 * and active. Opcode 1 collects the current layout result. The constructor taking a semantics
 * receiver sets opcode 3, which takes the default branch and inserts text at the selection. Each
 * branch returns a Boolean telling whether the request was handled.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ChapterActionHandler implements Function1 {
    public final byte opcode;
    public final ReaderState owner;

    public ChapterActionHandler(ReaderState state, byte b) {
        this.opcode = b;
        this.owner = state;
    }

    public ChapterActionHandler(ReaderState reader, SemanticsPropertyReceiver semPropReceiver) {
        this.opcode = (byte) 3;
        this.owner = reader;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        boolean z = false;
        ReaderState readerState = this.owner;
        switch (b) {
            case 0:
                AnnotatedString event = (AnnotatedString) obj;
                readerState.node.editedState.setValue(Boolean.TRUE);
                readerState.node.activeState.setValue(Boolean.TRUE);
                ReaderState.applyText(readerState.node, event.text, readerState.readOnly, readerState.enabled);
                return Boolean.TRUE;
            case 1:
                List result = (List) obj;
                // Returns false and adds nothing when the node has no placement yet.
                if (readerState.node.getCurrentPlacement() != null) {
                    LayoutPlacement placement = readerState.node.getCurrentPlacement();
                    result.add(placement.layoutResult);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                AnnotatedString inserted = (AnnotatedString) obj;
                ReaderState.applyText(readerState.node, inserted.text, readerState.readOnly, readerState.enabled);
                return Boolean.TRUE;
            default:
                AnnotatedString text = (AnnotatedString) obj;
                // A read-only or disabled state rejects the insertion and returns false.
                if (!readerState.readOnly && readerState.enabled) {
                    Disposer disposer = readerState.node.session;
                    if (disposer != null) {
                        // With an editing session open, finishing composition and setting the text
                        // go through the editor as one batch. The resulting selection goes both to
                        // the session and to onValueChange.
                        List<Rule> listOf = CollectionUtils.listOf(new Rule[]{new FinishComposingTextCommand(), new SetTextCommand(text, 1)});
                        LayoutNode wrapperEntry = readerState.node;
                        EditorBridge editorBridge = wrapperEntry.editor;
                        ActionCallback3 layoutNode = wrapperEntry.onValueChange;
                        Selection createSelection = editorBridge.createSelection(listOf);
                        disposer.dispatch(null, createSelection);
                        layoutNode.invoke(createSelection);
                    } else {
                        Selection selection = readerState.currentValue;
                        String text2 = selection.content.text;
                        // The range packs the selection start in the high 32 bits and the end in
                        // the low 32 bits.
                        long j = selection.range;
                        int i = Constants.MAX_LENGTH;
                        String obj2 = StringUtils2.substring(text2, (int) (j >> 32), (int) (4294967295L & j), text).toString();
                        // The cursor lands just after the inserted text: a selection starting at 2
                        // with "abc" inserted gives a collapsed range at 5.
                        int i2 = (int) (readerState.currentValue.range >> 32);
                        int length = text.text.length() + i2;
                        long j2 = IntRange.between(length, length);
                        readerState.node.onValueChange.invoke(new Selection(4, obj2, j2));
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
