/*
 * Emits one piece of composable UI per opcode, each through ActionButton.show, with the Composer
 * and the change mask passed in as the two arguments. Every case reads the same two low bits of
 * the mask and asks the Composer whether to run. It then either shows its icon or title, or skips
 * the group. The opcode is fixed at construction, so one instance always draws the same content,
 * and opcodes above 7 throw when invoked.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Two-argument callback that picks its behavior by opcode; cases 0 to 7 emit composable content:
 * the WebDAV page's bar icons (0 下载队列, 1 WebDAV 设置, 2 添加服务器（向导）) and the WebDAV settings
 * page's title (3), back (4) and download queue (5) icons. The rest wait in
 * DispatchingFunction2Unbuilt.txt.
 */
public final class DispatchingFunction2 implements ComposeInvoker {
   /**
    * Read once per call; a value outside 0 to 7 is only caught on invoke, not in the constructor.
    */
   public final byte opcode;

   public DispatchingFunction2(byte useComposables) {
      this.opcode = useComposables;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      byte opcode = this.opcode;
      Unit unit = Unit.INSTANCE;
      switch (opcode) {
         case 0: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // shouldRun is false only when the two low bits equal 2. A mask of 6 gives 6 & 3 = 2,
            // so shouldRun is false with force 0, while a mask of 7 gives 3, so it is true with
            // force 1.
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               // Takes the icon, then the content description, then fixed trailing arguments 48
               // and 12, which are the same in every icon case.
               ActionButton.show(ComparatorFactory.downloadIcon(), "下载队列", null, 0L, composerImpl, 48, 12);
            } else {
               // When shouldExecute declines to run the body, its content is skipped so
               // composition stays aligned.
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               ActionButton.show(SettingsKt.getSettings(Icons.Filled.INSTANCE), "WebDAV 设置", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               ActionButton.show(AddKt.getAdd(Icons.Filled.INSTANCE), "添加服务器（向导）", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               // Text-only overload: the title string comes first and the trailing 6, 0, 131070
               // are passed as they are; case 6 uses the same form for its own title.
               ActionButton.show("WebDAV 设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               // Uses the same back arrow as case 7, but with a description, where case 7 passes
               // null.
               ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               // Uses the same icon and label as case 0, so opcodes 0 and 5 draw identical
               // content.
               ActionButton.show(ComparatorFactory.downloadIcon(), "下载队列", null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               ActionButton.show("WiFi 传书", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, force)) {
               // The only icon case with a null description.
               ActionButton.show(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composerImpl, 48, 12);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         default:
            // Reached for every opcode outside 0 to 7, including negative byte values.
            throw new IllegalStateException("DispatchingFunction2 kind " + opcode + " is not built (see DispatchingFunction2Unbuilt.txt)");
      }
   }
}
