/*
 * Builder callback that adds one item to a ChapterLoader scope. invoke wraps the captured cache,
 * content, enabled flag, click handler, action, state, flags and key set into an ItemContent. It
 * turns that into a composable lambda instance and registers it under tag through
 * ChapterLoader.addItem.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.util.LruCache;

import java.util.Set;

public final class ContentLambda5 implements Function1 {
  public final int tag;
  public final LruCache cache;
  public final ComposeInvoker content;
  public final boolean enabled;
  public final Function1 onClick;
  public final ActionCallback modifier;
  public final ContentState state;
  public final int flags;
  public final Set keys;

  public ContentLambda5(int tag, LruCache cache, ComposeInvoker content, boolean enabled, Function1 onClick, ActionCallback modifier, ContentState state, int flags, Set keys) {
    this.tag = tag;
    this.cache = cache;
    this.content = content;
    this.enabled = enabled;
    this.onClick = onClick;
    this.modifier = modifier;
    this.state = state;
    this.flags = flags;
    this.keys = keys;
  }

  @Override
  public final Object invoke(Object p1) {
    ChapterLoader scope = (ChapterLoader) p1;
    // Throws NullPointerException if the scope is null.
    scope.getClass();
    ItemContent itemContent = new ItemContent(cache, content, enabled, onClick, modifier, state, flags, keys);
    // composableLambdaInstance needs no Composer, which invoke does not have; every item built
    // here shares the same fixed key.
    ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(2053624630, true, itemContent);
    ChapterLoader.addItem(scope, tag, composable);
    return Unit.INSTANCE;
  }

}
