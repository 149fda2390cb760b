/*
 * Renders one of three texts for an OPDS server dialog, chosen by a byte variant. Each branch
 * reads Compose's changed bits to decide whether to redraw or skip to the end of its group.
 * Variant 0 shows an edit or add title depending on whether a connection exists. Variant 1 shows
 * the connection's name as a title. Every other variant shows a delete confirmation naming the
 * server and warning that its cached data and shelf books are cleared too.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class OpdsServerDialogContent implements ComposeInvoker<Object, Object, Object> {
   /**
    * Picks the text branch: 0, 1 or any other value.
    */
   public final byte variant;
   /**
    * May be null only for variant 0; the other branches read connection.name directly and throw
    * NullPointerException when it is null.
    */
   public final OpdsConnection connection;

   public OpdsServerDialogContent(OpdsConnection connection, byte variant) {
      this.variant = variant;
      this.connection = connection;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      OpdsConnection connection = this.connection;
      boolean mayRecompose;
      switch (variant) {
         case 0: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // When the low two bits are exactly 2 the composer may skip this call, so changed=2
            // gives mayRecompose false while changed=0 or 3 gives true.
            if ((changed & 3) != 2) {
               mayRecompose = true;
            } else {
               mayRecompose = false;
            }

            int forceFlag = changed & 1;
            Composer composer = scope;
            // When the composer declines, skipToGroupEnd keeps the slot table aligned instead of
            // emitting nothing.
            if (composer.shouldExecute(mayRecompose, forceFlag)) {
               String title;
               // A null connection means a new server, giving the add title; an existing
               // connection gives the edit title.
               if (connection != null) {
                  title = "编辑服务器";
               } else {
                  title = "添加 OPDS 服务器";
               }

               ActionButton.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 3) != 2) {
               mayRecompose = true;
            } else {
               mayRecompose = false;
            }

            int forceFlag = changed & 1;
            Composer composer = scope;
            if (!composer.shouldExecute(mayRecompose, forceFlag)) {
               composer.skipToGroupEnd();
            } else {
               String name = connection.name;
               String title = name;
               // An empty name falls back to the literal "OPDS", so the title is never blank.
               if (name.length() == 0) {
                  title = "OPDS";
               }

               ActionButton.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            return unit;
         }
         default: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if ((changed & 3) != 2) {
               mayRecompose = true;
            } else {
               mayRecompose = false;
            }

            int forceFlag = changed & 1;
            Composer composer = scope;
            if (!composer.shouldExecute(mayRecompose, forceFlag)) {
               composer.skipToGroupEnd();
            } else {
               String name = connection.name;
               String shownName = name;
               // An unnamed server is identified by its baseUrl in the confirmation instead.
               if (name.length() == 0) {
                  shownName = connection.baseUrl;
               }

               ActionButton.Text("删除 " + shownName + "？将同时清除其缓存数据与书架中的 OPDS 书", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            return unit;
         }
      }
   }
}
