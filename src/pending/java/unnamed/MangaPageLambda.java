/*
 * Composable content lambda with two variants chosen by resumeLabel. On each pass it reads the
 * change flags and, when composerImpl.T allows, remembers a MangaPageAction built from the scope,
 * DAO, context and three states. The action is rebuilt only when the scope, DAO or context changed
 * or nothing is stored yet, then passed to ChannelFactory.l; otherwise composerImpl.W is called.
 * The variants differ only in the MangaPageAction constructor and the value passed before
 * composerImpl.
 */
package unnamed;


import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.dorvatix.data.MangaDao;

public final class MangaPageLambda implements ComposeInvoker {
    /**
     * Only 0 selects the second branch; every other value takes the first.
     */
    public final byte resumeLabel;
    public final CoroutineContextOwner scope;
    public final MangaDao dao;
    public final Context context;
    public final MutableState sourceState;
    public final MutableState configState;
    public final MutableState progressState;

    public MangaPageLambda(final byte resumeLabel, final CoroutineContextOwner scope, final MutableState sourceState, final MutableState configState, final MutableState progressState, final Context context, final MangaDao dao) {

        this.resumeLabel = resumeLabel;
        this.scope = scope;
        this.dao = dao;
        this.context = context;
        this.sourceState = sourceState;
        this.configState = configState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.resumeLabel) {

            default: {
                final ComposerScope composerScope = (ComposerScope) o;
                final int changedFlags = (int) o2;
                // Example: flags 2 give (2 & 3) == 2, so notSkipping is false; flags 1 or 3 make
                // it true. changedBit keeps only bit 0.
                final boolean notSkipping = (changedFlags & 0x3) != 0x2;
                final int changedBit = changedFlags & 0x1;
                final ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(changedBit, notSkipping)) {
                    final CoroutineContextOwner coroutineContextOwner = this.scope;
                    final boolean scopeChanged = composerImpl.h(coroutineContextOwner);
                    final MangaDao mangaDao = this.dao;
                    // The non-short-circuit | means h is called on the scope, the DAO and the
                    // context on every pass, whatever the earlier calls returned.
                    final boolean depsChanged = scopeChanged | composerImpl.h(mangaDao);
                    final Context context = this.context;
                    final boolean contextChanged = composerImpl.h(context);
                    Object action = composerImpl.Q();
                    final MutableState sourceState = this.sourceState;
                    final MutableState configState = this.configState;
                    // The three states are captured into the action but never passed to h, so a
                    // new state object alone does not rebuild the remembered action.
                    final MutableState progressState = this.progressState;
                    // Rebuild the remembered action when an input changed or nothing is remembered yet
                    if (depsChanged | contextChanged || action == ComposerSentinels.EMPTY) {
                        action = new MangaPageAction((byte) 2, coroutineContextOwner, sourceState, configState, progressState, context, mangaDao);
                        composerImpl.m0(action);
                    }
                    // sr6.W here and ChannelFactory.H in the label-0 branch are the only
                    // difference between the two calls.
                    ChannelFactory.l((ActionCallback) action, null, false, null, null, null, sr6.W, composerImpl, 805306368, 510);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final ComposerScope composerScope = (ComposerScope) o;
                final int changedFlags = (int) o2;
                final boolean notSkipping = (changedFlags & 0x3) != 0x2;
                final int changedBit = changedFlags & 0x1;
                final ComposerImpl composerImpl = (ComposerImpl) composerScope;
                if (composerImpl.T(changedBit, notSkipping)) {
                    final CoroutineContextOwner coroutineContextOwner = this.scope;
                    final boolean scopeChanged = composerImpl.h(coroutineContextOwner);
                    final MangaDao mangaDao = this.dao;
                    final boolean depsChanged = scopeChanged | composerImpl.h(mangaDao);
                    final Context context = this.context;
                    final boolean contextChanged = composerImpl.h(context);
                    Object action = composerImpl.Q();
                    final MutableState sourceState = this.sourceState;
                    final MutableState configState = this.configState;
                    final MutableState progressState = this.progressState;
                    if (depsChanged | contextChanged || action == ComposerSentinels.EMPTY) {
                        // Label 0 uses the six-argument constructor; the other branch passes an
                        // extra byte 2 first.
                        action = new MangaPageAction(coroutineContextOwner, sourceState, configState, progressState, context, mangaDao);
                        composerImpl.m0(action);
                    }
                    ChannelFactory.l((ActionCallback) action, null, false, null, null, null, ChannelFactory.H, composerImpl, 805306368, 510);
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
