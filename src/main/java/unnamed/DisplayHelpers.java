package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DisplayHelpers
{
	// 1 is the software allocator
	public static void useSoftwareAllocator(final ImageDecoder imageDecoder) {
		// Forces the decoded bitmap into ordinary memory rather than hardware memory.
		imageDecoder.setAllocator(1);
	}
	
	// 3 always lays the window out into the display cutout
	public static void setCutoutModeAlways(final WindowManager.LayoutParams layoutParams) {
		layoutParams.layoutInDisplayCutoutMode = 3;
	}
	
	public static void clearPostProcessor(final ImageDecoder imageDecoder) {
		imageDecoder.setPostProcessor(null);
	}
	
	// 1 lays the window out into the cutout on the short edges
	public static void setCutoutModeShortEdges(final WindowManager.LayoutParams layoutParams) {
		layoutParams.layoutInDisplayCutoutMode = 1;
	}
}
