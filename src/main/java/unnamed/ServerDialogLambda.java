/*
 * Supplies text for a server dialog in Compose. Mode 0 gives a title whose wording depends on
 * whether server is null. Any other mode gives a confirmation message that names the server. Both
 * branches follow the composer's changed-flags check and skip when the call is skippable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ServerDialogLambda implements ComposeInvoker {
   public final byte mode;
   public final KomgaConnection server;

   public ServerDialogLambda(KomgaConnection server, byte mode) {
      this.mode = mode;
      this.server = server;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      KomgaConnection server = this.server;
      // Mode 0 accepts a null server; every other mode reads server.name and so needs a non-null
      // server.
      switch (mode) {
         case 0: {
            int changedFlags = (Integer) o1;
            boolean notSkipped = (changedFlags & 3) != 2;
            Composer composer = (Composer) o;
            if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
               ActionButton.Text(
                  server != null ? "编辑服务器" : "添加服务器",
                  null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                  composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
         default: {
            int changedFlags = (Integer) o1;
            boolean notSkipped = (changedFlags & 3) != 2;
            Composer composer = (Composer) o;
            if (composer.shouldExecute(notSkipped, changedFlags & 1)) {
               // An empty name falls back to baseUrl, so a server whose name is "" is shown by its
               // base URL.
               String name = server.name;
               ActionButton.Text(
                  "删除 " + (name.length() == 0 ? server.baseUrl : name) + "？将同时清除其缓存数据与书架中的 Komga 书",
                  null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                  composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         }
      }
      return unit;
   }
}
