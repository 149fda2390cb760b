package unnamed;

import android.app.Activity;
import android.app.RemoteAction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import com.elroro.core.preferences.DataStorePreferences;
import com.elroro.core.preferences.MutableSnapshot;
import com.elroro.core.preferences.PrefDelegate;
import com.sydedex.elroro.Settings;
import com.sydedex.elroro.Settings$intArrayPref$1;
import com.sydedex.elroro.Settings$stringArrayPref$1;
import com.sydedex.elroro.smb.SmbGateway;
import com.dorvatix.MainActivity;
import com.dorvatix.data.Book;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A two-argument callback whose behaviour is picked by caseIndex; first and second hold the
 * captured values, and p1/p2 are the call arguments whose types depend on the case.
 */
public final class ComposeLambda2 implements eq1 {

    public final byte caseIndex;
    public final Object first, second;

    /**
     * The id argument is accepted but not stored; both constructors keep only the two captured
     * values and the case selector.
     */
    public ComposeLambda2(Object first, Object second, int id, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda2(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    // Row with the action buttons of a task; the first button only shows once the task completed with a result.
    private final Object renderBody(Object p1, Object p2) {
        TaskState this$0 = (TaskState) this.first;
        pe3 state = (pe3) this.second;
        ve0 $this$ComposableLambda = (ve0) p1;
        int $changed = (Integer) p2;
        df0 composer = (df0) $this$ComposableLambda;
        // Bit 0 of $changed is passed through, and the body runs unless the low two bits equal 2,
        // which is the "unchanged" state where the group is skipped.
        if (composer.T($changed & 1, ($changed & 3) != 2)) {
            av4 measurePolicy = zu4.a(new qm(8.0F, true, new nl((byte) 6)), z2.v, composer, 6);
            int hash = Long.hashCode(composer.T);
            zz3 locals = composer.l();
            jb3 modifier = fu0.y(composer, gb3.b);
            vf0 factory = pe0.b;
            composer.g0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.p0();
            }
            n42.N(composer, pe0.f, measurePolicy);
            n42.N(composer, pe0.e, locals);
            bf variable$iv = pe0.g;
            // The hash is written again only when a node is being inserted or the stored value
            // differs, so an unchanged hash costs no extra write.
            if (composer.S || !k52.s(composer.Q(), hash)) {
                aa0.u(hash, composer, hash, variable$iv);
            }
            n42.N(composer, pe0.d, modifier);
            TaskStatus status = this$0.status;
            if (status == TaskStatus.Completed && this$0.result != null) {
                composer.c0(1762927930);
                // The remembered callback is rebuilt only when this$0 changed or nothing is cached
                // yet; otherwise the instance from the earlier composition is reused.
                boolean invalid$iv = composer.h(this$0);
                Object it$iv$iv = composer.Q();
                if (invalid$iv || it$iv$iv == te0.a) {
                    it$iv$iv = new TaskActions(this$0, state, (byte) 0);
                    composer.m0(it$iv$iv);
                }
                gw.l((rp1) it$iv$iv, null, false, null, null, null, fu0.m, composer, 805306368, 510);
                composer.p(false);
            } else {
                // The empty replace group keeps group structure balanced when the first button is
                // not shown, so later groups keep their positions.
                composer.c0(1763199893);
                composer.p(false);
            }
            boolean invalid$iv = composer.h(this$0);
            Object it$iv$iv = composer.Q();
            if (invalid$iv || it$iv$iv == te0.a) {
                it$iv$iv = new TaskActions(this$0, state, (byte) 1);
                composer.m0(it$iv$iv);
            }
            gw.l((rp1) it$iv$iv, null, false, null, null, null, fu0.n, composer, 805306368, 510);
            composer.p(true);
        } else {
            composer.W();
        }
        return e96.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any caseIndex without its own arm falls to default, including values not listed here.
        switch (caseIndex) {
            default -> {
                iz5 this$0 = (iz5) first;
                vm0 trackingMode = (vm0) second;
                gx5 drawScope = (gx5) p1;
                Context context = (Context) p2;

                // Everything the drawing below needs is read before branching, so the fallback
                // path and the cached path see the same label and size.
                boolean isMax = (Boolean) this$0.m.getValue();
                jh mText = this$0.i();
                String label = mText != null ? mText.k : null;
                m06 size = null;

                m06 rect = this$0.w;
                if (rect != null) {
                    // The rect packs two ints into one long: the high 32 bits and the low 32 bits.
                    // For example, a packed value of (3L << 32) | 7 gives 3 and 7, and each is
                    // mapped through the text layout before being packed again.
                    long packed = rect.a;
                    yl3 textLayout = this$0.b;
                    long p5 = c22.a(
                            textLayout.q((int) (packed >> 32)),
                            textLayout.q((int) (packed & 0xffffffffL))
                    );
                    size = new m06(p5);
                }

                n14 handle = this$0.j;
                fy5 action = new fy5(this$0, trackingMode, context, (byte) 2);
                r71 classifier = t14.a;

                // The cached classification path needs API 28 or higher plus a label, a size and a
                // handle; if any is missing, only the plain action runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && label != null && size != null && handle != null) {
                    if (handle instanceof r14) {
                        r14 handleImpl = (r14) handle;
                        long packedSize = size.a;
                        Object task = handleImpl.h;
                        if3 lock = handleImpl.e;

                        TextClassification cache = null;
                        // tryLock does not block; if the lock is held, the cache stays null and
                        // the code acts as if no classification were stored.
                        if (lock.tryLock(null)) {
                            ex5 snapshot = (ex5) handleImpl.g.getValue();
                            // A snapshot is used only when both its size and its text match the
                            // current ones, so a stale classification for other text is never
                            // shown.
                            cache = snapshot != null && m06.b(packedSize, snapshot.b)
                                    && k52.s(label, snapshot.a) ? snapshot.c : null;
                            // The lock is released right after the read and before any drawing, so
                            // it is never held while callbacks run.
                            lock.unlock(null);
                        }

                        if (cache == null) {
                            action.invoke(drawScope);
                        } else {
                            // When there are remote actions, the first one (index 0) is added
                            // before the plain action; the others follow it in the loop below.
                            if (!cache.getActions().isEmpty()) {
                                vx5 item = new vx5(task, cache, 0);
                                drawScope.a.a(item);
                            } else if ((cache.getIcon() != null || !TextUtils.isEmpty(cache.getLabel()))
                                    && (cache.getIntent() != null || cache.getOnClickListener() != null)) {
                                vx5 item = new vx5(task, cache, -1);
                                drawScope.a.a(item);
                            }

                            action.invoke(drawScope);

                            List<RemoteAction> actions = cache.getActions();
                            int count = actions.size();
                            for (int i = 0; i < count; i++) {
                                RemoteAction remoteAction = actions.get(i);
                                d23.w(remoteAction);
                                // Index 0 was already added above, so the loop adds only actions
                                // from index 1 on; every action still goes through d23.w.
                                if (i > 0) {
                                    vx5 item = new vx5(task, cache, i);
                                    drawScope.a.a(item);
                                }
                            }
                        }

                        d32.f(drawScope, context, isMax, label, packedSize);
                        return e96.a;
                    }
                }

                // This runs when the API level is too low, a value is missing, or the handle is
                // not an r14.
                action.invoke(drawScope);
                if (label != null && size != null) {
                    d32.f(drawScope, context, isMax, label, size.a);
                }

                return e96.a;
            }

            case 14 -> {
                Context this$0 = (Context) first;
                pe3 currentProfile = (pe3) second;
                String key = (String) p1;
                String newValue = (String) p2;
                // Mode 0 opens the preferences file in private mode.
                SharedPreferences prefs = this$0.getSharedPreferences("dorvatix_global", 0);
                Iterable $this$forEach$iv = SavedStateKt.loadAll(prefs);
                // The list is sized from the loaded profiles, with 10 as the size used when the
                // count is unknown.
                ArrayList newPrefs = new ArrayList<>(p90.z($this$forEach$iv, 10));
                for (ReaderProfile entry$iv : (Iterable<ReaderProfile>) $this$forEach$iv) {
                    // Every profile whose key matches gets the new value in place of its second
                    // field; the other fields are copied unchanged, and the order of the list is
                    // kept.
                    if (k52.s(entry$iv.key, key)) {
                        entry$iv = new ReaderProfile(entry$iv.key, newValue, entry$iv.builtIn, entry$iv.readingMode,
                                entry$iv.orientation, entry$iv.scaleType, entry$iv.zoomStart, entry$iv.pageLayout,
                                entry$iv.tapZones, entry$iv.backgroundColor, entry$iv.pagePadding, entry$iv.createdAt,
                                entry$iv.brightness, entry$iv.cropBorders, entry$iv.volumeKeys, entry$iv.keepScreenOn,
                                entry$iv.showPageNumber, entry$iv.fullscreen, entry$iv.customBrightness,
                                entry$iv.colorFilter, entry$iv.grayscale, entry$iv.invertColors,
                                entry$iv.colorFilterMode, entry$iv.contrast);
                    }
                    newPrefs.add(entry$iv);
                }
                // The whole list is written back in one go, after which the current profile is
                // read again so the state shows the stored value.
                SavedStateKt.saveAll(prefs, newPrefs);
                currentProfile.setValue(SavedStateKt.getCurrent(this$0));
                return e96.a;
            }

            case 18 -> {
                Context this$0 = (Context) this.first;
                do5 expanded = (do5) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda2 = (df0) $this$ComposableLambda;
                if ($this$ComposableLambda2.T($changed & 1, ($changed & 3) != 2)) {
                    boolean invalid$iv = $this$ComposableLambda2.h(this$0);
                    Object it$iv$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv || it$iv$iv == te0.a) {
                        it$iv$iv = new ActionDispatcher2(this$0, (byte) 4);
                        $this$ComposableLambda2.m0(it$iv$iv);
                    }
                    // The button is enabled only while expanded is false.
                    gw.l((rp1) it$iv$iv, null,
                            !(Boolean) expanded.getValue(), null,
                            null, null,
                            k52.N(-295106058, new Action2((byte) 9, expanded),
                                    $this$ComposableLambda2),
                            $this$ComposableLambda2, 805306368, 506);
                } else {
                    $this$ComposableLambda2.W();
                }
                return e96.a;
            }

            case 3 -> {
                vk0 this$0 = (vk0) this.first;
                tk0 item = (tk0) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                this$0.a(
                        item,
                        $this$ComposableLambda, z42.J(1));
                return e96.a;
            }

            case 5 -> {
                ot1 this$0 = (ot1) this.first;
                pm horizontal = (pm) this.second;
                by0 $this$LazyGridLayoutInfo = (by0) p1;
                oj0 it = (oj0) p2;
                // An unbounded width (Integer.MAX_VALUE) is reported first, because columns cannot
                // be split across an infinite width.
                if (oj0.i(it.a) == Integer.MAX_VALUE) {
                    x12.a("LazyVerticalGrid's width should be bound by parent.");
                }
                int width = oj0.i(it.a);
                int[] sizes = n90.f1(this$0.a($this$LazyGridLayoutInfo, width, $this$LazyGridLayoutInfo.o0(horizontal.a())));
                // positions starts empty and is filled by the arrangement, always left to right,
                // to match the column sizes.
                int[] positions = new int[sizes.length];
                horizontal.d($this$LazyGridLayoutInfo, width, sizes, sn2.Ltr, positions);
                return new j22(sizes, positions, (byte) 10);
            }

            case 23 -> {
                Context this$0 = (Context) this.first;
                vm0 coroutineScope = (vm0) this.second;
                ve0 $this$ComposableLambda1 = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda = (df0) $this$ComposableLambda1;
                if ($this$ComposableLambda.T($changed & 1, ($changed & 3) != 2)) {
                    jb3 invisible = r52.J(gb3.b, r52.G($this$ComposableLambda), true);
                    ka0 g = ia0.a(sm.c, z2.y, $this$ComposableLambda, 0);
                    int id = Long.hashCode($this$ComposableLambda.T);
                    zz3 o = $this$ComposableLambda.l();
                    jb3 factory = fu0.y($this$ComposableLambda, invisible);
                    vf0 factory2 = pe0.b;

                    $this$ComposableLambda.g0();
                    if ($this$ComposableLambda.S) {
                        $this$ComposableLambda.k(factory2);
                    } else {
                        $this$ComposableLambda.p0();
                    }

                    n42.N($this$ComposableLambda, pe0.f, g);
                    n42.N($this$ComposableLambda, pe0.e, o);

                    bf variable$iv = pe0.g;
                    if (
                            $this$ComposableLambda.S
                            ||
                            !k52.s($this$ComposableLambda.Q(), id)
                    ) {
                        aa0.u(id, $this$ComposableLambda, id, variable$iv);
                    }
                    n42.N($this$ComposableLambda, pe0.d, factory);

                    c06.b("漫读 v1.5", null, 0L, d32.t(16), ko1.o, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199680, 0, 131030);
                    long headerSize = c53.d(gb3.b, 8.0F, $this$ComposableLambda, 14);
                    ko1 medium = ko1.m;
                    c06.b("支持格式", null, 0L, headerSize, medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    long comicSize = d32.t(12);
                    c06.b("漫画: ZIP/CBZ · RAR/CBR(含RAR5) · 7Z/CB7 · TAR/CBT · PDF · EPUB · MOBI/AZW/AZW3/PDB/PRC",
                            null, to1.l($this$ComposableLambda).s,
                            comicSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long imageSize = d32.t(12);
                    c06.b("图片: JPG · PNG · WEBP · GIF · BMP · HEIC · HEIF · AVIF · SVG · JXL",
                            null, to1.l($this$ComposableLambda).s,
                            imageSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    c06.b("版本兼容性", null, 0L, c53.d(gb3.b, 8.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    int sdkInt = Build.VERSION.SDK_INT;
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    // When the device lists no ABI, the text shows "unknown", and the device is
                    // then treated as 32-bit.
                    String abi = (String) on.O(supportedAbis);
                    if (abi == null) abi = "unknown";
                    // Only a primary ABI that starts with arm64 or x86_64 counts as 64-bit; any
                    // other prefix gets the warning colour and message.
                    boolean is64bit = pp5.u0(abi, "arm64", false)
                            || pp5.u0(abi, "x86_64", false);

                    String deviceText = "当前设备: Android " + Build.VERSION.RELEASE + " (API " + sdkInt + ")";
                    long deviceSize = d32.t(12);
                    c06.b(
                            deviceText,
                            null, to1.l($this$ComposableLambda).a,
                            deviceSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3072, 0, 131058);

                    String abiText = "处理器: ".concat(abi);
                    long abiSize = d32.t(11);
                    c06.b(abiText, null,
                            to1.l($this$ComposableLambda).s,
                            abiSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3072, 0, 131058);

                    if (is64bit) {
                        $this$ComposableLambda.c0(-1436075415);
                        long noteSize = d32.t(11);
                        c06.b("64 位系统，可使用全部功能", null,
                                to1.l($this$ComposableLambda).a,
                                noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);
                        $this$ComposableLambda.p(false);
                    } else {
                        $this$ComposableLambda.c0(-1436230074);
                        long noteSize = d32.t(11);
                        c06.b("32 位系统，部分功能性能可能有所下降", null,
                                to1.l($this$ComposableLambda).w,
                                noteSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);
                        $this$ComposableLambda.p(false);
                    }

                    p62.d($this$ComposableLambda, d95.f(gb3.b, 12.0F));
                    do4.b(null, 0.0F, 0L, $this$ComposableLambda, 0, 7);

                    c06.b("开源许可", null, 0L, c53.d(gb3.b, 12.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);
                    p62.d($this$ComposableLambda, d95.f(gb3.b, 4.0F));

                    m9.e(null, new qm(12.0F, true, new nl((byte) 6)),
                            new qm(4.0F, true, new nl((byte) 6)), null, 0, 0,
                            xo6.M, $this$ComposableLambda, 1573296, 57);

                    c06.b("特别感谢", null, 0L, c53.d(gb3.b, 8.0F, $this$ComposableLambda, 14), medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 199686, 0, 131030);

                    long thanksSize = d32.t(11);
                    c06.b("· Jordan Lee — 读取机制与性能的重要参考", null,
                            to1.l($this$ComposableLambda).s,
                            thanksSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long thanksSize2 = d32.t(11);
                    c06.b("· 感谢 Alex Kim 与 Casey Park 允许暂不开源使用相关成果", null,
                            to1.l($this$ComposableLambda).s,
                            thanksSize2, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    long closingSize = c53.d(gb3.b, 4.0F, $this$ComposableLambda, 11);
                    c06.b("感谢所有开源项目的贡献者，让这一切成为可能。", null,
                            to1.l($this$ComposableLambda).s,
                            closingSize,
                            null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda, 3078, 0, 131058);

                    p62.d($this$ComposableLambda, d95.f(gb3.b, 12.0F));
                    do4.b(null, 0.0F, 0L, $this$ComposableLambda, 0, 7);

                    df0 $this$ComposableLambda2 = $this$ComposableLambda;
                    p62.d($this$ComposableLambda2, d95.f(gb3.b, 8.0F));

                    // Each remembered state is created only on the first composition; the
                    // directory starts as null, exporting starts as false, and the name is read
                    // from the saved setting.
                    Object unwrapResult$iv = $this$ComposableLambda2.Q();
                    if (unwrapResult$iv == te0.a) {
                        unwrapResult$iv = n42.F(null);
                        $this$ComposableLambda2.m0(unwrapResult$iv);
                    }
                    pe3 exportDir = (pe3) unwrapResult$iv;
                    Object exportingValue = $this$ComposableLambda2.Q();
                    if (exportingValue == te0.a) {
                        exportingValue = n42.F(Boolean.FALSE);
                        $this$ComposableLambda2.m0(exportingValue);
                    }
                    pe3 isExporting = (pe3) exportingValue;
                    Object dirNameValue = $this$ComposableLambda2.Q();
                    if (dirNameValue == te0.a) {
                        dirNameValue = n42.F(MangaUiUtils.getExportDirName(this$0));
                        $this$ComposableLambda2.m0(dirNameValue);
                    }
                    pe3 exportDirName = (pe3) dirNameValue;
                    d5 factory3 = new d5((byte) 1);
                    boolean invalid$iv = $this$ComposableLambda2.h(this$0);
                    Object it$iv$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv || it$iv$iv == te0.a) {
                        it$iv$iv = new SettingsAction(this$0, exportDirName, (byte) 14);
                        $this$ComposableLambda2.m0(it$iv$iv);
                    }
                    g53 exportLauncher = on.t0(factory3, (bq1) it$iv$iv, $this$ComposableLambda2, 0);

                    // The export callback depends on both the scope and the context, so a change
                    // to either one rebuilds it.
                    invalid$iv = $this$ComposableLambda2.h(coroutineScope) | $this$ComposableLambda2.h(this$0);
                    it$iv$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv || it$iv$iv == te0.a) {
                        it$iv$iv = new ComposeContentUpdater(
                                (byte) 0,
                                coroutineScope,
                                isExporting,
                                exportDir,
                                this$0
                        );
                        $this$ComposableLambda2.m0(it$iv$iv);
                    }

                    gw.l(
                            (rp1) it$iv$iv, null, false, null, null, null,
                            k52.N(-247138039, new DebugPanelContent(isExporting, (byte) 19), $this$ComposableLambda2),
                            $this$ComposableLambda2, 805306368, 510);

                    invalid$iv = $this$ComposableLambda2.h(exportLauncher);
                    it$iv$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv || it$iv$iv == te0.a) {
                        it$iv$iv = new PickerLauncher(exportLauncher, (byte) 4);
                        $this$ComposableLambda2.m0(it$iv$iv);
                    }

                    gw.l((rp1) it$iv$iv, null, false, null, null, null,
                            k52.N(1784711730, new DebugPanelContent(exportDirName, (byte) 23), $this$ComposableLambda2),
                            $this$ComposableLambda2, 805306368, 510);

                    // The extra button appears only after an export directory name has been saved.
                    if (
                            (String) exportDirName.getValue() != null
                    ) {
                        $this$ComposableLambda2.c0(-1429269365);
                        invalid$iv = $this$ComposableLambda2.h(this$0);
                        it$iv$iv = $this$ComposableLambda2.Q();
                        if (invalid$iv || it$iv$iv == te0.a) {
                            it$iv$iv = new DirectoryAction(this$0, exportDirName, (byte) 6);
                            $this$ComposableLambda2.m0(it$iv$iv);
                        }
                        gw.l((rp1) it$iv$iv, null, false, null, null, null,
                                xo6.N, $this$ComposableLambda2, 805306368, 510);
                        $this$ComposableLambda2.p(false);
                    } else {
                        $this$ComposableLambda2.c0(-1428976260);
                        $this$ComposableLambda2.p(false);
                    }

                    // The path line is drawn only once an export directory has been set.
                    String currentPath = (String) exportDir.getValue();
                    if (currentPath == null) {
                        $this$ComposableLambda2.c0(-1428932334);
                        $this$ComposableLambda2.p(false);
                    } else {
                        $this$ComposableLambda2.c0(-1428932333);
                        long pathSize = d32.t(11);
                        c06.b(currentPath, null,
                                to1.l($this$ComposableLambda2).a,
                                pathSize, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ComposableLambda2, 3072, 0, 131058);
                        $this$ComposableLambda2.p(false);
                    }
                    $this$ComposableLambda2.p(true);
                } else {
                    $this$ComposableLambda.W();
                }
                return e96.a;
            }

            case 0 -> {
                SharedPreferences this$0 = (SharedPreferences) this.first;
                Activity activity = (Activity) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                MangaUiUtils.SettingsContent(this$0, activity, $this$ComposableLambda, z42.J(1));
                return e96.a;
            }

            case 7 -> {
                zu0 this$0 = (zu0) this.first;
                rp1 onNavigate = (rp1) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                my2.c(this$0, onNavigate, $this$ComposableLambda, z42.J(1));
                return e96.a;
            }

            case 15 -> {
                String subtitle = (String) this.first;
                jc0 content = (jc0) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                ReaderSettingsKt.SettingsCard(subtitle, content, $this$ComposableLambda, z42.J(55));
                return e96.a;
            }

            case 17 -> {
                dv3 this$0 = (dv3) this.first;
                vm0 coroutineScope = (vm0) this.second;
                ve0 $this$ComposableLambda1 = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda = (df0) $this$ComposableLambda1;
                if ($this$ComposableLambda.T($changed & 1, ($changed & 3) != 2)) {
                    // The tab index i follows the list order, so tab 0 is the first title, and the
                    // selected tab is the one whose index equals this$0.j().
                    Iterator iterator = p90.O(
                            new String[]{"阅读模式", "常规", "滤镜"}
                    ).iterator();
                    int i = 0;

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int index = i + 1;
                        // This is a guard against index overflow; a negative index stops the loop.
                        if (i < 0) {
                            p90.f0();
                            throw null;
                        }

                        String it = (String) next;
                        boolean selected = this$0.j() == i;

                        // The click callback captures i, so it is rebuilt when the scope, the
                        // state or the index changes.
                        boolean invalid$iv = $this$ComposableLambda.h(coroutineScope) | $this$ComposableLambda.f(this$0) | $this$ComposableLambda.d(i);
                        Object it$iv$iv = $this$ComposableLambda.Q();
                        if (invalid$iv || it$iv$iv == te0.a) {
                            it$iv$iv = new MultiActionRunnable(coroutineScope, this$0, i, (byte) 7);
                            $this$ComposableLambda.m0(it$iv$iv);
                        }

                        zt5.b(selected, (rp1) it$iv$iv, null, false,
                                k52.N(1413620651, new DialogAction(it, (byte) 0), $this$ComposableLambda), 0L,
                                ((z90) $this$ComposableLambda.j(ba0.a)).q, $this$ComposableLambda, 24576, 364);

                        i = index;
                    }
                } else {
                    $this$ComposableLambda.W();
                }

                return e96.a;
            }

            case 8 -> {
                Book this$0 = (Book) this.first;
                String libraryTitle = (String) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda2 = (df0) $this$ComposableLambda;
                if ($this$ComposableLambda2.T($changed & 1, ($changed & 3) != 2)) {
                    String message = me0.o("删除「", this$0.getDisplayTitle(), "」？不删原始文件。", libraryTitle);
                    c06.b(
                            message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            $this$ComposableLambda2, 0, 0, 131070);
                } else {
                    $this$ComposableLambda2.W();
                }

                return e96.a;
            }

            case 25 -> {
                Object $this$ComposableLambda = renderBody(p1, p2);
                return $this$ComposableLambda;
            }

            case 28 -> {
                lr3 this$0 = (lr3) this.first;
                Drawable coverPreview = (Drawable) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                this$0.K(coverPreview, $this$ComposableLambda, z42.J(49));
                return e96.a;
            }

            case 26 -> {
                Object it$iv$iv = SmbGateway.runOnShare(
                        (bq1) this.first,
                        (String) this.second,
                        (String) p1,
                        (vw0) p2
                );
                return it$iv$iv;
            }

            case 27 -> {
                String this$0 = (String) this.first;
                fq1 completion = (fq1) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                SettingsSectionsKt.SettingsSection(this$0, completion, $this$ComposableLambda, z42.J(55));
                return e96.a;
            }

            case 22 -> {
                rp1 onFileSelected = (rp1) this.first;
                fq1 content = (fq1) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                p45.b(onFileSelected, content, $this$ComposableLambda, z42.J(1));
                return e96.a;
            }

            case 6 -> {
                hs2 this$0 = (hs2) this.first;
                ls2 this$02 = (ls2) this.second;
                tq5 $this$PrefetchRequest = (tq5) p1;
                oj0 constraints = (oj0) p2;

                return this$02.a(
                        new ms2(this$0, $this$PrefetchRequest),
                        constraints.a
                );
            }

            case 12 -> {
                TintedBitmapDrawable this$0 = (TintedBitmapDrawable) this.first;
                Handler uiHandler = (Handler) this.second;
                int viewIndex = (Integer) p1;
                Bitmap bitmap = (Bitmap) p2;

                // setBitmap runs directly only on the main thread; calls from any other thread are
                // posted to uiHandler, so the bitmap is always applied on the UI thread.
                if (k52.s(Looper.myLooper(), Looper.getMainLooper())) {
                    this$0.setBitmap(viewIndex, bitmap);
                } else {
                    uiHandler.post(new BitmapUpdate(
                            this$0, viewIndex, bitmap,
                            (byte) 2
                    ));
                }

                return e96.a;
            }

            case 19 -> {
                pm4 this$0 = (pm4) this.first;
                bz4 oorMotionSpy = (bz4) this.second;
                float targetVector = (Float) p1;

                float currentX = this$0.i;
                // The spy gets only the change since the last value, and the amount it returns is
                // added to the stored position, so the stored value follows what was actually
                // used.
                float xTravelled = oorMotionSpy.a(targetVector - currentX);
                this$0.i = xTravelled + currentX;
                return e96.a;
            }

            case 10 -> {
                pm4 this$0 = (pm4) this.first;
                hw0 oorMotionSpy = (hw0) this.second;
                float targetVector = (Float) p1;

                // This is the same update as case 19, but the spy is reached through the b field
                // of the holder.
                float position = targetVector - this$0.i;
                float acceleration = ((bz4) oorMotionSpy.b).a(position);
                this$0.i += acceleration;
                return e96.a;
            }

            case 13 -> {
                return PrefDelegate.writeValue((PrefDelegate) this.first, this.second,
                        (DataStorePreferences) p1, (MutableSnapshot) p2);
            }

            case 20 -> {
                return Settings$intArrayPref$1.writeValue((int[]) this.first,
                        (Settings$intArrayPref$1) this.second, (Settings) p1, (MutableSnapshot) p2);
            }

            case 21 -> {
                return Settings$stringArrayPref$1.writeValue((String[]) this.first,
                        (Settings$stringArrayPref$1) this.second, (Settings) p1, (MutableSnapshot) p2);
            }

            case 1 -> {
                s73 this$0 = (s73) this.first;
                jc0 content = (jc0) this.second;
                tq5 this$02 = (tq5) p1;
                oj0 constraints = (oj0) p2;

                long paddings = constraints.a;
                zw paddingObserver = new zw(this$02, paddings);
                xw pad = new xw(content, paddingObserver, (byte) 0);

                jc0 content2 = new jc0(true, -431986394, pad);
                return this$0.b(this$02, this$02.u(content2, e96.a), paddings);
            }

            case 9 -> {
                SharedPreferences this$0 = (SharedPreferences) this.first;
                MainActivity activity = (MainActivity) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda2 = (df0) $this$ComposableLambda;
                if ($this$ComposableLambda2.T($changed & 1, ($changed & 3) != 2)) {
                    // If the saved mode is missing or null, "SYSTEM" is used and the dark setting
                    // follows the system; only "LIGHT" and "DARK" override it.
                    String mode = "SYSTEM";
                    String stringOrDefault = this$0.getString("dark_mode", "SYSTEM");
                    if (stringOrDefault != null) mode = stringOrDefault;

                    boolean darkTheme = k52.J($this$ComposableLambda2);

                    if (mode.equals("LIGHT")) {
                        darkTheme = false;
                    } else if (mode.equals("DARK")) {
                        darkTheme = true;
                    }

                    int themeId = this$0.getInt("app_theme", 0);
                    // A saved theme index that is out of range falls back to BLUE instead of
                    // throwing.
                    PaletteStyle orNull$iv$iv = (PaletteStyle) n90.x0(PaletteStyle.values(), themeId);
                    PaletteStyle style = orNull$iv$iv == null ? PaletteStyle.BLUE : orNull$iv$iv;

                    boolean useDynamicColor = this$0.getBoolean("dynamic_color", false);
                    boolean useCustomColor = this$0.getBoolean("use_custom_color", false);
                    int customSeed = this$0.getInt("custom_color", -1499549);
                    // The AMOLED variant applies only in dark theme, whatever the stored flag
                    // says.
                    boolean amoledDark = darkTheme && this$0.getBoolean("is_amoled_dark", false);
                    Integer customSeedOrNull = customSeed;

                    ThemeLambda themeContent = new ThemeLambda(activity, darkTheme, this$0);
                    DynamicColorSchemes.schemesByPalette(
                            darkTheme, style, amoledDark, useDynamicColor,
                            useCustomColor ? customSeedOrNull : null,
                            k52.N(-1348560971, themeContent, $this$ComposableLambda2),
                            $this$ComposableLambda2, 196608);
                } else {
                    $this$ComposableLambda2.W();
                }
                return e96.a;
            }

            case 24 -> {
                jb3 this$0 = (jb3) this.first;
                jc0 content = (jc0) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                s22.c(this$0, content, $this$ComposableLambda, z42.J(49));
                return e96.a;
            }

            case 4 -> {
                ux5 this$0 = (ux5) this.first;
                ix5 item = (ix5) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;

                rw0.a(this$0, item, $this$ComposableLambda, z42.J(1));
                return e96.a;
            }

            case 11 -> {
                ReaderProfile this$0 = (ReaderProfile) this.first;
                String currentName = (String) this.second;
                ve0 $this$ComposableLambda1 = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda = (df0) $this$ComposableLambda1;
                if ($this$ComposableLambda.T($changed & 1, ($changed & 3) != 2)) {
                    ct g = z2.w;
                    av4 painter = zu4.a(sm.a, g, $this$ComposableLambda, 48);

                    int $this$visited$iv$iv = Long.hashCode($this$ComposableLambda.T);
                    zz3 density = $this$ComposableLambda.l();

                    jb3 modifier = fu0.y($this$ComposableLambda, gb3.b);

                    vf0 factory = pe0.b;

                    $this$ComposableLambda.g0();
                    if ($this$ComposableLambda.S) {
                        $this$ComposableLambda.k(factory);
                    } else {
                        $this$ComposableLambda.p0();
                    }

                    n42.N($this$ComposableLambda, pe0.f, painter);
                    n42.N($this$ComposableLambda, pe0.e, density);

                    bf variable$iv = pe0.g;
                    if ($this$ComposableLambda.S || !k52.s($this$ComposableLambda.Q(), $this$visited$iv$iv)) {
                        aa0.u(
                                $this$visited$iv$iv, $this$ComposableLambda,
                                $this$visited$iv$iv, variable$iv
                        );
                    }
                    n42.N($this$ComposableLambda, pe0.d, modifier);

                    c06.b(
                            this$0.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            $this$ComposableLambda, 0, 0, 131070);

                    // The "current" badge is shown only on the profile whose key matches the
                    // active name.
                    if (k52.s(this$0.key, currentName)) {
                        $this$ComposableLambda.c0(319320457);

                        xy1.a(
                                ef2.x(),
                                "当前",
                                ef2.O(d95.l(gb3.b, 16.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14),
                                ((z90) $this$ComposableLambda.j(
                                        ba0.a)).a,
                                $this$ComposableLambda, 432, 0);
                        $this$ComposableLambda.p(false);
                    } else {
                        $this$ComposableLambda.c0(319724077);
                        $this$ComposableLambda.p(false);
                    }
                    $this$ComposableLambda.p(true);
                } else {
                    $this$ComposableLambda.W();
                }
                return e96.a;
            }

            case 2 -> {
                zo4 holder = (zo4) this.first;
                da5 this$0 = (da5) this.second;
                int index = (Integer) p1;
                // p2 instanceof ps4 is skipped on purpose: it does nothing, and types that are not
                // handled are ignored.
                if (p2 instanceof de0) {
                    de0 $this$itemContentType = (de0) p2;
                    holder.f.b($this$itemContentType);
                } else if (!(p2 instanceof ps4)) {
                    if (p2 instanceof bp4) {
                        x30.H(this$0, index, p2);
                        holder.e((bp4) p2);
                    } else if (p2 instanceof cl4) {
                        x30.H(this$0, index, p2);
                        cl4 itemInfo = (cl4) p2;
                        itemInfo.c();
                    }
                }

                return e96.a;
            }

            case 16 -> {
                ld3 this$0 = (ld3) this.first;
                List page = (List) this.second;
                ve0 $this$ComposableLambda = (ve0) p1;
                int $changed = (Integer) p2;

                df0 $this$ComposableLambda2 = (df0) $this$ComposableLambda;
                if ($this$ComposableLambda2.T($changed & 1, ($changed & 3) != 2)) {
                    tx3 counter = (tx3) this$0;
                    // The three toggles are exclusive, and each is checked only when counter.g()
                    // equals its index (0, 1 or 2).
                    boolean z = counter.g() == 0;

                    // These click callbacks are remembered without a key, so the first instance is
                    // kept for the whole life of this composition.
                    Object invalid$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv == te0.a) {
                        invalid$iv = new ListenerAction(this$0, (byte) 1);
                        $this$ComposableLambda2.m0(invalid$iv);
                    }
                    zt5.a(z, (rp1) invalid$iv, null, false, 0L, 0L,
                            d5.F, $this$ComposableLambda2, 12582960, 124);

                    boolean z2 = counter.g() == 1;
                    invalid$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv == te0.a) {
                        invalid$iv = new ListenerAction(this$0, (byte) 2);
                        $this$ComposableLambda2.m0(invalid$iv);
                    }
                    zt5.a(z2, (rp1) invalid$iv, null, false, 0L, 0L,
                            d5.G, $this$ComposableLambda2, 12582960, 124);

                    boolean z3 = counter.g() == 2;
                    invalid$iv = $this$ComposableLambda2.Q();
                    if (invalid$iv == te0.a) {
                        invalid$iv = new ListenerAction(this$0, (byte) 3);
                        $this$ComposableLambda2.m0(invalid$iv);
                    }
                    zt5.a(
                            z3, (rp1) invalid$iv, null, false, 0L, 0L, k52.N(-1650448681, new Action2((byte) 8, page), $this$ComposableLambda2), $this$ComposableLambda2, 12582960, 124);
                } else {
                    $this$ComposableLambda2.W();
                }
                return e96.a;
            }
        }
    }
}
