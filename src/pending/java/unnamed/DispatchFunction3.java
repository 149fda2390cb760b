/*
 * One UnaryFunction class that stands in for many single-argument callbacks, choosing its
 * behaviour from the opcode fixed at construction. Each opcode casts the argument to the type it
 * expects and either forwards it to a static helper, returning that helper's result, or returns a
 * fixed value. An argument of the wrong type fails with ClassCastException at the cast.
 */
package unnamed;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.DirectoryListingKt;
import com.sydedex.elroro.library.DocumentExtractCache;
import com.sydedex.elroro.library.RemoteChild;
import com.sydedex.elroro.library.document.EpubEngine;

import eu.belrabex.pagecurl.page.Edge;

import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.server.application.Application;
import io.ktor.server.engine.ApplicationEngine;
import io.ktor.server.engine.ApplicationEnvironmentBuilder;
import io.ktor.server.engine.EmbeddedServer;
import io.ktor.server.engine.EmbeddedServerKt;
import io.ktor.server.engine.EnvironmentUtilsJvmKt;
import io.ktor.server.http.content.ETagProviderKt;

import java.security.KeyStore;

public final class DispatchFunction3 implements UnaryFunction
{
	public final byte opcode;

	@Override
	public final Object invoke(final Object it) {
		final byte opcode = this.opcode;
		final UnitResult a = UnitResult.INSTANCE;
		// Opcodes 0 to 8 forward to DirectoryListingKt helpers, taking BrowseEntryRemote.Directory
		// for 0, 3, 4 and 5, String for 1 and 6, FolderGallery for 2 and RemoteChild for 7 and 8.
		switch (opcode) {
			case 0: {
				return DirectoryListingKt.directoryKey((BrowseEntryRemote.Directory) it);
			}
			
			case 1: {
				return DirectoryListingKt.pathKey((String) it);
			}
			
			case 2: {
				return DirectoryListingKt.folderGalleryKey((BrowseEntryRemote.FolderGallery) it);
			}
			
			case 3: {
				return DirectoryListingKt.directoryContentType((BrowseEntryRemote.Directory) it);
			}
			
			case 4: {
				return DirectoryListingKt.directoryTitle((BrowseEntryRemote.Directory) it);
			}
			
			case 5: {
				return DirectoryListingKt.directorySubtitle((BrowseEntryRemote.Directory) it);
			}
			
			case 6: {
				return DirectoryListingKt.pathContentType((String) it);
			}
			
			case 7: {
				return DirectoryListingKt.remoteChildKey((RemoteChild) it);
			}
			
			case 8: {
				return DirectoryListingKt.remoteChildContentType((RemoteChild) it);
			}
			
			// Opcodes 9 to 11 go to DocumentExtractCache with a CacheEntry, a String or a Byte.
			case 9: {
				return DocumentExtractCache.ofEntry((CacheEntry) it);
			}
			
			case 10: {
				return DocumentExtractCache.ofName((String) it);
			}
			
			case 11: {
				return DocumentExtractCache.ofByte((Byte) it);
			}
			
			case 12: {
				return DoubleReceivePluginKt.a((ClientPluginBuilder) it);
			}
			
			case 13: {
				return DoubleReceivePluginKt.c((ClientPluginBuilder) it);
			}
			
			case 14: {
				// Opcodes 14 and 15 only check that the argument is a PointerPosition and return
				// the shared unit result.
				final PointerPosition it2 = (PointerPosition) it;
				return a;
			}
			
			case 15: {
				final PointerPosition it3 = (PointerPosition) it;
				return a;
			}
			
			case 16: {
				// Opcode 16 checks for a DragInput and answers true, boxed as a Boolean.
				final DragInput it4 = (DragInput) it;
				return true;
			}
			
			case 17: {
				return ETagProviderKt.a((Byte) it);
			}
			
			case 18: {
				return Edge.b((Edge) it);
			}
			
			case 19: {
				return Edge.a((EdgeInput) it);
			}
			
			// Opcodes 20 to 26 pass engine configurations, environment builders or an Application
			// to EmbeddedServer and EmbeddedServerKt helpers.
			case 20: {
				return EmbeddedServer.d((ApplicationEngine.Configuration) it);
			}
			
			case 21: {
				return EmbeddedServerKt.c((ApplicationEnvironmentBuilder) it);
			}
			
			case 22: {
				return EmbeddedServerKt.l((ApplicationEngine.Configuration) it);
			}
			
			case 23: {
				return EmbeddedServerKt.a((Application) it);
			}
			
			case 24: {
				return EmbeddedServerKt.i((ApplicationEngine.Configuration) it);
			}
			
			case 25: {
				return EmbeddedServerKt.h((ApplicationEngine.Configuration) it);
			}
			
			case 26: {
				return EmbeddedServerKt.j((ApplicationEnvironmentBuilder) it);
			}
			
			case 27: {
				// Like 14 and 15, opcode 27 returns the unit result after the Canvas2 cast.
				final Canvas2 it5 = (Canvas2) it;
				return a;
			}
			
			case 28: {
				return EnvironmentUtilsJvmKt.b((KeyStore) it);
			}
			
			default: {
				// Every opcode not matched above, 29 and up or negative, builds an EpubEngine from
				// a DocumentSource.
				return EpubEngine.Companion.fromSource((DocumentSource) it);
			}
		}
	}
	
	public DispatchFunction3(final byte opcode) {
		super();
		this.opcode = opcode;
	}
}
