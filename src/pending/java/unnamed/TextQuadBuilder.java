/*
 * One function object with two behaviours, chosen by kind. Kind 0 wraps a draw: it draws the
 * content, then draws a bitmap inside a temporary translation. Any other kind is applied once per
 * paragraph and writes four floats per character (left, top, right, bottom) into a shared array.
 * The IntBox write position and the FloatBox vertical offset carry over between calls, so
 * paragraphs must be passed in order from top to bottom.
 */
package unnamed;

import kotlin.Unit;

import android.text.Layout;

import java.io.Serializable;

public final class TextQuadBuilder implements UnaryFunction {
    /**
     * The constructors set only 0 or 1; any value other than 0 takes the default branch.
     */
    public final byte kind;
    public final long range;
    public final Object data;
    public final Serializable span;
    public final Object extra;

    // Draws the content, then the image shifted by the given offset.
    public TextQuadBuilder(DrawOffset offset, ObjectBox imageBox, long range, ImageDrawStyle style) {
        this.kind = 0;
        this.data = offset;
        this.span = imageBox;
        this.range = range;
        this.extra = style;
    }

    // Writes the bounding box of every character of a paragraph range into the array.
    public TextQuadBuilder(long range, float[] fArr, IntBox offsetBox, FloatBox topBox) {
        this.kind = 1;
        this.range = range;
        this.data = fArr;
        this.span = offsetBox;
        this.extra = topBox;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.extra;
        Serializable serializable = this.span;
        Object obj3 = this.data;
        switch (mode) {
            case 0:
                DrawOffset offset = (DrawOffset) obj3;
                CanvasScope canvas = (CanvasScope) ((ContentScope) obj);
                // Content is drawn before the translation, so the image lands on top of it and the
                // content itself is not shifted.
                canvas.drawContent();
                float x = offset.x;
                float y = offset.y;
                DrawState state = canvas.drawState;
                ((TransformOps) state.canvasHolder.transform).translate(x, y);
                // The finally undoes the translation even if drawImage throws, so later drawing on
                // this canvas is not offset; with offset (10, 20) it translates by (10, 20) and
                // then by (-10, -20).
                try {
                    ImageDrawing.drawImage(canvas, (BitmapImage) ((ObjectBox) serializable).value, this.range, 0L, 0L, 0.0f, (ImageDrawStyle) obj2, 0, 890);
                    return unit;
                } finally {
                    ((TransformOps) state.canvasHolder.transform).translate(-x, -y);
                }
            default:
                ParagraphEntry paragraphInfo = (ParagraphEntry) obj;
                IntBox offsetBox = (IntBox) serializable;
                float[] fArr = (float[]) obj3;
                TextSpan paragraph = paragraphInfo.paragraph;
                // Clamps the requested range to this paragraph: with the paragraph spanning 10..30
                // and the range 5..20, startIndex becomes 10 and endIndex becomes 20, before both
                // are converted to paragraph-local offsets.
                int startIndex = paragraphInfo.startIndex > Constants.start(this.range) ? paragraphInfo.startIndex : Constants.start(this.range);
                int endIndex = paragraphInfo.endIndex < Constants.end(this.range) ? paragraphInfo.endIndex : Constants.end(this.range);
                long localRange = RangePacking.pack(paragraphInfo.lineIndexToLocal(startIndex), paragraphInfo.lineIndexToLocal(endIndex));
                int i = offsetBox.value;
                TextLayoutHolder layoutHolder = paragraph.textLayout;
                int start = Constants.start(localRange);
                int end = Constants.end(localRange);
                Layout layout = layoutHolder.layout;
                int length = layout.getText().length();
                if (start < 0) {
                    ErrorMessage.fail("startOffset must be > 0");
                }
                if (start >= length) {
                    ErrorMessage.fail("startOffset must be less than text length");
                }
                if (end <= start) {
                    ErrorMessage.fail("endOffset must be greater than startOffset");
                }
                if (end > length) {
                    ErrorMessage.fail("endOffset must be smaller or equal to text length");
                }
                // Four floats are needed per character from the write position: 10 characters
                // written from i = 8 need an fArr.length of at least 48.
                if (fArr.length - i < (end - start) * 4) {
                    ErrorMessage.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
                }
                // Walks only the layout lines that touch the range, from the line of start to the
                // line of the last character, end - 1, and clips each line's span to start..end.
                int lineForOffset = layout.getLineForOffset(start);
                int lineForOffset2 = layout.getLineForOffset(end - 1);
                HorizontalOffsets offsetToXCalculator = new HorizontalOffsets(layoutHolder);
                if (lineForOffset <= lineForOffset2) {
                    while (true) {
                        int lineStart = layout.getLineStart(lineForOffset);
                        int lineEnd = layoutHolder.getLineEnd(lineForOffset);
                        int max = Math.max(start, lineStart);
                        int min = Math.min(end, lineEnd);
                        float top = layoutHolder.getLineTop(lineForOffset);
                        float bottom = layoutHolder.getLineBottom(lineForOffset);
                        // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT.
                        boolean z = layout.getParagraphDirection(lineForOffset) == 1;
                        for (int i2 = max; i2 < min; i2++) {
                            boolean isRtlCharAt = layout.isRtlCharAt(i2);
                            float left;
                            float right;
                            // The edge taken at offset i2 is the left edge for a left-to-right
                            // character and the right edge for a right-to-left character; the
                            // other edge comes from offset i2 + 1.
                            if (z && !isRtlCharAt) {
                                left = offsetToXCalculator.positionAt(i2, false, false, true);
                                right = offsetToXCalculator.positionAt(i2 + 1, true, true, true);
                            } else if (z && isRtlCharAt) {
                                right = offsetToXCalculator.positionAt(i2, false, false, false);
                                left = offsetToXCalculator.positionAt(i2 + 1, true, true, false);
                            } else if (!z && isRtlCharAt) {
                                right = offsetToXCalculator.positionAt(i2, false, false, true);
                                left = offsetToXCalculator.positionAt(i2 + 1, true, true, true);
                            } else {
                                left = offsetToXCalculator.positionAt(i2, false, false, false);
                                right = offsetToXCalculator.positionAt(i2 + 1, true, true, false);
                            }
                            fArr[i] = left;
                            fArr[i + 1] = top;
                            fArr[i + 2] = right;
                            fArr[i + 3] = bottom;
                            i += 4;
                        }
                        if (lineForOffset == lineForOffset2) {
                            break;
                        }
                        lineForOffset++;
                    }
                }
                FloatBox topBox = (FloatBox) obj2;
                // Boxes were written with y relative to this paragraph; adding topBox moves their
                // top and bottom down by the total height of all earlier paragraphs.
                int i3 = offsetBox.value + (Constants.length(localRange) * 4);
                int i4 = offsetBox.value;
                while (i4 < i3) {
                    float shift = topBox.value;
                    fArr[i4 + 1] = fArr[i4 + 1] + shift;
                    fArr[i4 + 3] = fArr[i4 + 3] + shift;
                    i4 += 4;
                }
                // Advancing the shared position and adding this paragraph's height prepares the
                // next call: after a paragraph 40 high, the next paragraph's boxes are shifted 40
                // further down.
                offsetBox.value = i3;
                topBox.value = paragraph.getHeight() + topBox.value;
                return unit;
        }
    }
}
