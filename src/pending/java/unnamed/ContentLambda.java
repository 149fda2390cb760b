/*
 * Composable content lambda that renders one of two screens, chosen by the kind byte that each
 * constructor fixes. invoke receives a Composer and an Integer of change flags. Kind 0 builds a
 * ReaderActionsRunner only when its inputs report a change or the composer returns the EMPTY
 * sentinel, then passes it to ChannelFactory.ActionHost. Any other kind lays out composable pieces
 * chosen by whether screenState is on. Fields typed Object are cast back in invoke to the type
 * that kind's constructor stored, so each field may only be read under its own kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;

public final class ContentLambda implements ComposeInvoker {

    public final MutableState screenState;
    public final MutableState onAction;
    public final MutableState onBack;
    public final Object book;
    public final Object context;
    public final MutableState settingsState;
    public final MutableState themeState;
    public final Object dao;
    public final MutableState scope;
    public final MutableState navigator;
    public final Object prefsHolder;

    /**
     * Builds the kind 1 variant; invoke's default branch casts book to ActionCallback and context
     * to SharedPreferences, matching what is stored here.
     */
    public ContentLambda(MutableState screenState, MutableState onAction, MutableState onBack, ActionCallback book, SharedPreferences context, MutableState settingsState, MutableState themeState, MutableState dao, MutableState scope, MutableState navigator, MutableState prefsHolder) {
        // Here book, context, dao and prefsHolder hold a callback, preferences and MutableState states
        // rather than the types their names suggest.
        this.kind = 1;
        this.screenState = screenState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.book = book;
        this.context = context;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.dao = dao;
        this.scope = scope;
        this.navigator = navigator;
        this.prefsHolder = prefsHolder;
    }

    /**
     * Set to 0 by the Book/MangaDao constructor and to 1 by the other one; invoke's default branch
     * handles 1.
     */
    public final byte kind;

    /**
     * Builds the kind 0 variant, whose invoke branch casts context, scope, navigator, prefsHolder,
     * book and dao back to these parameter types.
     */
    public ContentLambda(CoroutineContextOwner context, IntProperty scope, IntProperty navigator, MutableState screenState, MutableState onAction, MutableState onBack, MutableState settingsState, MutableState themeState, Context prefsHolder, Book book, MangaDao dao) {
        this.kind = 0;
        this.book = book;
        this.context = context;
        this.dao = dao;
        this.scope = scope;
        this.prefsHolder = prefsHolder;
        this.screenState = screenState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.settingsState = settingsState;
        this.themeState = themeState;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // Only the low two bits matter: a value of 2 makes paramsChanged false. For
                // example, changed 6 (binary 110) gives false, while 7 gives 3 and true; the body
                // runs only when impl.T returns true.
                boolean paramsChanged = (changed & 3) != 2;
                df0 impl = (df0) composer;
                if (impl.T(changed & 1, paramsChanged)) {
                    // The non-short-circuit | makes every call run even after one returns true;
                    // navigator and the MutableState fields are not part of this check, so a
                    // change in them alone does not rebuild the runner.
                    boolean isDirty = impl.f((Book) this.book) | impl.h((CoroutineContextOwner) this.context) | impl.h((MangaDao) this.dao) | impl.f((IntProperty) this.scope) | impl.h((Context) this.prefsHolder);
                    Object nextSlot = impl.Q();
                    // A new runner is built when any input reported a change or impl.Q returned
                    // ComposerSentinels.EMPTY, and it is then passed to impl.m0; otherwise the
                    // value from impl.Q is reused as is.
                    if (isDirty || nextSlot == ComposerSentinels.EMPTY) {
                        nextSlot = new ReaderActionsRunner((CoroutineContextOwner) this.context, (IntProperty) this.scope, (IntProperty) this.navigator, this.screenState, this.onAction, this.onBack, this.settingsState, this.themeState, (Context) this.prefsHolder, (Book) this.book, (MangaDao) this.dao);
                        impl.m0(nextSlot);
                    }
                    // nextSlot must be an ActionCallback here: either the runner built above or
                    // whatever impl.Q returned.
                    ChannelFactory.ActionHost((ActionCallback) nextSlot, null, false, null, null, null, CollectionUtils.DEFAULT_LAYOUT, impl, 805306368, 510);
                } else {
                    // Reached when impl.T returns false; no runner is built or passed on.
                    impl.W();
                }
                return e96.a;
            default:
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                // Same flag test as kind 0; the rest of this branch runs only when impl2.T returns
                // true.
                boolean changed3 = (changed2 & 3) != 2;
                df0 impl2 = (df0) composer2;
                if (impl2.T(1 & changed2, changed3)) {
                    // Each branch passes its own integer key to impl2.c0 and ends with
                    // impl2.p(false), so the two calls stay paired on both paths.
                    if (StateChecks.isOn(this.screenState)) {
                        impl2.c0(-1955582907);
                        // All three composables share onAction; screenState reaches only the
                        // second one and onBack only the third.
                        nj.d(ObjectsUtil.composable(-1708702895, new ScreenContentLambda(this.onAction, (byte) 27), impl2), null,
                                ObjectsUtil.composable(1974995343, new ActionsLambda(this.screenState, this.onAction, (byte) 11), impl2),
                                ObjectsUtil.composable(-172384762, new ContentLambda2(this.onAction, this.onBack, (byte) 8), impl2), 0.0f, null,
                                ColorDefaults.resolve(((z90) impl2.j(LocalTextSize.LOCAL)).c, impl2), impl2, 3462, 178);
                        impl2.p(false);
                    } else {
                        impl2.c0(-1955560355);
                        // Other layout: a fixed headline, a lambda around the book callback, and a
                        // PreferencesLambda that receives the preferences and seven MutableState
                        // fields.
                        nj.d(DefaultContents.headline, null,
                                ObjectsUtil.composable(-1491743464, new ComposeLambda((ActionCallback) this.book, (byte) 5), impl2),
                                ObjectsUtil.composable(-1668279473, new PreferencesLambda((SharedPreferences) this.context, this.settingsState, this.themeState, (MutableState) this.dao, this.screenState, this.scope, this.navigator, (MutableState) this.prefsHolder), impl2),
                                0.0f, null, null, impl2, 3462, 242);
                        impl2.p(false);
                    }
                } else {
                    impl2.W();
                }
                return e96.a;
        }
    }
}
