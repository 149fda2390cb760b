package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.dorvatix.data.ReaderConfig;

/**
 * Draws the tap-zone preview for a click-flip mode: a background fill, then zone colors for
 * center, edge and corner areas.
 */
public final class ClickFlipOverlay implements Function1 {

	public final long background;
	public final ReaderConfig.ClickFlipType clickFlipType;
	public final long center;
	public final long corner;
	public final long edge;
	public final boolean reverse;

	public ClickFlipOverlay(long background, ReaderConfig.ClickFlipType clickFlipType, long center, long edge, long corner, boolean reverse) {
		this.background = background;
		this.clickFlipType = clickFlipType;
		this.center = center;
		this.edge = edge;
		this.corner = corner;
		this.reverse = reverse;
	}

	@Override
	public final Object invoke(Object obj) {
		DrawScope drawScope = (DrawScope) obj;
		drawScope.getClass();
		// The background covers the whole canvas first, so every later rectangle paints over it.
		DrawScope.drawRectDefault(drawScope, this.background, 0L, 0L, 0.0f, null, 126);
		// Size packs width in the high 32 bits and height in the low 32 bits as float bits; e.g.
		// 0x43C80000_44480000 gives width 400.0 and height 800.0.
		float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
		float height = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
		// Maps the enum ordinal through the switch table, so cases 1 to 4 follow the table values,
		// not the raw ordinals.
		int flipMode = ClickFlipSwitchMap.$SwitchMap$unnamed$ClickFlipType[this.clickFlipType.ordinal()];
		long centerColor = this.center;
		switch (flipMode) {
			case 1:
				// Mode 1 is one center-colored zone over the whole canvas.
				DrawScope.drawRectDefault(drawScope, centerColor, 0L, 0L, 0.0f, null, 126);
				break;
			default:
				long edgeColor = this.edge;
				long cornerColor = this.corner;
				boolean reversed = this.reverse;
				switch (flipMode) {
					case 2:
						// Each mode first fills with the center color, then paints edge and corner
						// zones over it; the later zones win where they overlap.
						DrawScope.drawRectDefault(drawScope, centerColor, 0L, 0L, 0.0f, null, 126);
						// Fractions look like zone bounds in thirds of the canvas; 0.33 of a
						// 900-pixel width is about 297 pixels.
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.0f, 1.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.33f, 0.33f, 0.67f, edgeColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.67f, 0.33f, 1.0f, 0.67f, cornerColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.67f, 1.0f, 1.0f, cornerColor);
						// The middle cell is painted last so it stays center-colored on top of the
						// edge and corner bands.
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.33f, 0.33f, 0.67f, 0.67f, centerColor);
						break;
					case 3:
						DrawScope.drawRectDefault(drawScope, centerColor, 0L, 0L, 0.0f, null, 126);
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.0f, 0.0f, 0.33f, cornerColor);
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.67f, 0.0f, 1.0f, cornerColor);
						// This band starts at 0.66 instead of 0.67 on its second axis.
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.33f, 0.66f, 0.67f, edgeColor);
						break;
					case 4:
						DrawScope.drawRectDefault(drawScope, centerColor, 0L, 0L, 0.0f, null, 126);
						ReaderSettingsKt.drawCurlLeftSide(drawScope, width, height, reversed, 0.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawCurlLeftSide(drawScope, width, height, reversed, 0.33f, 1.0f, cornerColor);
						break;
					// Any mode not listed above falls back to three bands in edge, center and
					// corner colors.
					default:
						DrawScope.drawRectDefault(drawScope, centerColor, 0L, 0L, 0.0f, null, 126);
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.33f, 0.67f, centerColor);
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.67f, 1.0f, cornerColor);
						break;
				}
		}
		return Unit.INSTANCE;
	}
}
