/*
 * Maps a transition between two exit states to a paging source taken from the host: entering
 * (PreEnter to Visible) uses the enter data, exiting (Visible to PostExit) uses the exit data, and
 * any other pair uses a shared default. Variant 0 reads sourceInfo and falls back to
 * defaultInfoSource; other variants read sourceState and fall back to defaultStateSource.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionColorLambda extends ArityLambda implements Function1 {
   public final byte variant;
   public final TransitionHost host;

   public TransitionColorLambda(TransitionHost host, byte variant) {
      super(1);
      this.variant = variant;
      this.host = host;
   }

   @Override
   public final Object invoke(Object o) {
      ExitState postExit = ExitState.PostExit;
      ExitState visible = ExitState.Visible;
      ExitState preEnter = ExitState.PreEnter;
      TransitionHost host = this.host;
      switch (this.variant) {
         case 0: {
            PairMatcher matcher = (PairMatcher)o;
            boolean entering = matcher.matches(preEnter, visible);
            PagingSource2 source = null;
            if (entering) {
               PageSourceInfo info = host.enter.data.sourceInfo;
               if (info != null) {
                  source = info.source;
               }
            } else if (matcher.matches(visible, postExit)) {
               PageSourceInfo info = host.exit.data.sourceInfo;
               if (info != null) {
                  source = info.source;
               }
            } else {
               source = PagingDefaults.defaultInfoSource;
            }

            // Also falls back when info is present but its source is null.
            return source == null ? PagingDefaults.defaultInfoSource : source;
         }
         default: {
            PairMatcher matcher = (PairMatcher)o;
            PagingSource2 source;
            if (matcher.matches(preEnter, visible)) {
               PageSourceState state = host.enter.data.sourceState;
               // Only a missing state falls back to the default; a state whose source is null
               // yields null.
               source = state != null ? state.source : PagingDefaults.defaultStateSource;
            } else if (matcher.matches(visible, postExit)) {
               PageSourceState state = host.exit.data.sourceState;
               source = state != null ? state.source : PagingDefaults.defaultStateSource;
            } else {
               source = PagingDefaults.defaultStateSource;
            }

            return source;
         }
      }
   }
}
