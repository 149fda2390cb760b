package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.SettingsKt;

/**
 * One class backs four composable bodies; classId picks which, and cases 0 and 2 build the sheets
 * whose content is classId 1 and 3.
 */
public final class DownloadDirSheetLambda implements fq1 {
    public final byte classId;
    public final Context context;

    public DownloadDirSheetLambda(Context context, byte classId) {
        this.classId = classId;
        this.context = context;
    }

    // classId selects which composable body this instance renders
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Captured once so the nested lambdas and the result callback all see the same context.
        Context context = this.context;
        switch (this.classId) {
            case 0: {
                iq2 scope = (iq2) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = true;
                // Bit 0 set with bit 4 clear means nothing this body reads has changed, so it may
                // skip.
                if ((changed & 17) == 16) {
                    shouldCompose = false;
                }
                Composer composerImpl = (Composer) composer2;
                // When T reports no recompose is needed, W skips the group and keeps the previous
                // output.
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    // The key passed to N must stay fixed, or the cached content group is thrown
                    // away on every recomposition.
                    mi5.c("下载目录", k52.N(1808315776, new DownloadDirSheetLambda(context, (byte) 1), composerImpl), composerImpl, 54);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            }
            case 1: {
                la0 columnScope = (la0) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // When bits 1-2 are unset the caller did not tell if columnScope changed, so f
                // compares it and sets 4 (changed) or 2 (same).
                if ((changed & 6) == 0) {
                    if (((Composer) composer2).f(columnScope)) {
                        changed |= 4;
                    } else {
                        changed |= 2;
                    }
                }
                boolean shouldCompose = true;
                // Same skip rule as the sheet body, widened to the two scope bits.
                if ((changed & 19) == 18) {
                    shouldCompose = false;
                }
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    // Subscribing here recomposes this body whenever the stored path setting
                    // changes.
                    do5 dirPath = SettingsKt.collectAsState(Settings.INSTANCE.getSmbDownloadDirPath(), composerImpl, PrefDelegate.$stable);
                    d5 contract = new d5((byte) 1);
                    // The result callback is rebuilt only when columnScope or context changed;
                    // otherwise the remembered one from Q is reused.
                    boolean resultChanged = ((changed & 14) == 4) | composerImpl.h(context);
                    Object onResult = composerImpl.Q();
                    // te0.a marks an empty remembered slot, so the first composition always
                    // creates and stores the callback.
                    if (resultChanged || onResult == te0.a) {
                        onResult = new ClickHandlerLambda(columnScope, context, (byte) 5);
                        composerImpl.m0(onResult);
                    }
                    g53 launcher = on.t0(contract, (Function1) onResult, composerImpl, 0);
                    jb3 fullWidth = d95.d(gb3.b, 1.0f);
                    boolean launcherChanged = composerImpl.h(launcher);
                    Object onClick = composerImpl.Q();
                    // The click handler holds the launcher, so a new launcher must replace the
                    // remembered handler.
                    if (launcherChanged || onClick == te0.a) {
                        onClick = new ClipCallback(launcher, (byte) 5);
                        composerImpl.m0(onClick);
                    }
                    // Clicking anywhere on the full-width row opens the picker; 10 is the vertical
                    // padding.
                    jb3 rowModifier = ef2.M(fu0.h(fullWidth, false, null, (Function0) onClick, 15), 0.0f, 10.0f, 1);
                    av4 rowPolicy = zu4.a(sm.a, z2.w, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    zz3 rowLocals = composerImpl.l();
                    jb3 materializedRow = fu0.y(composerImpl, rowModifier);
                    qe0.b.getClass();
                    // g0 starts the row node; S true means first insertion, so the node is
                    // created, else the existing one is reused.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(pe0.b);
                    } else {
                        composerImpl.p0();
                    }
                    // The layout policy, locals and modifier are written into the node in this
                    // order before its children run.
                    n42.N(composerImpl, pe0.f, rowPolicy);
                    n42.N(composerImpl, pe0.e, rowLocals);
                    // The key hash is stored only on insert or when it differs from the stored
                    // one, to avoid redundant writes.
                    if (composerImpl.S || !k52.s(composerImpl.Q(), rowKeyHash)) {
                        aa0.u(rowKeyHash, composerImpl, rowKeyHash, pe0.g);
                    }
                    n42.N(composerImpl, pe0.d, materializedRow);
                    vz1 folderIcon = ed2.C();
                    jb3 iconModifier = d95.l(gb3.b, 20.0f);
                    xy1.a(folderIcon, null, iconModifier, ((z90) composerImpl.j(ba0.a)).a, composerImpl, 432, 0);
                    // The text column takes the remaining width with weight 1 and sits 10 from the
                    // icon.
                    zo2 columnModifier = me0.g(gb3.b, 10.0f, composerImpl, 1.0f, true);
                    ka0 columnPolicy = ia0.a(sm.c, z2.y, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    zz3 columnLocals = composerImpl.l();
                    jb3 materializedColumn = fu0.y(composerImpl, columnModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(pe0.b);
                    } else {
                        composerImpl.p0();
                    }
                    n42.N(composerImpl, pe0.f, columnPolicy);
                    n42.N(composerImpl, pe0.e, columnLocals);
                    if (composerImpl.S || !k52.s(composerImpl.Q(), columnKeyHash)) {
                        aa0.u(columnKeyHash, composerImpl, columnKeyHash, pe0.g);
                    }
                    n42.N(composerImpl, pe0.d, materializedColumn);
                    c06.b("全量下载保存路径", null, 0L, d32.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    String str = (String) dirPath.getValue();
                    // A null path shows the placeholder prompt instead of an empty line.
                    String label = str == null ? "未设置（点击选择）" : str;
                    long fontSize = d32.t(12);
                    // The path is limited to 2 lines and ellipsized rather than pushing the row
                    // taller.
                    c06.b(label, null, ((z90) composerImpl.j(ba0.a)).s, fontSize, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 3072, 3120, 120818);
                    // Closes the column node opened above; the next p(true) closes the row.
                    composerImpl.p(true);
                    // The clear button exists only while a path is set, and each branch opens its
                    // own keyed group so the slot table stays aligned.
                    if (((String) dirPath.getValue()) != null) {
                        composerImpl.c0(1049558871);
                        Object clearClick = composerImpl.Q();
                        if (clearClick == te0.a) {
                            // This callback captures nothing, so it is created once and never
                            // rebuilt.
                            clearClick = new Function0((byte) 21);
                            composerImpl.m0(clearClick);
                        }
                        gw.l((Function0) clearClick, null, false, null, null, null, k52.y, composerImpl, 805306374, 510);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(1049819302);
                        composerImpl.p(false);
                    }
                    composerImpl.p(true);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            }
            // Same sheet as case 0, but with the content body of classId 3 and its own group key.
            case 2: {
                iq2 scope = (iq2) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean shouldCompose = true;
                if ((changed & 17) == 16) {
                    shouldCompose = false;
                }
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    mi5.c("下载目录", k52.N(535197365, new DownloadDirSheetLambda(context, (byte) 3), composerImpl), composerImpl, 54);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            }
            // Same layout as classId 1; only the result callback, click handler, clear action,
            // icon and group keys differ, so edits usually belong in both.
            default: {
                la0 columnScope = (la0) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                if ((changed & 6) == 0) {
                    if (((Composer) composer2).f(columnScope)) {
                        changed |= 4;
                    } else {
                        changed |= 2;
                    }
                }
                boolean shouldCompose = true;
                if ((changed & 19) == 18) {
                    shouldCompose = false;
                }
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.T(changed & 1, shouldCompose)) {
                    do5 dirPath = SettingsKt.collectAsState(Settings.INSTANCE.getSmbDownloadDirPath(), composerImpl, PrefDelegate.$stable);
                    d5 contract = new d5((byte) 1);
                    boolean resultChanged = ((changed & 14) == 4) | composerImpl.h(context);
                    Object onResult = composerImpl.Q();
                    if (resultChanged || onResult == te0.a) {
                        onResult = new ClickHandlerLambda(columnScope, context, (byte) 10);
                        composerImpl.m0(onResult);
                    }
                    g53 launcher = on.t0(contract, (Function1) onResult, composerImpl, 0);
                    jb3 fullWidth = d95.d(gb3.b, 1.0f);
                    boolean launcherChanged = composerImpl.h(launcher);
                    Object onClick = composerImpl.Q();
                    if (launcherChanged || onClick == te0.a) {
                        onClick = new ClipCallback(launcher, (byte) 6);
                        composerImpl.m0(onClick);
                    }
                    jb3 rowModifier = ef2.M(fu0.h(fullWidth, false, null, (Function0) onClick, 15), 0.0f, 10.0f, 1);
                    av4 rowPolicy = zu4.a(sm.a, z2.w, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.T);
                    zz3 rowLocals = composerImpl.l();
                    jb3 materializedRow = fu0.y(composerImpl, rowModifier);
                    qe0.b.getClass();
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(pe0.b);
                    } else {
                        composerImpl.p0();
                    }
                    n42.N(composerImpl, pe0.f, rowPolicy);
                    n42.N(composerImpl, pe0.e, rowLocals);
                    if (composerImpl.S || !k52.s(composerImpl.Q(), rowKeyHash)) {
                        aa0.u(rowKeyHash, composerImpl, rowKeyHash, pe0.g);
                    }
                    n42.N(composerImpl, pe0.d, materializedRow);
                    vz1 folderIcon = ed2.C();
                    jb3 iconModifier = d95.l(gb3.b, 20.0f);
                    xy1.a(folderIcon, null, iconModifier, ((z90) composerImpl.j(ba0.a)).a, composerImpl, 432, 0);
                    zo2 columnModifier = me0.g(gb3.b, 10.0f, composerImpl, 1.0f, true);
                    ka0 columnPolicy = ia0.a(sm.c, z2.y, composerImpl, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.T);
                    zz3 columnLocals = composerImpl.l();
                    jb3 materializedColumn = fu0.y(composerImpl, columnModifier);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(pe0.b);
                    } else {
                        composerImpl.p0();
                    }
                    n42.N(composerImpl, pe0.f, columnPolicy);
                    n42.N(composerImpl, pe0.e, columnLocals);
                    if (composerImpl.S || !k52.s(composerImpl.Q(), columnKeyHash)) {
                        aa0.u(columnKeyHash, composerImpl, columnKeyHash, pe0.g);
                    }
                    n42.N(composerImpl, pe0.d, materializedColumn);
                    c06.b("全量下载保存路径", null, 0L, d32.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    String str = (String) dirPath.getValue();
                    String label = str == null ? "未设置（点击选择）" : str;
                    long fontSize = d32.t(12);
                    c06.b(label, null, ((z90) composerImpl.j(ba0.a)).s, fontSize, null, 0L, null, 0L, 2, false, 1, 0, null, composerImpl, 3072, 3120, 120818);
                    composerImpl.p(true);
                    if (((String) dirPath.getValue()) != null) {
                        // These group keys differ from classId 1 so the two bodies never share
                        // slot state.
                        composerImpl.c0(-748010054);
                        Object clearClick = composerImpl.Q();
                        if (clearClick == te0.a) {
                            clearClick = new ClickAction((byte) 2);
                            composerImpl.m0(clearClick);
                        }
                        gw.l((Function0) clearClick, null, false, null, null, null, m9.I, composerImpl, 805306374, 510);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(-747749623);
                        composerImpl.p(false);
                    }
                    composerImpl.p(true);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            }
        }
        return e96.a;
    }
}
