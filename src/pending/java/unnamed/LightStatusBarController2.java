/*
 * Subclass that toggles the light system-bar look on its inherited window by adjusting window
 * flags and the decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class LightStatusBarController2 extends LightStatusBarController {
   @Override
   public final void setLightStatusBar(boolean light) {
      Window window = this.window;
      if (light) {
         // Drop translucent navigation, draw system bar backgrounds and set the light navigation bar flag
         window.clearFlags(134217728);
         // The flags are added after the translucent flag is cleared, so the bar backgrounds are
         // drawn by the window.
         window.addFlags(Integer.MIN_VALUE);
         View decorView = window.getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
      } else {
         View decorView = window.getDecorView();
         // Masking with -17 clears only bit 16 and keeps every other bit. For example, visibility
         // 18 becomes 2.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
      }
   }

   public LightStatusBarController2(Window window) {
      super(window);
   }
}
