/*
 * Supplies the body of reader action buttons as a Compose lambda that takes the Composer and an
 * int of changed flags. Variants 0 and 1 draw an arrow button through ActionButton.show. Each
 * arrow's vector icon is built on first use, stored in a static field, and reused after that.
 * Variants 2 and 3 throw, and any other variant shows a 14 sp text through ActionButton.Text.
 * Every drawing branch asks the composer first and calls skipToGroupEnd instead of emitting when
 * nothing has to run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

import java.util.ArrayList;

// Composable content for reader actions; variant picks the content, flag switches its icon or text.
public final class ReaderActionContent implements ComposeInvoker {
    /**
     * Picks the branch of invoke. A byte can be negative, and negative values fall into the
     * default text branch.
     */
    public final byte variant;
    /**
     * In the arrow variants this swaps which of the two labels goes with the arrow. In the default
     * variant it picks which of the two texts is shown.
     */
    public final boolean flag;

    /** AutoMirrored.Filled.NavigateBefore (variant 0) and NavigateNext (variant 1), built on first use. */
    private static ImageVector navigateBeforeIcon;
    /**
     * Both cached icons are static, so every instance shares them and reuses them after the first
     * build.
     */
    private static ImageVector navigateNextIcon;

    public ReaderActionContent(byte variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The byte widens to int here, so the switch and the exception message use the same value.
        int i = this.variant;
        Modifier.Companion colorPalette = Modifier.Companion;
        ImageVector nextIcon;
        ImageVector seekPage;
        switch (i) {
            case 0:
                final Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // (flags & 3) != 2 is false only when the low two bits equal 2. For example, flags
                // 2 or 6 give false, which lets the composer skip; flags 0, 1 or 3 give true. Bit
                // 0 is passed on as the second argument.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (navigateBeforeIcon == null) {
                        ImageVector.Builder imageVectorBuilder = MaterialIconVectors.iconBuilder("AutoMirrored.Filled.NavigateBefore", true);
                        int fillType = 0; // PathFillType.NonZero
                        Brush brush = MaterialIconVectors.blackFill();
                        ArrayList arrayList = new ArrayList(32);
                        // Tracing the path: it starts at (15.41, 7.41) and goes to (14, 6). It
                        // then moves by (-6, 6) to (8, 12), by (6, 6) to (14, 18), and by (1.41,
                        // -1.41) to (15.41, 16.59). It goes to (10.83, 12) and closes back to the
                        // start, which gives a left-pointing chevron.
                        arrayList.add(new PathNode.MoveTo(15.41f, 7.41f));
                        arrayList.add(new PathNode.LineTo(14.0f, 6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(6.0f, 6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(new PathNode.LineTo(10.83f, 12.0f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        MaterialIconVectors.addFilledPath(imageVectorBuilder, arrayList, brush);
                        seekPage = imageVectorBuilder.build();
                        navigateBeforeIcon = seekPage;
                    } else {
                        seekPage = navigateBeforeIcon;
                    }
                    // With flag off this button shows the label that variant 1 shows with flag on,
                    // and the reverse. Setting flag therefore makes the two arrows trade labels.
                    ActionButton.show(seekPage, this.flag ? "下一本" : "上一本", PaddingModifier.padding(colorPalette, 20.0f), 0L, composer, 384, 8);
                } else {
                    // On the skip path the icon is neither built nor read. The previously emitted
                    // button stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (navigateNextIcon == null) {
                        ImageVector.Builder imageVectorBuilder2 = MaterialIconVectors.iconBuilder("AutoMirrored.Filled.NavigateNext", true);
                        int fillType2 = 0; // PathFillType.NonZero
                        Brush brush2 = MaterialIconVectors.blackFill();
                        ArrayList arrayList2 = new ArrayList(32);
                        // The mirror of the variant 0 path. It runs from (10, 6) to (8.59, 7.41),
                        // to (13.17, 12), by (-4.58, 4.59) to (8.59, 16.59), to (10, 18), by (6,
                        // -6) to (16, 12), and then closes, giving a right-pointing chevron.
                        arrayList2.add(new PathNode.MoveTo(10.0f, 6.0f));
                        arrayList2.add(new PathNode.LineTo(8.59f, 7.41f));
                        arrayList2.add(new PathNode.LineTo(13.17f, 12.0f));
                        arrayList2.add(new PathNode.RelativeLineTo(-4.58f, 4.59f));
                        arrayList2.add(new PathNode.LineTo(10.0f, 18.0f));
                        arrayList2.add(new PathNode.RelativeLineTo(6.0f, -6.0f));
                        arrayList2.add(PathNode.Close.INSTANCE);
                        MaterialIconVectors.addFilledPath(imageVectorBuilder2, arrayList2, brush2);
                        nextIcon = imageVectorBuilder2.build();
                        navigateNextIcon = nextIcon;
                    } else {
                        nextIcon = navigateNextIcon;
                    }
                    ActionButton.show(nextIcon, this.flag ? "上一本" : "下一本", PaddingModifier.padding(colorPalette, 20.0f), 0L, composer2, 384, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cut into ReaderActionContentUnbuilt.txt: nothing built creates variants 2 and 3.
            case 2:
            case 3:
                throw new IllegalStateException("ReaderActionContent variant " + i + " is not built");
            default:
                Composer composer5 = (Composer) obj;
                int flags5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    // Only the text and the 14 sp size are chosen here. The other arguments are
                    // null, zero or false, and the masks 3072, 0 and 131062 are passed as given.
                    ActionButton.Text(this.flag ? "此页当前为「单独显示」，不参与双页合并。恢复后将与相邻页重新配对。" : "将此页标记为「单独显示」？标记后该页不参与双页合并，跨页表实时重排（仅本书当前章生效）。", null, 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3072, 0, 131062);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
