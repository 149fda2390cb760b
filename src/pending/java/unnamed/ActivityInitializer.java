/*
 * Zero-argument factory whose tag picks what it builds for a HostActivity. Tag 0 builds a
 * ViewModelStateFactory from the application, the activity and its intent extras. Tag 1 reports
 * the activity fully drawn. Tag 2 builds a DrawReporter on the activity executor that runs a tag 1
 * instance. Any other tag builds a BackDispatcher. Tag 2 relies on tag 1 keeping its number.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityInitializer extends ArityLambda implements Function0 {
  public final byte tag;
  public final HostActivity activity;

  public ActivityInitializer(HostActivity activity, byte tag) {
    super(0);
    this.tag = tag;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (tag) {
      case 0: {
        Application application = activity.getApplication();
        HostActivity host = activity;
        Intent intent = host.getIntent();
        // A missing intent yields null default arguments rather than an exception.
        Bundle defaultArg = intent != null ? intent.getExtras() : null;
        return new ViewModelStateFactory(application, host, defaultArg);
      }
      case 1: {
        activity.reportFullyDrawn();
        return Unit.INSTANCE;
      }
      case 2: {
        return new DrawReporter(activity.executor, new ActivityInitializer(activity, (byte) 1));
      }
      default: {
        HostActivity host = activity;
        BackDispatcher dispatcher = new BackDispatcher(new TaggedRunnable((byte) 6, host));
        // Below API level 33 the dispatcher is returned without any lifecycle registration.
        if (Build.VERSION.SDK_INT >= 33) {
          Looper myLooper = Looper.myLooper();
          // Off the main thread, hand the registration over to the main looper
          if (!Intrinsics.areEqual(myLooper, Looper.getMainLooper())) {
            Handler handler = new Handler(Looper.getMainLooper());
            DelayCallback delay = new DelayCallback(host, dispatcher, (byte) 1);
            handler.post(delay);
          } else {
            NativeGestureConfig nativeGestureConfig = new NativeGestureConfig(dispatcher, host);
            // On the main thread the observer is attached directly, so registration is done before
            // the dispatcher is returned.
            host.lifecycleRegistry.addObserver(nativeGestureConfig);
          }
        }
        return dispatcher;
      }
    }
  }
}
