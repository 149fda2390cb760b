/*
 * Applies an edge-to-edge system bar style to a window. It turns immersive mode off and makes both
 * bars transparent, then sets light or dark bar content through a controller matched to the SDK
 * level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends SystemBarStyleBase {
	@Override
	public void apply(SystemBarStyle systemBarStyle, SystemBarStyle systemBarStyle2, Window window, View view, boolean z, boolean z2) {
		systemBarStyle.getClass();
		systemBarStyle2.getClass();
		window.getClass();
		view.getClass();
		ReaderUtils.setImmersiveMode(window, false);
		window.setStatusBarColor(0);
		window.setNavigationBarColor(0);
		WindowHelper.enableEdgeToEdge(window);
		WindowHelper.setFullScreenFlags(window);
		SystemBarAppearanceController systemBarAppearanceController;
		if (Build.VERSION.SDK_INT >= 35) {
			systemBarAppearanceController = new LightStatusBarControllerApi35(window);
		} else if (Build.VERSION.SDK_INT >= 30) {
			systemBarAppearanceController = new LightStatusBarControllerApi30(window);
		} else if (Build.VERSION.SDK_INT >= 26) {
			systemBarAppearanceController = new LightStatusBarController2(window);
		} else {
			systemBarAppearanceController = new LightStatusBarController(window);
		}
		// Each bar gets light appearance only when its flag is false. For example, z = true and z2
		// = false turn light appearance off for the status bar and on for the navigation bar.
		systemBarAppearanceController.setLightStatusBar(true ^ z);
		systemBarAppearanceController.setLightNavigationBar(true ^ z2);
	}
}
