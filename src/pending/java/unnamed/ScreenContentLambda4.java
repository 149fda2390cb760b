package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvatix.data.MangaDatabase;

import java.util.List;

/**
 * Composable content with four layouts, chosen by the constructor used. Kind 0 lists Komga
 * servers, kinds 1 and 2 show lazy lists, and kind 3 builds menu items. The fields are shared
 * slots, and each constructor fills them differently, so go by the assignments, not the field
 * names.
 */
public final class ScreenContentLambda4 implements fq1 {
    public final byte kind;
    public final MutableState primaryState;
    public final Object first;
    public final MutableState secondaryState;
    public final Object second;
    public final Object context;
    public final MutableState tertiaryState;
    public final Object preferences;
    public final Object database;

    /**
     * Kind 0 stores scope in first and the Context parameter named preferences in context. The MutableState
     * parameters named sourceToDelete and context go into preferences and database.
     */
    public ScreenContentLambda4(vm0 savedSourceToDelete, KomgaConnectionStore scope, MutableState deletingSourceIds, MutableState tabs, MutableState currentTabIndex, MutableState sourceToDelete, MutableState context, Context preferences) {
        this.kind = 0;
        this.first = scope;
        this.second = savedSourceToDelete;
        this.context = preferences;
        this.primaryState = deletingSourceIds;
        this.secondaryState = tabs;
        this.tertiaryState = currentTabIndex;
        this.preferences = sourceToDelete;
        this.database = context;
    }

    public ScreenContentLambda4(Function0 uninstallText, Function0 action, Function0 horizontalSpacing, MutableState confirmText, MutableState onDismiss, MutableState verticalSpacing, Context isInstallable, SharedPreferences downloadText) {
        this.kind = 1;
        this.first = uninstallText;
        this.second = action;
        this.context = isInstallable;
        this.preferences = downloadText;
        this.database = horizontalSpacing;
        this.primaryState = confirmText;
        this.secondaryState = onDismiss;
        this.tertiaryState = verticalSpacing;
    }

    public ScreenContentLambda4(vm0 localSourceId, ReaderConfigHolder authState, MutableState title, MutableState errorMessage, MutableState searchQuery, MutableState suggestedQueriesText, Context recentSearches, MangaDatabase showFavoritesOnly) {
        this.kind = 2;
        this.first = authState;
        this.second = localSourceId;
        this.context = recentSearches;
        this.database = showFavoritesOnly;
        this.primaryState = title;
        this.secondaryState = errorMessage;
        this.tertiaryState = searchQuery;
        this.preferences = suggestedQueriesText;
    }

    /**
     * Kind 3 puts the SharedPreferences in first. Its last five states go into preferences,
     * database, second and context, in an order unrelated to those names.
     */
    public ScreenContentLambda4(SharedPreferences first, MutableState entries, MutableState namedFieldIads, MutableState selectedIndex, MutableState deleteBitmap, MutableState moveBitmap, MutableState archiveContent, MutableState iconSizes) {
        this.kind = 3;
        this.first = first;
        this.primaryState = entries;
        this.secondaryState = namedFieldIads;
        this.tertiaryState = selectedIndex;
        this.preferences = deleteBitmap;
        this.database = moveBitmap;
        this.second = archiveContent;
        this.context = iconSizes;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        byte kind = this.kind;
        // defaultFlag is read only in kind 2.
        int defaultFlag = 2;
        Object result = Unit.INSTANCE;
        // A remembered slot holding te0.a is empty and gets a newly built value.
        Object sentinel = te0.a;
        Object context = this.context;
        Object second = this.second;
        Object database = this.database;
        Object preferences = this.preferences;
        Object scope = this.first;

        switch (kind) {
            case 0: {
                KomgaConnectionStore scopeVal = (KomgaConnectionStore) scope;
                vm0 owner = (vm0) second;
                Context ctx = (Context) context;
                MutableState pState = (MutableState) preferences;
                MutableState dbState = (MutableState) database;
                at3 modifier = (at3) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;

                modifier.getClass();
                // When bits 1 and 2 of changed are clear, the modifier's state is unknown, so it
                // is checked: 4 means it differs, 2 means it is the same.
                if ((changed & 6) == 0) {
                    changed |= ((df0) composer).f(modifier) ? 4 : 2;
                }

                // Only a masked value of 18 allows skipping. For example, changed 18 gives 18 and
                // may skip, while 20 gives 16 and always runs. An odd changed (the force bit)
                // never masks to 18.
                boolean stable = (changed & 19) != 18;
                int flag = changed & 1;
                df0 impl = (df0) composer;

                // When T returns false, nothing is emitted and W is called instead.
                if (impl.T(flag, stable)) {
                    MutableState primaryState = this.primaryState;
                    // An empty server list shows a centered hint instead of the list.
                    if (((List) primaryState.getValue()).isEmpty()) {
                        impl.c0(1156804890);
                        jb3 fillModifier = ef2.J(d95.c, modifier);
                        s73 centerAlignment = qw.c(z2.q, false);
                        int hash = Long.hashCode(impl.T);
                        zz3 pendingScope = impl.l();
                        jb3 backgroundModifier = fu0.y(impl, fillModifier);
                        qe0.b.getClass();
                        vf0 setter = pe0.b;
                        impl.g0();
                        // When S is true, the node is created through setter. Otherwise p0 is
                        // called for the existing node.
                        if (impl.S) {
                            impl.k(setter);
                        } else {
                            impl.p0();
                        }
                        n42.N(impl, pe0.f, centerAlignment);
                        n42.N(impl, pe0.e, pendingScope);
                        bf materializer = pe0.g;
                        // The hash is written again only while S is set or when the stored value
                        // differs from it.
                        if (impl.S || !k52.s(impl.Q(), hash)) {
                            aa0.u(hash, impl, hash, materializer);
                        }
                        n42.N(impl, pe0.d, backgroundModifier);
                        c06.b("还没有 Komga 服务器，点击右上角 + 添加", null, ((z90) impl.j(ba0.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 131066);
                        // p(true) pairs with g0 and p(false) pairs with c0. The other branch opens
                        // only c0 and closes only with p(false).
                        impl.p(true);
                        impl.p(false);
                    } else {
                        impl.c0(1157202651);
                        jb3 centerModifier = ef2.J(d95.q(d95.t(d95.c, 2), 640.0f), modifier);
                        // The list lambda is rebuilt only when scope, owner or ctx changes, or
                        // when nothing is cached. The MutableState states are held by reference and are not
                        // compared.
                        boolean needsUpdate = impl.h(scopeVal) | impl.h(owner) | impl.h(ctx);
                        Object action = impl.Q();
                        if (needsUpdate || action == sentinel) {
                            action = new LazyListContentLambda(owner, scopeVal, this.primaryState, this.secondaryState, this.tertiaryState, pState, dbState, ctx);
                            impl.m0(action);
                        }
                        e62.a(centerModifier, null, null, null, null, null, false, null, (Function1) action, impl, 0, 510);
                        impl.p(false);
                    }
                } else {
                    impl.W();
                }
                return result;
            }
            case 1: {
                Function0 uninstallVal = (Function0) scope;
                Function0 actionVal = (Function0) second;
                Context contextVal = (Context) context;
                SharedPreferences prefsVal = (SharedPreferences) preferences;
                Function0 horzVal = (Function0) database;
                at3 modifier = (at3) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;

                modifier.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((df0) composer).f(modifier) ? 4 : 2;
                }
                boolean stable = (changed & 19) != 18;
                int flag = changed & 1;
                df0 impl = (df0) composer;

                if (impl.T(flag, stable)) {
                    MutableState currentValidate = this.primaryState;
                    MutableState confirmVal = this.secondaryState;
                    MutableState cancelVal = this.tertiaryState;

                    jb3 fillModifier = ef2.J(gb3.b, modifier);
                    jb3 paddedModifier = fillModifier.e(d95.c);
                    jb3 sizedModifier = d95.q(d95.t(paddedModifier, 2), 640.0f);
                    jb3 insetModifier = ef2.K(sizedModifier, 16.0f);

                    // A change to any of the five captured non-state values rebuilds the lambda.
                    // The three MutableState states are not checked.
                    boolean needsUpdate = impl.f(uninstallVal) | impl.f(actionVal) | impl.h(contextVal) | impl.h(prefsVal) | impl.f(horzVal);
                    Object popstateUpdate = impl.Q();
                    if (needsUpdate || popstateUpdate == sentinel) {
                        popstateUpdate = new LazyListContentLambda(uninstallVal, actionVal, horzVal, currentValidate, confirmVal, cancelVal, contextVal, prefsVal);
                        impl.m0(popstateUpdate);
                    }

                    e62.a(insetModifier, null, null, null, null, null, false, null, (Function1) popstateUpdate, impl, 0, 510);
                } else {
                    impl.W();
                }
                return result;
            }
            case 2: {
                ReaderConfigHolder configHolder = (ReaderConfigHolder) scope;
                Context contextVal = (Context) context;
                vm0 serverIdVal = (vm0) second;
                MangaDatabase dbVal = (MangaDatabase) database;
                MutableState connectionTestState = (MutableState) preferences;
                at3 modifier = (at3) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;

                modifier.getClass();
                if ((changed & 6) == 0) {
                    changed |= ((df0) composer).f(modifier) ? 4 : defaultFlag;
                }

                boolean stable = (changed & 19) != 18;
                int flag = changed & 1;
                df0 impl = (df0) composer;

                if (impl.T(flag, stable)) {
                    jb3 fillModifier = ef2.J(d95.c, modifier);
                    jb3 insetModifier = ef2.K(fillModifier, 16.0f);


                    // The shape is built anew on every pass and is not remembered.
                    Object shape = new qm(12.0f, true, new nl((byte) 6));

                    boolean needsUpdate = impl.h(configHolder) | impl.h(contextVal) | impl.h(serverIdVal) | impl.h(dbVal);
                    Object action = impl.Q();

                    if (needsUpdate || action == sentinel) {
                        action = new LazyListContentLambda(serverIdVal, configHolder, this.primaryState, this.secondaryState, this.tertiaryState, connectionTestState, contextVal, dbVal);
                        impl.m0(action);
                    }

                    // Unlike kinds 0 and 1, the shape is passed here, with flags 24576 and 494
                    // instead of 0 and 510.
                    e62.a(insetModifier, null, null, (qm) shape, null, null, false, null, (Function1) action, impl, 24576, 494);
                } else {
                    impl.W();
                }
                return result;
            }
            default: {
                SharedPreferences pData = (SharedPreferences) scope;
                MutableState currentSettingNa = (MutableState) preferences;
                MutableState confirmationVal = (MutableState) database;
                MutableState currentCategory = (MutableState) second;
                MutableState verticalSpacing = (MutableState) context;
                bv4 scope2 = (bv4) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;

                scope2.getClass();
                // The scope itself is never compared, so only the force bit and bit 4 decide, with
                // mask 17 against 16.
                if (!((df0) composer).T(changed & 1, (changed & 17) != 16)) {
                    ((df0) composer).W();
                } else {
                    df0 impl = (df0) composer;
                    // Only the first action depends on pData and can be rebuilt. Every later
                    // action is built once, while its slot is still empty.
                    boolean needsUpdate = impl.h(pData);
                    Object pulledAction = impl.Q();

                    if (needsUpdate || pulledAction == sentinel) {
                        pulledAction = new PreferenceUpdateAction(pData, this.primaryState, (byte) 10);
                        impl.m0(pulledAction);
                    }

                    k52.m((Function0) pulledAction, null, false, null, k52.N(-757998228, new ScreenContentLambda(this.primaryState, (byte) 28), impl), impl, 196608, 30);

                    Object interactionAction = impl.Q();
                    if (interactionAction == sentinel) {
                        interactionAction = new StateUpdateLambda(this.secondaryState, (byte) 26);
                        impl.m0(interactionAction);
                    }
                    k52.m((Function0) interactionAction, null, false, null, ComposableContents.r, impl, 196614, 30);

                    // A tertiary value of 0 shows the two items built from preferences and
                    // database. Any other value shows the two built from second and context.
                    if (((Number) this.tertiaryState.getValue()).intValue() == 0) {
                        impl.c0(1648247749);
                        Object checkpointAction = impl.Q();
                        if (checkpointAction == sentinel) {
                            checkpointAction = new StateUpdateLambda(currentSettingNa, (byte) 27);
                            impl.m0(checkpointAction);
                        }
                        k52.m((Function0) checkpointAction, null, false, null, ComposableContents.s, impl, 196614, 30);

                        Object skipAction = impl.Q();
                        if (skipAction == sentinel) {
                            skipAction = new StateUpdateLambda(confirmationVal, (byte) 28);
                            impl.m0(skipAction);
                        }
                        k52.m((Function0) skipAction, null, false, null, ComposableContents.t, impl, 196614, 30);

                        impl.p(false);
                    } else {
                        impl.c0(1648489766);
                        Object skipAction = impl.Q();
                        if (skipAction == sentinel) {
                            skipAction = new StateUpdateLambda(currentCategory, (byte) 29);
                            impl.m0(skipAction);
                        }
                        k52.m((Function0) skipAction, null, false, null, ComposableContents.u, impl, 196614, 30);

                        Object resetAction = impl.Q();
                        if (resetAction == sentinel) {
                            resetAction = new StateActionLambda(verticalSpacing, (byte) 0);
                            impl.m0(resetAction);
                        }
                        k52.m((Function0) resetAction, null, false, null, ComposableContents.v, impl, 196614, 30);

                        impl.p(false);
                    }
                }
                return result;
            }
        }
    }
}
