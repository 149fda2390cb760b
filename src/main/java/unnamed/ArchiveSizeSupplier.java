/*
 * Returns an archive's byte size as a boxed Long through Supplier.get, and picks the source type
 * by the kind byte. Kind 0 treats the source as an SMB source, and every other value treats it as
 * a WebDAV source. The scope field is stored, but get reads only kind and source.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import com.sydedex.elroro.library.ArchiveByteSource;
import com.sydedex.elroro.smb.SmbArchiveByteSource;
import com.sydedex.elroro.webdav.WebDavArchiveByteSource;

import java.util.function.Supplier;

import kotlin.Result;

public final class ArchiveSizeSupplier implements Supplier {
	public final byte kind;
	public final ArchiveByteSource source;
	public final CoroutineScope scope;

	public ArchiveSizeSupplier(CoroutineScope scope, ArchiveByteSource source, byte kind) {
		this.kind = kind;
		this.source = source;
		this.scope = scope;
	}

	// Reads the archive size; any failure yields -1.
	@Override
	public final Object get() {
		byte kind = this.kind;
		ArchiveByteSource source = this.source;
		// The cast sits outside the try. A source whose runtime type does not match kind therefore
		// fails with a ClassCastException, which is not turned into -1.
		switch (kind) {
			case 0: {
				ArchiveByteSource smbSource = (SmbArchiveByteSource) source;
				Object resultOrFailure;
				try {
					resultOrFailure = smbSource.getSize();
				} catch (Throwable th) {
					resultOrFailure = new Result.Failure(th);
				}
				Long fallback = -1L;
				return (Long) (resultOrFailure instanceof Result.Failure ? fallback : resultOrFailure);
			}
			default: {
				ArchiveByteSource webDavSource = (WebDavArchiveByteSource) source;
				Object resultOrFailure;
				try {
					resultOrFailure = webDavSource.getSize();
				} catch (Throwable th) {
					resultOrFailure = new Result.Failure(th);
				}
				Long fallback = -1L;
				return (Long) (resultOrFailure instanceof Result.Failure ? fallback : resultOrFailure);
			}
		}
	}
}
