/*
 * Callback that publishes a picked remote video file into three Compose states: the file's name,
 * the path supplied at construction, and a ready flag set to true. Each call writes the same
 * values again, and readyState is set only after name and path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import com.sydedex.elroro.library.BrowseEntryRemote;

public final class VideoFileInfoTask implements Function0 {
   public final BrowseEntryRemote.VideoFile $file;
   public final String $path;
   public final MutableState $nameState;
   public final MutableState $pathState;
   public final MutableState $readyState;

   public VideoFileInfoTask(BrowseEntryRemote.VideoFile file, String path, MutableState nameState, MutableState pathState, MutableState readyState) {
      this.$file = file;
      this.$path = path;
      this.$nameState = nameState;
      this.$pathState = pathState;
      this.$readyState = readyState;
   }

   @Override
   public Object invoke() {
      String name = this.$file.getName();
      this.$nameState.setValue(name);
      this.$pathState.setValue(this.$path);
      this.$readyState.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
