/*
 * Builds an archive byte source inside a one-argument Kotlin suspend lambda, picking SMB when
 * $mode is 0 and WebDAV for any other value. invoke first calls create, which copies the captured
 * entity, path and sub-path into a fresh instance bound to the given continuation. It then runs
 * invokeSuspend on that copy with Unit. invokeSuspend rethrows a failed resume result and
 * otherwise returns the new source at once, with no suspension point.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.smb.SmbArchiveByteSource;
import com.sydedex.elroro.webdav.WebDavArchiveByteSource;

public final class ArchiveSourceCreator extends SuspendLambda implements Function1<Object, Object> {
    /**
     * 0 selects the SMB branch; create rewrites every other value to 1, so copies only ever carry
     * 0 or 1.
     */
    public final byte $mode;
    // SmbSourceEntity (mode 0) or WebDavSourceEntity (otherwise)
    public final Object $this_downloadAndCreateSource;
    public final String $path;
    public final String $subPath;

    /**
     * The arity 1 passed to super matches Function1, and the trailing byte lets one class serve
     * both protocols.
     */
    public ArchiveSourceCreator(Object sourceEntity, String str, String str2, Continuation uVar, byte i) {
        super(1, uVar);
        this.$mode = i;
        this.$this_downloadAndCreateSource = sourceEntity;
        this.$path = str;
        this.$subPath = str2;
    }

    @Override
    public final Continuation create(Continuation uVar) {
        switch (this.$mode) {
            case 0:
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) this.$this_downloadAndCreateSource;
                String str = this.$subPath;
                return new ArchiveSourceCreator(smbSourceEntity, this.$path, str, uVar, (byte) 0);
            default:
                WebDavSourceEntity webDavSourceEntity = (WebDavSourceEntity) this.$this_downloadAndCreateSource;
                String str2 = this.$subPath;
                return new ArchiveSourceCreator(webDavSourceEntity, this.$path, str2, uVar, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$mode) {
            case 0:
                // Both branches are identical because the protocol split happens inside create and
                // invokeSuspend.
                return ((ArchiveSourceCreator) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ArchiveSourceCreator) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Both branches open the archive with a 2097152-byte (2 MiB) value; the other arguments
        // spell out the constructors' defaults (default masks 6080 and 448).
        switch (this.$mode) {
            case 0:
                // If obj is a Result failure, this throws its exception before any source is
                // built.
                ResultKt.throwOnFailure(obj);
                SmbSourceEntity smbSourceEntity = (SmbSourceEntity) this.$this_downloadAndCreateSource;
                return new SmbArchiveByteSource(smbSourceEntity, this.$path, this.$subPath, true, false, 2097152, false, false, true, -1L, false, true, true);
            default:
                ResultKt.throwOnFailure(obj);
                return new WebDavArchiveByteSource((WebDavSourceEntity) this.$this_downloadAndCreateSource, this.$path, this.$subPath, true, false, 2097152, false, -1L, true);
        }
    }
}
