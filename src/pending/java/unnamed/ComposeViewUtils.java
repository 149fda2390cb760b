/*
 * Helpers for Compose views. One gives a cached, per-Context state that follows the system
 * animator duration scale; the other reads the composition context stored as a view tag.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.dorvatix.R;

import java.util.LinkedHashMap;

public abstract class ComposeViewUtils {
   /**
    * Maps each Context to its scale state. The map is only used while locked on itself.
    */
   public static final LinkedHashMap cacheByContext = new LinkedHashMap();

   public static final StateHolder2 animationScaleFor(Context context) {
      LinkedHashMap cache = ComposeViewUtils.cacheByContext;
      StateHolder2 scaleState;
      // Holding the lock across the lookup and the insert means two threads can never build two
      // states for the same Context.
      synchronized (cache) {
         Object state = cache.get(context);
         if (state == null) {
            // Watches the global animator duration scale and shares it as state on the main thread
            ContentResolver contentResolver = context.getContentResolver();
            Uri uriFor = Settings.Global.getUriFor("animator_duration_scale");
            // Setting changes arrive through the observer on a main-looper handler and are sent
            // into this channel. The producer turns them into flow values.
            SignalChannel channel = ChannelFactory.create(-1, 6, null);
            Handler handler = HandlerUtils.createAsync(Looper.getMainLooper());
            AnimationScaleObserver observer = new AnimationScaleObserver(channel, handler);
            AnimationScaleProducer producer = new AnimationScaleProducer(contentResolver, uriFor, observer, channel, context, null);
            LambdaFlow flow = new LambdaFlow((byte) 5, producer);
            // A supervisor job on the main dispatcher keeps the flow's scope running when a child
            // fails.
            ParentJob job = JobFactory.supervisorJob();
            DispatcherHolder dispatchers = DispatcherHolder.INSTANCE;
            ScopeContext scopeContext = ContextUtils.plus(job, MainDispatcher.INSTANCE);
            state = FlowOps.toStateFlow(flow, new SimpleScope(scopeContext), new SubscribedSharing(),
                  Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
            cache.put(context, state);
         }
         scaleState = (StateHolder2) state;
      }
      return scaleState;
   }

   /**
    * Returns null if the tag is missing or is not a BaseTracer.
    */
   public static final BaseTracer getCompositionContext(View view) {
      Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
      if (tag instanceof BaseTracer) {
         return (BaseTracer)tag;
      } else {
         return null;
      }
   }
}
