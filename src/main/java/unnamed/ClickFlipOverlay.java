/*
 * Draws a preview of the click-flip tap zones onto a Compose DrawScope. It fills the background
 * colour, then picks a layout by passing the flip type through a switch-map table. It fills the
 * centre colour and overlays regions in the edge, corner or centre colour through ReaderSettingsKt
 * helpers. Each helper takes the canvas width and height, the reverse flag and fractional bounds.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.dorvatix.data.ReaderConfig;

public final class ClickFlipOverlay implements Function1 {

	public final long background;
	public final ReaderConfig.ClickFlipType clickFlipType;
	public final long center;
	public final long corner;
	public final long edge;
	/**
	 * Passed unchanged to every region helper and read nowhere else.
	 */
	public final boolean reverse;

	/**
	 * Edge comes fourth and corner fifth, the reverse of the field order, so swapping those
	 * arguments swaps the two colours in every layout.
	 */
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
		// Throws NullPointerException on a null receiver before anything is drawn.
		drawScope.getClass();
		ClickFlipCanvas.fill(drawScope, this.background);
		float width = ClickFlipCanvas.width(drawScope);
		float height = ClickFlipCanvas.height(drawScope);
		// The case number comes from the switch-map table, not the raw ordinal. An ordinal with no
		// entry reads 0 and reaches the innermost default, the three-band layout.
		int flipMode = ClickFlipSwitchMap.$SwitchMap$unnamed$ClickFlipType[this.clickFlipType.ordinal()];
		long centerColor = this.center;
		switch (flipMode) {
			case 1:
				ClickFlipCanvas.fill(drawScope, centerColor);
				break;
			default:
				long edgeColor = this.edge;
				long cornerColor = this.corner;
				boolean reversed = this.reverse;
				switch (flipMode) {
					case 2:
						ClickFlipCanvas.fill(drawScope, centerColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.0f, 1.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.33f, 0.33f, 0.67f, edgeColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.67f, 0.33f, 1.0f, 0.67f, cornerColor);
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.0f, 0.67f, 1.0f, 1.0f, cornerColor);
						// The centre region is drawn last, so where it overlaps the edge and
						// corner regions drawn before it, the centre colour shows on top.
						ReaderSettingsKt.drawPageCurlTop(drawScope, width, height, reversed, 0.33f, 0.33f, 0.67f, 0.67f, centerColor);
						break;
					case 3:
						ClickFlipCanvas.fill(drawScope, centerColor);
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.0f, 0.0f, 0.33f, cornerColor);
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.67f, 0.0f, 1.0f, cornerColor);
						// This is the only bottom region in the edge colour, and its second
						// fraction is 0.66 where the other two use 0.0.
						ReaderSettingsKt.drawPageCurlBottom(drawScope, width, height, reversed, 0.33f, 0.66f, 0.67f, edgeColor);
						break;
					case 4:
						ClickFlipCanvas.fill(drawScope, centerColor);
						ReaderSettingsKt.drawCurlLeftSide(drawScope, width, height, reversed, 0.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawCurlLeftSide(drawScope, width, height, reversed, 0.33f, 1.0f, cornerColor);
						break;
					default:
						ClickFlipCanvas.fill(drawScope, centerColor);
						// Three bands split at 0.33 and 0.67, drawn in edge, centre, then corner
						// colour.
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.0f, 0.33f, edgeColor);
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.33f, 0.67f, centerColor);
						ReaderSettingsKt.drawCurlFullEdge(drawScope, width, height, reversed, 0.67f, 1.0f, cornerColor);
						break;
				}
		}
		return Unit.INSTANCE;
	}
}
