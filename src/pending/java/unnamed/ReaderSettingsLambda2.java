/*
 * Composable content lambda with two bodies, selected by kind, which is 0 or 1 depending on the
 * constructor used. Kind 0 uses the first call argument as a Col scope and emits an AppHolder
 * whose content is an AppModuleInitializer built from preferences, context, flows and flags. Kind
 * 1 makes a series of ObjectsUtil.m calls, each given an action and a ChannelFactory content, for
 * a reader session. Both bodies let the composer skip work through T and W. They keep objects
 * across passes by storing them with m0 and reading them back with Q.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class ReaderSettingsLambda2 implements fq1 {

    public final Context context;
    /**
     * Holds the SharedPreferences for kind 0 and the readingMode callback for kind 1; invoke casts
     * it according to kind.
     */
    public final Object prefsSource;
    /**
     * The four Source fields hold four pe3 flags for kind 0. For kind 1 they hold, in order, the
     * page path Set, onBack, the ReaderSession and the offline download callback.
     */
    public final Object primarySource;
    public final Object secondarySource;
    public final Object tertiarySource;
    public final Object quaternarySource;
    public final CoroutineContextOwner scope;
    public final pe3 settingsFlow;
    public final pe3 themeFlow;
    public final pe3 pageFlow;
    public final pe3 stateFlow;
    public final pe3 lastValue;
    /**
     * A pe3 for kind 0 but an ActionCallback2 for kind 1, where it is cast before use.
     */
    public final pe3 titleState;
    public final pe3 bottomStateFlow;
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any non-zero value as
     * the kind 1 body.
     */
    public final byte kind;

    public ReaderSettingsLambda2(
            final SharedPreferences prefs,
            final Context context,
            final pe3 settingsFlow,
            final pe3 themeFlow,
            final pe3 pageFlow,
            final CoroutineContextOwner scope,
            final pe3 stateFlow,
            final pe3 lastValue,
            final pe3 bottomStateFlow,
            final pe3 flag1,
            final pe3 flag2,
            final pe3 flag3,
            final pe3 flag4,
            final pe3 nullableTitle) {
        this.kind = 0;
        this.prefsSource = prefs;
        this.context = context;
        this.settingsFlow = settingsFlow;
        this.themeFlow = themeFlow;
        this.pageFlow = pageFlow;
        this.scope = scope;
        this.stateFlow = stateFlow;
        this.lastValue = lastValue;
        this.bottomStateFlow = bottomStateFlow;
        this.primarySource = flag1;
        this.secondarySource = flag2;
        this.tertiarySource = flag3;
        this.quaternarySource = flag4;
        this.titleState = nullableTitle;
    }

    public ReaderSettingsLambda2(
            final ActionCallback readingMode,
            final Set localPagePaths,
            final ComposeInvoker onBack,
            final CoroutineContextOwner scope,
            final ReaderSession session,
            final Context context,
            final ActionCallback downloadOfflineAction,
            final pe3 settingsFlow,
            final pe3 themeFlow,
            final pe3 pageFlow,
            final pe3 stateFlow,
            final pe3 lastValue,
            final ActionCallback2 titleState,
            final pe3 bottomStateFlow) {
        this.kind = 1;
        this.prefsSource = readingMode;
        this.primarySource = localPagePaths;
        this.secondarySource = onBack;
        this.scope = scope;
        this.tertiarySource = session;
        this.context = context;
        this.quaternarySource = downloadOfflineAction;
        this.settingsFlow = settingsFlow;
        this.themeFlow = themeFlow;
        this.pageFlow = pageFlow;
        this.stateFlow = stateFlow;
        this.lastValue = lastValue;
        this.titleState = titleState;
        this.bottomStateFlow = bottomStateFlow;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e96 unit = e96.a;
        WebDavTransfer empty = ComposerSentinels.EMPTY;
        switch (this.kind) {
            case 0:
                {
                    SharedPreferences prefs = (SharedPreferences) this.prefsSource;
                    pe3 flag1 = (pe3) this.primarySource;
                    pe3 flag2 = (pe3) this.secondarySource;
                    pe3 flag3 = (pe3) this.tertiarySource;
                    pe3 flag4 = (pe3) this.quaternarySource;
                    Col column = (Col) scopeArg;
                    ComposerScope composerScope = (ComposerScope) composerArg;
                    int changed = (Integer) changedArg;
                    // When neither bit of mask 6 is set, records whether the column changed: 4 if
                    // composer.f reports a change, 2 if not.
                    if ((changed & 6) == 0) {
                        changed |= !((df0) composerScope).f(column) ? 2 : 4;
                    }
                    // Mask 19 keeps the values 1, 2 and 16. For example, an unchanged column plus
                    // 16 gives 18, so shouldCompose is false. A changed column plus 16 gives 20 &
                    // 19 = 16, so it is true.
                    boolean shouldCompose = (changed & 19) != 18;
                    df0 composer = (df0) composerScope;
                    // T receives bit 1 and that flag. When T returns false, W is called instead
                    // and nothing below runs.
                    if (composer.T(changed & 1, shouldCompose)) {
                        Object rememberedFlag = composer.Q();
                        // The flag is created once from Boolean.FALSE and stored with m0. Later
                        // passes read the same object back through Q instead of resetting it.
                        if (rememberedFlag == empty) {
                            rememberedFlag = StateWriter.F(Boolean.FALSE);
                            composer.m0(rememberedFlag);
                        }
                        pe3 localFlag = (pe3) rememberedFlag;
                        Modifier2 modifier = IconBuilder.K(
                                PaddingModifier.q(
                                        PaddingModifier.t(IconBuilder.J(ModifierCompanion.b, column).e(PaddingModifier.c), 2),
                                        640.0F),
                                16.0F);
                        // Only prefs, context, settingsFlow, themeFlow, pageFlow and scope feed
                        // the rebuild check. A new value for any other constructor argument alone
                        // keeps the previously stored AppModuleInitializer.
                        boolean invalid = composer.h(prefs);
                        Context context = this.context;
                        invalid |= composer.h(context);
                        pe3 settingsFlow = this.settingsFlow;
                        invalid |= composer.f(settingsFlow);
                        pe3 themeFlow = this.themeFlow;
                        invalid |= composer.f(themeFlow);
                        pe3 pageFlow = this.pageFlow;
                        invalid |= composer.f(pageFlow);
                        CoroutineContextOwner scope = this.scope;
                        invalid |= composer.h(scope);
                        Object content = composer.Q();
                        if (invalid || content == empty) {
                            // Receives the remembered local flag, so a rebuild keeps the same flag
                            // object and its current value.
                            AppModuleInitializer created = new AppModuleInitializer(
                                    this.stateFlow, this.lastValue, prefs, context, this.bottomStateFlow, settingsFlow,
                                    flag1, flag2, themeFlow, pageFlow, flag3, flag4, this.titleState, localFlag, scope);
                            composer.m0(created);
                            content = created;
                        }
                        AppHolder.a(modifier, null, null, null, null, null, false, null, (bq1) content, composer, 0, 510);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    ActionCallback readingMode = (ActionCallback) this.prefsSource;
                    Set localPagePaths = (Set) this.primarySource;
                    ComposeInvoker onBack = (ComposeInvoker) this.secondarySource;
                    ReaderSession session = (ReaderSession) this.tertiarySource;
                    ActionCallback downloadOfflineAction = (ActionCallback) this.quaternarySource;
                    ActionCallback2 title = (ActionCallback2) this.titleState;
                    ComposerScope composerScope = (ComposerScope) composerArg;
                    int changed = (Integer) changedArg;
                    // Kind 1 masks with 17, keeping the values 1 and 16. For example, 16 gives
                    // false, while 0 or 17 gives true.
                    boolean shouldCompose = (changed & 17) != 16;
                    df0 composer = (df0) composerScope;
                    if (composer.T(changed & 1, shouldCompose)) {
                        Object settingsAction = composer.Q();
                        // The three StateAction objects, kinds 4, 5 and 6, are created only when
                        // their slot is empty and are never rebuilt. Each therefore keeps the flow
                        // it captured on the first pass.
                        if (settingsAction == empty) {
                            settingsAction = new StateAction(this.settingsFlow, (byte) 4);
                            composer.m0(settingsAction);
                        }
                        ObjectsUtil.m((ActionCallback) settingsAction, null, false, null, ChannelFactory.b0, composer, 196614, 30);
                        Object themeAction = composer.Q();
                        if (themeAction == empty) {
                            themeAction = new StateAction(this.themeFlow, (byte) 5);
                            composer.m0(themeAction);
                        }
                        ObjectsUtil.m((ActionCallback) themeAction, null, false, null, ChannelFactory.c0, composer, 196614, 30);
                        Object pageAction = composer.Q();
                        pe3 pageFlow = this.pageFlow;
                        if (pageAction == empty) {
                            pageAction = new StateAction(pageFlow, (byte) 6);
                            composer.m0(pageAction);
                        }
                        // The page action's content wraps a ContentLambda4 over pageFlow through
                        // ObjectsUtil.N. The other calls use fixed ChannelFactory contents.
                        ObjectsUtil.m((ActionCallback) pageAction, null, false, null,
                                ObjectsUtil.N(1165527256, new ContentLambda4(pageFlow, (byte) 20), composer), composer, 196614,
                                30);
                        // readingMode and, further down, downloadOfflineAction are passed as
                        // given, without being stored in a slot.
                        ObjectsUtil.m(readingMode, null, false, null, ChannelFactory.d0, composer, 196608, 30);
                        // localPagePaths, onBack, scope, session and context decide whether
                        // ReaderSessionHub is rebuilt. stateFlow, lastValue, title and
                        // bottomStateFlow are captured but not checked.
                        boolean invalid = composer.h(localPagePaths) | composer.f(onBack);
                        CoroutineContextOwner scope = this.scope;
                        invalid = invalid | composer.h(scope) | composer.h(session);
                        Context context = this.context;
                        invalid |= composer.h(context);
                        Object sessionAction = composer.Q();
                        pe3 stateFlow = this.stateFlow;
                        if (invalid || sessionAction == empty) {
                            sessionAction = new ReaderSessionHub(localPagePaths, scope, stateFlow, this.lastValue, onBack, title,
                                    this.bottomStateFlow, context, session);
                            composer.m0(sessionAction);
                        }
                        ActionCallback sessionCallback = (ActionCallback) sessionAction;
                        // Reads stateFlow's current value as a List on every pass. A null or empty
                        // list gives false, while a list of three pages gives true.
                        Collection pages = (List) stateFlow.getValue();
                        boolean hasPages = !(pages == null || pages.isEmpty());
                        // The only call here whose third argument varies, tied to hasPages; its
                        // last argument is 26 where the other calls pass 30.
                        ObjectsUtil.m(sessionCallback, null, hasPages, null, ChannelFactory.e0, composer, 196608, 26);
                        ObjectsUtil.m(downloadOfflineAction, null, false, null, ChannelFactory.f0, composer, 196608, 30);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
