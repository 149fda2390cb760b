/*
 * Implements a Kotlin one-argument function whose body is chosen by the byte kind given at
 * construction. Kind 10 maps a DownloadTask to a copy with status Downloading, kind 11 maps a task
 * to its id, and any other kind fails when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.elroro.core.database.dao.SmbSourceDao_Impl;
import com.elroro.core.database.model.SmbSourceEntity;
import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.SolidExtractCache;
import com.sydedex.elroro.smb.MsSrvsShareEnum;
import com.sydedex.elroro.smb.SmbCache;
import com.sydedex.elroro.smb.SmbGateway;
import com.dorvatix.sr.SrBatchRunner;

import io.ktor.server.http.content.SPAConfig;
import io.ktor.server.http.content.SinglePageApplicationKt;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public final class DispatchLambda3 implements Function1 {
    public final byte classId;

    public DispatchLambda3(byte b) {
        classId = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.classId;
        String str = "";
        switch (b) {
            case 10:
                return DownloadTask.copy((DownloadTask) obj, 0L, null, DownloadStatus2.Downloading, 0.0f, null, 1887);
            case 11:
                DownloadTask task = (DownloadTask) obj;
                // getClass() throws NullPointerException for a null task before its id is read.
                task.getClass();
                return task.id;
            default:
                // The constructor accepts any byte, so an unsupported kind only fails on the first
                // invoke.
                throw new IllegalStateException("DispatchLambda3 kind " + b + " has no block");
        }
    }
}
