/*
 * Single-argument function in which the byte variant chooses one of three actions on a stored
 * target and long value. The actions are drawing a rectangle for an overlay, moving a view-model
 * host by an offset, and loading a video frame. The target's expected type depends on the variant
 * and is cast inside invoke.
 */
package unnamed;

import kotlin.Unit;

import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.sydedex.elroro.library.VideoThumbnail;

public final class ThumbnailDispatcher implements UnaryFunction
{
   public final byte variant;
   public final Object target;
   public final long value;
   
   public ThumbnailDispatcher(Object target, long value, byte variant) {
      this.variant = variant;
      this.target = target;
      this.value = value;
   }
   
   @Override
   public final Object invoke(Object argument) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      long value = this.value;
      Object target = this.target;
      switch(variant) {
      case 0: {
         OverlayState state = (OverlayState)target;
         DrawingScope scope = (DrawingScope)argument;
         // The rectangle is drawn with the stored value only while the effect or justCenter flag
         // is true.
         if ((Boolean)state.effect.getValue() || (Boolean)state.justCenter.getValue()) {
            DrawingScope.drawRectWithDefaults(scope, this.value, 0L, 0L, 0.0F, null, 126);
         }

         return unit;
      }
      case 1: {
         ViewModelHost host = (ViewModelHost)target;
         // Adds the stored value to the animation's current packed value, moves the host there,
         // then runs its onMoved callback.
         host.moveTo(LongBox.add(((LongBox)((AnimationHandle)argument).currentValue()).packed, value));
         host.onMoved.invoke();
         return unit;
      }
      default:
         // Passes the stored value, the file descriptor and the retriever to
         // VideoThumbnail.loadFrame and returns its result.
         return VideoThumbnail.loadFrame((ParcelFileDescriptor)target, value, (MediaMetadataRetriever)argument);
      }
   }
}
