/*
 * For kind 0, draws a text-selection highlight into a shared path: value is a PathHolder, and
 * start and end are converted to offsets local to the paragraph passed in. Any other kind treats
 * value as a String and hands it, with start, end and the List argument, to
 * SrBatchService.withItemProgress.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import com.dorvatix.sr.SrBatchService;

import java.util.List;

public final class SelectionPathFunction implements UnaryFunction {
    public final byte kind;
    public final int end;
    public final int start;
    public final Object value;

    public SelectionPathFunction(Object obj, int i, int i2, byte b) {
        this.kind = b;
        this.value = obj;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                PathHolder pathHolder = (PathHolder) this.value;
                SelectionText paragraph2 = paragraphInfo.paragraph;
                int visibleStart = paragraphInfo.lineIndexToLocal(this.start);
                int end = paragraphInfo.lineIndexToLocal(this.end);
                CharSequence content = paragraph2.content;
                // Example: start 3, end 10 and text length 8 fail because end exceeds the length.
                // start 5 with end 5 passes and gives an empty selection.
                if (visibleStart < 0 || visibleStart > end || end > content.length()) {
                    RangeCheck.fail(MiscHelpersKt.newBuilderFromParts("start(", visibleStart, ") or end(", end, ") is out of range [0..").append(content.length()).append("], or start > end!").toString());
                }
                Path pathSegment = new Path();
                TextLayoutHolder layoutHolder = paragraph2.layoutHolder;
                layoutHolder.textLayout.getSelectionPath(visibleStart, end, pathSegment);
                int verticalOffset = layoutHolder.topOffset;
                // Shifts only when there is a nonzero offset and the path has something to move.
                if (verticalOffset != 0 && !pathSegment.isEmpty()) {
                    pathSegment.offset(0.0f, verticalOffset);
                }
                float ty = paragraphInfo.top;
                // Pack (0, ty) as an offset and translate the path by it.
                long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(ty) & 0xffffffffL;
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                        Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                pathSegment.transform(matrix);
                // Added at offset 0 because the segment has already been translated.
                pathHolder.target.addPath(pathSegment, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
                return UnitValue.INSTANCE;
            }
            default:
                return SrBatchService.withItemProgress((String) this.value, this.start, this.end, (List) obj);
        }
    }
}
