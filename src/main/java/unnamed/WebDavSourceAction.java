package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.webdav.WebDavGateway;

import java.util.List;

/**
 * Kind 0 fetches entries, kind 1 lists them, and any other kind renders the delete confirmation
 * text. Kinds 0 and 1 wait in WebDavSourceActionUnbuilt.txt (WebDavGateway has no fetchEntries or
 * listEntries); nothing makes them, and if something did, the Composer cast below would throw.
 */
public final class WebDavSourceAction implements ComposeInvoker {
   public final byte kind;
   public final WebDavSourceEntity source;

   public WebDavSourceAction(WebDavSourceEntity source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      WebDavSourceEntity source = this.source;
      switch (kind) {
      default:
         Composer scope = (Composer) first;
         int flags = (Integer) second;
         // The text is skipped only when the bits show nothing changed, that is when the flags end
         // in binary 10.
         boolean changedHint = (flags & 3) != 2;
         int changedBit = flags & 1;
         Composer comp = scope;
         if (comp.shouldExecute(changedHint, changedBit)) {
            // The warning includes the source's display name.
            ActionButton.show(StringHashLayoutHelpers.concat("将删除「", source.getDisplayName(), "」的配置、密码、目录索引、页缓存与封面缩略图，并移除其书架中的全部 WebDAV 书籍。确认删除？"), (Modifier) null, 0L, 0L, (FontWeight) null, 0L, (String) null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070);
         } else {
            comp.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
   }
}
