package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydedex.elroro.gallery.KeyedJobRegistry;
import com.dorvatix.MainActivity;
import com.dorvatix.data.Folder;
import com.dorvatix.native_.NativeReaderScreenKt;
import com.dorvatix.native_.curl.CurlDoublePageView;
import com.dorvatix.native_.curl.CurlReaderView;
import com.dorvatix.sr.DenoiseLevel;
import com.dorvatix.sr.SRModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several unrelated two-argument callbacks, chosen by opcode, against a single
 * captured target. Each case casts target, first and second to the types that opcode expects, so a
 * mismatched pairing fails with ClassCastException.
 */
public final class PageCallback implements ComposeInvoker {
   public final byte opcode;
   public final Object target;

   /**
    * The opcode must match the target's type. Only opcode 20 (a Payload) has a case; the others
    * were cut with nothing creating them (PageCallbackUncreatedKinds.txt).
    */
   public PageCallback(byte opcode, Object target) {
      this.opcode = opcode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte opcode = this.opcode;
      Object result = null;
      switch(opcode) {
         case 20: {
            Payload payload = (Payload)this.target;
            Composer scope = (Composer)first;
            int flags = (Integer)second;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               ApkFiles.ConfirmDialog(MiscHelpersKt.concatThree("清除「", payload.title, "」的单独设置"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
      // Other opcodes are not created by anything (see PageCallbackUncreatedKinds.txt).
      throw new IllegalArgumentException("PageCallback opcode " + opcode);
   }
}
