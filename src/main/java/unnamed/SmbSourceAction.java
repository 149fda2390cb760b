/*
 * Composable callback that, for kinds other than 0 and 1, emits the confirmation text shown before
 * an SMB source is deleted; kinds 0 and 1 throw IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.smb.SmbGateway;

import java.util.List;
import kotlin.Unit;

public final class SmbSourceAction implements ComposeInvoker {
    public final byte kind;
    public final SmbSourceEntity source;

    public SmbSourceAction(SmbSourceEntity smbSourceEntity, byte b) {
        this.kind = b;
        this.source = smbSourceEntity;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
            case 1:
                throw new IllegalStateException("SmbSourceAction kind " + kind + " is not built (see SmbSourceActionUnbuilt.txt)");
            default:
                Composer ve = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // z is true unless the low two bits of the int flags equal 2; shouldExecute
                // decides from z and bit 0 whether to emit the text or skip the group.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer df = ve;
                if (df.shouldExecute(z, i)) {
                    // The message warns that the source's settings, password, directory index,
                    // page cache and cover thumbnails are deleted and all its SMB books leave the
                    // shelf.
                    ActionButton.Text(StringHashLayoutHelpers.concat("将删除「", source.getDisplayName(), "」的配置、密码、目录索引、页缓存与封面缩略图，并移除其书架中的全部 SMB 书籍。确认删除？"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, df, 0, 0, 131070);
                } else {
                    df.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
