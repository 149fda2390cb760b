/*
 * Handles a tap on one entry of a remote browse list and always returns Unit. In selection mode
 * with a non-null key, the tap adds the key to the selected set or removes it. Otherwise the
 * action depends on the entry's kind: a directory is appended to the current path, and a folder
 * gallery or an image file opens through SmbBrowseUi. An archive gallery, or a file whose
 * extension is a known archive extension, starts a remote task. The constructor only captures the
 * shared Compose states, scope, context and entry list that these calls need.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import com.sydedex.elroro.library.BrowseEntryRemote;
import com.sydedex.elroro.library.MediaTypesKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BrowseEntryAction2 implements Function0 {
	public final String key;
	public final boolean flag;
	public final BrowseEntryRemote local;
	public final MutableState selectionMode;
	public final MutableState selectedKeys;
	public final MutableState currentPath;
	public final ComposeInvoker invoker;
	public final CoroutineScope scope;
	public final MutableState busyState;
	public final MutableState galleryState;
	public final MutableState pageState;
	public final Context context;
	public final List entries;

	public BrowseEntryAction2
		(String key, boolean flag, BrowseEntryRemote local, MutableState selectionMode, MutableState selectedKeys, MutableState currentPath, ComposeInvoker invoker, CoroutineScope scope, MutableState busyState, MutableState galleryState, MutableState pageState, Context context, List entries) {
		super();
		this.key = key;
		this.flag = flag;
		this.local = local;
		this.selectionMode = selectionMode;
		this.selectedKeys = selectedKeys;
		this.currentPath = currentPath;
		this.invoker = invoker;
		this.scope = scope;
		this.busyState = busyState;
		this.galleryState = galleryState;
		this.pageState = pageState;
		this.context = context;
		this.entries = entries;
	}

	@Override
	public final Object invoke() {
		String entryKey;
		// If key is null, selection mode is ignored and the tap falls through to the kind-based
		// handling below. When flag is true the key is removed with minus, otherwise it is added
		// with plus; both build a new set, so the state receives a new value.
		if(SmbBrowseUi.getBooleanValue(selectionMode) && (entryKey = key) != null) {
			// In selection mode the entry is added to or removed from the selected keys.
			selectedKeys.setValue(flag ? SetsKt.minus((Set) selectedKeys.getValue(), entryKey) : SetsKt.plus((Set) selectedKeys.getValue(), entryKey));
		} else if(local instanceof BrowseEntryRemote.Directory) {
			BrowseEntryRemote.Directory directory = (BrowseEntryRemote.Directory) local;
			// An empty path is treated as the root, so the name is used alone; e.g. "" plus "a"
			// gives "a", while "a" plus "b" gives "a/b".
			currentPath.setValue(((String) currentPath.getValue()).length() == 0 ? directory.getRelativeName()
					: MiscHelpersKt.concatThree((String) currentPath.getValue(), "/", directory.getRelativeName()));
		} else if(local instanceof BrowseEntryRemote.FolderGallery) {
			String relativeName = ((BrowseEntryRemote.FolderGallery) local).getRelativeName();
			SmbBrowseUi.openFolderGallery(currentPath, invoker, scope, busyState, galleryState, pageState, context, relativeName);
		} else if(local instanceof BrowseEntryRemote.ArchiveGallery) {
			BrowseEntryRemote.ArchiveGallery gallery = (BrowseEntryRemote.ArchiveGallery) local;
			String path = SmbBrowseUi.childPath(currentPath, gallery.getFileName());
			String name = gallery.getName();
			// The extension is the text after the last dot, lower-cased with Locale.ROOT so the
			// match does not depend on the device locale; a file name with no dot gives an empty
			// string.
			String archiveExt = StringsKt.substringAfterLast(gallery.getFileName(), '.', "").toLowerCase(Locale.ROOT);
			SmbBrowseUi.launchRemoteTask(scope, busyState, invoker, path, name, archiveExt);
		} else {
			// For the remaining kinds the extension is taken from the entry's name, not from a
			// separate file name.
			String entryExt = StringsKt.substringAfterLast(local.getName(), '.', "").toLowerCase(Locale.ROOT);
			// Only a regular file with an image extension opens in the viewer, and the whole
			// entries list is passed along with it.
			if((local instanceof BrowseEntryRemote.RegularFile) && MediaTypesKt.getIMAGE_EXTENSIONS().contains(entryExt)) {
				SmbBrowseUi.openImageViewer(entries, currentPath, busyState, invoker, scope, galleryState, pageState, context, (BrowseEntryRemote.RegularFile) local);
			} else if(SmbScanner.INSTANCE.getArchiveExtensions().contains(entryExt)) {
				String path = SmbBrowseUi.childPath(currentPath, local.getName());
				String name = local.getName();
				SmbBrowseUi.launchRemoteTask(scope, busyState, invoker, path, name, entryExt);
			}
		}
		return Unit.INSTANCE;
	}
}
