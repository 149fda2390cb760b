package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

import java.util.ArrayList;

// Composable content for reader actions; variant picks the content, flag switches its icon or text.
public final class ReaderActionContent implements ComposeInvoker {
    public final byte variant;
    public final boolean flag;

    public ReaderActionContent(byte variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ColorPalette colorPalette = ColorPalette.DEFAULT;
        ImageVector nextIcon;
        ImageVector seekPage;
        switch (i) {
            case 0:
                final ComposerImpl composer = (ComposerImpl) obj;
                int flags = ((Number) obj2).intValue();
                // Bit 0 of the flags forces execution; low bits equal to 2 mean nothing changed,
                // so the group may be skipped.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The built vector is kept in a static field, so the path is constructed once
                    // per process and reused on later compositions.
                    if (FlowBuilders.cachedIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.NavigateBefore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = VectorKt.defaultFillType;
                        SolidColor brush = new SolidColor(ColorValues.BLACK);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new MoveToNode(15.41f, 7.41f));
                        arrayList.add(new LineToNode(14.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(-6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(6.0f, 6.0f));
                        arrayList.add(new RelativeLineToNode(1.41f, -1.41f));
                        arrayList.add(new LineToNode(10.83f, 12.0f));
                        arrayList.add(PathNodeClose.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, brush);
                        seekPage = imageVectorBuilder.build();
                        FlowBuilders.cachedIcon = seekPage;
                    } else {
                        seekPage = FlowBuilders.cachedIcon;
                    }
                    // The label follows the flag, so the left-pointing icon reads "下一本" when the
                    // flag is set and "上一本" otherwise.
                    ActionButton.render(seekPage, this.flag ? "下一本" : "上一本", Padding.around(colorPalette, 20.0f), 0L, composer, 384, 8);
                } else {
                    // When execution is not needed the composer must still skip past this group to
                    // keep its slot table aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final ComposerImpl composer2 = (ComposerImpl) obj;
                int flags2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Same one-time static caching as the previous icon, held in a separate field
                    // so the two icons never overwrite each other.
                    if (ResultKt2.cachedIcon == null) {
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("AutoMirrored.Filled.NavigateNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType2 = VectorKt.defaultFillType;
                        SolidColor brush2 = new SolidColor(ColorValues.BLACK);
                        ArrayList arrayList2 = new ArrayList(32);
                        arrayList2.add(new MoveToNode(10.0f, 6.0f));
                        arrayList2.add(new LineToNode(8.59f, 7.41f));
                        arrayList2.add(new LineToNode(13.17f, 12.0f));
                        arrayList2.add(new RelativeLineToNode(-4.58f, 4.59f));
                        arrayList2.add(new LineToNode(10.0f, 18.0f));
                        arrayList2.add(new RelativeLineToNode(6.0f, -6.0f));
                        arrayList2.add(PathNodeClose.INSTANCE);
                        ImageVectorBuilder.addPath(imageVectorBuilder2, arrayList2, 0, brush2);
                        nextIcon = imageVectorBuilder2.build();
                        ResultKt2.cachedIcon = nextIcon;
                    } else {
                        nextIcon = ResultKt2.cachedIcon;
                    }
                    // The labels are the reverse of variant 0, so flag true swaps which direction
                    // each arrow announces.
                    ActionButton.render(nextIcon, this.flag ? "上一本" : "下一本", Padding.around(colorPalette, 20.0f), 0L, composer2, 384, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ComposerImpl composer3 = (ComposerImpl) obj;
                int flags3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 3) != 2)) {
                    // Only the icon depends on the flag; the label stays "展开" in both states.
                    ActionButton.render(this.flag ? CollapseIcon.get() : DensityUtils.get(), "展开", null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ComposerImpl composer4 = (ComposerImpl) obj;
                int flags4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 3) != 2)) {
                    // The flag picks which protocol name the small badge shows.
                    String label = this.flag ? "SMB↓" : "WebDAV↓";
                    Modifier2 modifier = Defaults.symmetric(colorPalette, 5.0f, 2.0f);
                    long fontSize = TextUnits.sp(9);
                    ReaderToast.show(label, modifier, ColorValues.SECONDARY, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 3504, 0, 131056);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposerImpl composer5 = (ComposerImpl) obj;
                int flags5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 3) != 2)) {
                    // The flag picks between the message for a page already marked and the
                    // confirmation before marking it.
                    ReaderToast.show(this.flag ? "此页当前为「单独显示」，不参与双页合并。恢复后将与相邻页重新配对。" : "将此页标记为「单独显示」？标记后该页不参与双页合并，跨页表实时重排（仅本书当前章生效）。", null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 3072, 0, 131062);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
