/*
 * Sends the input method a CursorAnchorInfo describing the text field on screen. updateCursorInfo
 * returns early unless the InputMethodManager is active for the view. Otherwise it builds a screen
 * matrix from the transform and the input session, sets the selection, and adds optional parts
 * chosen by the include flags: insertion marker, composing-text character bounds, editor bounds on
 * API 33+ and visible line bounds on API 34+. textSelection, layoutResult, textLayout, cursorRect
 * and insertionRect must all be set before the call, or it throws NullPointerException. The
 * builder and matrix buffers are reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorInfoUpdater {
    public boolean monitorEnabled;
    /**
     * Cleared only after an update is sent. An early return for an inactive IME leaves it as it
     * was.
     */
    public boolean hasPendingUpdate;
    public boolean includeInsertionMarker;
    public boolean includeCharacterBounds;
    public boolean includeEditorBounds;
    public boolean includeLineBounds;
    public Selection textSelection;
    public LayoutSnapshot textLayout;
    public OffsetTranslator layoutResult;
    /**
     * Used as the visible area: character and marker visibility are tested against it, and its top
     * and bottom choose the line range.
     */
    public FloatRect cursorRect;
    /**
     * Sent as the editor bounds on API 33 and above.
     */
    public FloatRect insertionRect;
    public final InputSession inputSession;
    public final ImeHolder inputConnection;
    public final Object lock;
    /**
     * Filled into the shared matrix array before screen mapping. The default does nothing.
     */
    public OneArgFunction transform;
    public final CursorAnchorInfo.Builder builder;
    public final float[] matrixValues;
    public final Matrix matrix;

    public CursorAnchorInfoUpdater(InputSession inputSession, ImeHolder inputConnection) {
        this.inputSession = inputSession;
        this.inputConnection = inputConnection;
        this.lock = new Object();
        this.transform = EmptyToken.NO_OP;
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = MatrixValues.create();
        this.matrix = new Matrix();
    }

    public final void updateCursorInfo() {
        ImeHolder connection = this.inputConnection;
        ValueState managerState = (ValueState) connection.secondary;
        InputMethodManager manager = (InputMethodManager) managerState.getValue();
        View view = (View) connection.primary;
        if (!manager.isActive(view)) {
            return;
        }
        float[] values;
        // The transform writes into the shared array, the session maps it to screen coordinates,
        // and the result is copied into the Matrix.
        this.transform.invoke(new MatrixValues(values = this.matrixValues));
        this.inputSession.mapToScreen(values);
        Matrix matrix = this.matrix;
        Defaults.setMatrixValues(matrix, values);
        Selection selection = this.textSelection;
        selection.getClass();
        long selectionRange = selection.selection;
        OffsetTranslator offsets = this.layoutResult;
        offsets.getClass();
        LayoutSnapshot layout = this.textLayout;
        layout.getClass();
        ParagraphSet paragraphs = layout.paragraphs;
        FloatRect bounds = this.cursorRect;
        bounds.getClass();
        float bottom = bounds.bottom;
        float top = bounds.top;
        FloatRect editorBounds = this.insertionRect;
        editorBounds.getClass();
        boolean insertionMarker = this.includeInsertionMarker;
        boolean characterBounds = this.includeCharacterBounds;
        boolean editorBoundsEnabled = this.includeEditorBounds;
        boolean lineBounds = this.includeLineBounds;
        CursorAnchorInfo.Builder builder = this.builder;
        // The builder is reused, so it is reset each call to drop the previous call's bounds and
        // text.
        builder.reset();
        builder.setMatrix(matrix);
        TextSpanRange composition = selection.composition;
        // The packed selection is split with min and max, so the builder always gets the lower
        // offset first.
        int selectionStart = TextSpanRange.min(selectionRange);
        builder.setSelectionRange(selectionStart, TextSpanRange.max(selectionRange));
        ResolvedDirection rtl = ResolvedDirection.Rtl;
        // Skipped when the marker is not requested or the selection start is negative.
        if (insertionMarker && selectionStart >= 0) {
            int offset = offsets.toTransformed(selectionStart);
            FloatRect cursor = layout.cursorBounds(offset);
            // Clamps x to 0 through the layout width, which is stored in the high 32 bits of the
            // packed size.
            float x = MathUtils.clampFloat(cursor.left, 0.0F, (int) (layout.size >> 32));
            boolean topVisible = Bounds.containsPoint(bounds, x, cursor.top);
            boolean bottomVisible = Bounds.containsPoint(bounds, x, cursor.bottom);
            int rtlFlag = layout.bidiDirection(offset) == rtl ? 1 : 0;
            int flags;
            // These are CursorAnchorInfo's flag bits: 1 marks a visible region, 2 an invisible
            // region and 4 right-to-left text. For example, a top inside the bounds and a bottom
            // outside give 1 | 2 = 3, or 7 for RTL.
            if (!topVisible && !bottomVisible) {
                flags = 0;
            } else {
                flags = 1;
            }
            if (!topVisible || !bottomVisible) {
                flags |= 2;
            }
            int markerFlags = rtlFlag != 0 ? flags | 4 : flags;
            float markerBottom;
            // The cursor bottom is passed as both the baseline and the bottom.
            builder.setInsertionMarkerLocation(x, cursor.top, markerBottom = cursor.bottom, markerBottom, markerFlags);
        }
        if (characterBounds) {
            int compositionEnd = -1;
            int compositionStart;
            if (composition != null) {
                compositionStart = TextSpanRange.min(composition.packed);
            } else {
                compositionStart = -1;
            }
            if (composition != null) {
                compositionEnd = TextSpanRange.max(composition.packed);
            }
            // Runs only for a non-empty composition with a valid start. A null composition leaves
            // both ends at -1.
            if (compositionStart >= 0 && compositionStart < compositionEnd) {
                builder.setComposingText(compositionStart, selection.annotated.text.subSequence(compositionStart, compositionEnd));
                int firstOffset = offsets.toTransformed(compositionStart);
                int lastOffset = offsets.toTransformed(compositionEnd);
                // Holds four floats per transformed character: left, top, right, bottom.
                float[] boxes = new float[(lastOffset - firstOffset) * 4];
                paragraphs.fillBoundingBoxes(Factories.pack(firstOffset, lastOffset), boxes);
                // Walks the original offsets and maps each one to locate its box. For example,
                // firstOffset 10 and offset 12 give index 8.
                for (; compositionStart < compositionEnd; compositionStart++) {
                    int offset = offsets.toTransformed(compositionStart);
                    int index = (offset - firstOffset) * 4;
                    float left = boxes[index];
                    float boxTop = boxes[index + 1];
                    float right = boxes[index + 2];
                    float boxBottom = boxes[index + 3];
                    // Each 0/1 term is joined with `&`, so bit 1 is set only when the box overlaps
                    // the bounds on both axes.
                    int flags = (bounds.left < right ? 1 : 0) & (left < bounds.right ? 1 : 0) & (top < boxBottom ? 1 : 0) & (boxTop < bottom ? 1 : 0);
                    // The invisible bit is added when either the top-left or the bottom-right
                    // corner lies outside the bounds.
                    if (!Bounds.containsPoint(bounds, left, boxTop) || !Bounds.containsPoint(bounds, right, boxBottom)) {
                        flags |= 2;
                    }
                    if (layout.bidiDirection(offset) == rtl) {
                        flags |= 4;
                    }
                    builder.addCharacterBounds(compositionStart, left, boxTop, right, boxBottom, flags);
                }
            }
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33 && editorBoundsEnabled) {
            EditorBoundsApi.setEditorBounds(builder, editorBounds);
        }
        // Line bounds are skipped for an empty visible area.
        if (sdk >= 34 && lineBounds && !bounds.isEmpty()) {
            int lastLine = paragraphs.lineCount - 1;
            // With zero lines, lastLine becomes 0 so the clamps stay in range.
            if (lastLine < 0) {
                lastLine = 0;
            }
            int firstVisible = MathUtils.clampInt(paragraphs.lineForY(top), 0, lastLine);
            int lastVisible = MathUtils.clampInt(paragraphs.lineForY(bottom), 0, lastLine);
            if (firstVisible <= lastVisible) {
                while (true) {
                    LineBoundsApi.addLineBounds(builder, layout.lineLeft(firstVisible), paragraphs.lineTop(firstVisible), layout.lineRight(firstVisible), paragraphs.lineBottom(firstVisible));
                    if (firstVisible == lastVisible) {
                        break;
                    }
                    firstVisible++;
                }
            }
        }
        CursorAnchorInfo info = builder.build();
        ((InputMethodManager) managerState.getValue()).updateCursorAnchorInfo(view, info);
        // Marks the pending update as handled.
        this.hasPendingUpdate = false;
    }
}
