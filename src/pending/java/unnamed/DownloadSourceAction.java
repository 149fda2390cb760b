/*
 * Click action over shared Compose state, with three modes. Types 0 and 2 clear the loading flag
 * and need a non-null path and a non-empty download tree URI setting. They then launch a
 * MangaImportCoroutine on the IO dispatcher, passing an SMB entity (variant 5) or a WebDAV entity
 * (variant 8). Type 1 launches a ModelInstallTask in the scope and hands it every state holder.
 * Each launch is fire-and-forget: invoke returns Unit at once.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import com.elroro.core.database.model.SmbSourceEntity;
import com.elroro.core.database.model.WebDavSourceEntity;
import com.sydedex.elroro.Settings;

public final class DownloadSourceAction implements Function0 {
   public final CoroutineScope scope;
   public final Context context;
   public final MutableState loading;
   public final MutableState path;
   public final MutableState error;
   public final MutableState sourceEntity;
   public final MutableState selectedSource;

   /**
    * Builds type 0 or 2, depending on the leading byte.
    */
   public DownloadSourceAction(byte b, CoroutineScope scope, MutableState loading, MutableState path, MutableState error, MutableState sourceEntity, MutableState selectedSource, Context context) {
      this.type = b;
      this.scope = scope;
      this.loading = loading;
      this.path = path;
      this.error = error;
      this.sourceEntity = sourceEntity;
      this.selectedSource = selectedSource;
      this.context = context;
   }

	/**
	 * Builds type 1.
	 */
	public DownloadSourceAction(CoroutineScope scope, MutableState loading, MutableState path, MutableState error, MutableState sourceEntity, MutableState selectedSource, Context context) {
		this.type = 1;
		this.scope = scope;
		this.context = context;
		this.loading = loading;
		this.path = path;
		this.error = error;
		this.sourceEntity = sourceEntity;
		this.selectedSource = selectedSource;
	}


	public final byte type;

	@Override
	public final Object invoke() {
		switch(this.type) {
		case 0: {
			// loading is cleared before any check, so it resets even when nothing is launched.
			this.loading.setValue(Boolean.FALSE);
			String dirPath = (String)this.path.getValue();
			// A null path ends the action quietly, with no error flag and no launch.
			if (dirPath != null) {
				String treeUri = (String)Settings.INSTANCE.getSmbDownloadDirTreeUri().getValue();
				// Only a null or empty tree URI sets the error flag. A null source entity with a
				// valid URI does nothing.
				if (treeUri != null && treeUri.length() != 0) {
					// For type 0, sourceEntity must hold an SmbSourceEntity or this cast throws.
					SmbSourceEntity source = (SmbSourceEntity)this.sourceEntity.getValue();
					if (source != null) {
						Dispatchers dispatchers = Dispatchers.INSTANCE;
						// The import runs on the IO dispatcher and inherits the scope's job.
						BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MangaImportCoroutine(source, dirPath, this.selectedSource, this.context, null, (byte)5));
					}
				} else {
					this.error.setValue(Boolean.TRUE);
				}
			}

			return Unit.INSTANCE;
		}
		case 1:
			Unit unit = Unit.INSTANCE;
			// EmptyCoroutineContext adds nothing, so the task runs on the scope's own context, and
			// it receives the same state holders this action was built with.
			BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelInstallTask(this.context, this.loading, this.path, this.error, this.sourceEntity, this.selectedSource, null));
			return unit;
		default: {
			this.loading.setValue(Boolean.FALSE);
			String dirPath = (String)this.path.getValue();
			if (dirPath != null) {
				String treeUri = (String)Settings.INSTANCE.getSmbDownloadDirTreeUri().getValue();
				if (treeUri != null && treeUri.length() != 0) {
					// For this type, sourceEntity must hold a WebDavSourceEntity. The setting
					// checked is still getSmbDownloadDirTreeUri.
					WebDavSourceEntity source = (WebDavSourceEntity)this.sourceEntity.getValue();
					if (source != null) {
						Dispatchers dispatchers = Dispatchers.INSTANCE;
						BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new MangaImportCoroutine(source, dirPath, this.selectedSource, this.context, null, (byte)8));
					}
				} else {
					this.error.setValue(Boolean.TRUE);
				}
			}

			return Unit.INSTANCE;
		}
		}
	}
}
