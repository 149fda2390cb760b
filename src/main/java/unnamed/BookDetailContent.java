package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.dorvatix.data.Book;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.TagWithCount;
import com.dorvatix.data.TagWithSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Body of the book detail screen: file name, tag groups, tag search and add, cover and action
 * buttons, then status and progress lines.
 */
public final class BookDetailContent implements eq1 {
    public final Book book;
    public final MangaDao mangaDao;
    public final String status;
    public final int progressPercent;
    public final vm0 onOpenBook;
    public final MutableState allTags;
    public final Context context;
    public final hm repository;
    public final MutableState titleState;
    public final MutableState confirmState;
    public final MutableState tagsState;
    public final MutableState volumeState;
    public final MutableState chapterState;
    public final MutableState coverState;

    public BookDetailContent(Book book, MangaDao mangaDao, String s, int i, vm0 helpersuspendfunction1, MutableState mutablestate, Context context, hm repository, MutableState mutableState, MutableState mutablestate2, MutableState mutableState2, MutableState mutablestate4, MutableState mutableState3, MutableState mutableState4) {
        this.book = book;
        this.mangaDao = mangaDao;
        this.status = s;
        this.progressPercent = i;
        this.onOpenBook = helpersuspendfunction1;
        this.allTags = mutablestate;
        this.context = context;
        this.repository = repository;
        this.titleState = mutableState;
        this.confirmState = mutablestate2;
        this.tagsState = mutableState2;
        this.volumeState = mutablestate4;
        this.chapterState = mutableState3;
        this.coverState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composerScope = (Composer) obj1;
        int flags = (Integer) obj2;
        ct p = z2.w;
        bt bias1 = z2.y;
        boolean changed0 = (flags & 3) != 2;
        Composer composer = (Composer) composerScope;
        if (composer.T(flags & 1, changed0)) {
            float p2 = v76.p(composer);
            gb3 modifierCompanion = gb3.b;
            jb3 modifier1 = r52.J(d95.h(modifierCompanion, 0.0f, p2, 1), r52.G(composer), true);
            om arrangement = sm.c;
            ka0 columnPolicy = ia0.a(arrangement, bias1, composer, 0);
            int startrestartgroup1 = Long.hashCode(composer.T);
            zz3 localMap = composer.l();
            jb3 modifier2 = fu0.y(composer, modifier1);
            qe0.b.getClass();
            vf0 composefactory = pe0.b;
            composer.g0();
            if (composer.S) {
                composer.k(composefactory);
            } else {
                composer.p0();
            }
            n42.N(composer, pe0.f, columnPolicy);
            n42.N(composer, pe0.e, localMap);
            bf g = pe0.g;
            if (composer.S || !Intrinsics.areEqual(composer.Q(), startrestartgroup1)) {
                aa0.u(startrestartgroup1, composer, startrestartgroup1, g);
            }
            n42.N(composer, pe0.d, modifier2);
            Book book = this.book;
            boolean changed = composer.f(book.getFilePath());
            Object obj5 = composer.Q();
            tz5 unit = te0.a;
            // The file name is computed again only when the file path changes.
            if (changed || obj5 == unit) {
                LinkedHashSet fileNames = fv.a;
                obj5 = fv.m(book.getFilePath());
                composer.m0(obj5);
            }
            String s = (String) obj5;
            // The original file name is shown only when it is not blank and differs from the
            // display title.
            if (!pp5.J0(s) && !s.equals(book.getDisplayTitle())) {
                composer.c0(-1593173966);
                String s1 = "原文件名: ".concat(s);
                long sp = d32.t(12);
                c06.b(s1, null, ((z90) composer.j(ba0.a)).s, sp, null, 0L, null, 0L, 2, false, 3, 0, null, composer,
                        3072, 3120, 120818);
                p62.d(composer, d95.f(modifierCompanion, 8.0f));
                composer.p(false);
            } else {
                composer.c0(-1592941404);
                composer.p(false);
            }

            boolean bl2 = composer.e(book.getId());
            Object obj6 = composer.Q();
            // The tag list and query states are keyed by book id, so switching books resets both.
            if (bl2 || obj6 == unit) {
                obj6 = n42.F(o91.i);
                composer.m0(obj6);
            }

            MutableState mutableState1 = (MutableState) obj6;

            boolean bl3 = composer.e(book.getId());
            Object obj7 = composer.Q();
            if (bl3 || obj7 == unit) {
                obj7 = n42.F("");
                composer.m0(obj7);
            }

            MutableState queryState = (MutableState) obj7;

            Long id = book.getId();
            boolean tagsChanged = composer.f(mutableState1);
            MangaDao dao = this.mangaDao;
            boolean loadChanged = tagsChanged | composer.h(dao) | composer.f(book);
            Object obj9 = composer.Q();
            // The loader is rebuilt when the tag state, the dao or the book changes; the effect
            // call then keys it by book id.
            if (loadChanged || obj9 == unit) {
                obj9 = new kx2(dao, book, mutableState1, null);
                composer.m0(obj9);
            }
            i.f(composer, (eq1) obj9, id);

            c06.b("标签", null, 0L, c53.d(modifierCompanion, 10.0f, composer, 13), ko1.m, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 199686, 0, 131030);
            Iterable tagsList = (List) me0.h(modifierCompanion, 4.0f, composer, mutableState1);
            ArrayList sourceTags = new ArrayList<>();
            ArrayList otherTags = new ArrayList<>();
            Iterator entryCollection = tagsList.iterator();

            while (true) {
                boolean hasNext = entryCollection.hasNext();
                if (!hasNext) break;
                Object entry = entryCollection.next();
                // Link source 0 groups a tag under metadata, shown as "元数据"; every other source
                // goes under "我的".
                if (((TagWithSource) entry).getLinkSource() == 0) {
                    sourceTags.add(entry);
                    continue;
                }

                otherTags.add(entry);
            }

            // The empty hint only starts its group here; the p(false) after the if/else closes
            // whichever branch ran.
            if (((List) mutableState1.getValue()).isEmpty()) {
                composer.c0(-1592161971);
                long sp5 = d32.t(12);
                c06.b("还没有标签（导入带 ComicInfo.xml 的书可自动获得，或在下方手动添加）", null,
                        ((z90) composer.j(ba0.a)).s, sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                        131058);
            } else {
                composer.c0(-1592047612);
            }

            composer.p(false);
            vm0 scope = this.onOpenBook;
            if (!sourceTags.isEmpty()) {
                composer.c0(-1591954891);
                long sp7 = d32.t(11);
                c06.b("元数据", null, ((z90) composer.j(ba0.a)).s, sp7, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                p62.d(composer, d95.f(modifierCompanion, 2.0f));
                m9.e(null, new qm(6.0f, true, new nl((byte) 6)), new qm(2.0f, true, new nl((byte) 6)), null, 0, 0,
                        k52.N(-680105354, new bv2(sourceTags, scope, dao, book, mutableState1, (byte) 0), composer),
                        composer, 1573296, 57);
                composer.p(false);
            } else {
                composer.c0(-1590618140);
                composer.p(false);
            }

            if (!otherTags.isEmpty()) {
                composer.c0(-1590522257);
                long sp9 = d32.t(11);
                c06.b("我的", null, ((z90) composer.j(ba0.a)).s, sp9, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3078, 0, 131058);
                p62.d(composer, d95.f(modifierCompanion, 2.0f));
                m9.e(null, new qm(6.0f, true, new nl((byte) 6)), new qm(2.0f, true, new nl((byte) 6)), null, 0, 0,
                        k52.N(-1074509193, new bv2(otherTags, scope, dao, book, mutableState1, (byte) 1), composer),
                        composer, 1573296, 57);
                composer.p(false);
            } else {
                composer.c0(-1589179740);
                composer.p(false);
            }

            av4 rowPolicy = zu4.a(new qm(6.0f, true, new nl((byte) 6)), p, composer, 54);
            int startrestartgroup2 = Long.hashCode(composer.T);
            zz3 localMap2 = composer.l();
            jb3 modifier4 = fu0.y(composer, modifierCompanion);
            qe0.b.getClass();
            vf0 composefactory1 = pe0.b;
            composer.g0();
            if (composer.S) {
                composer.k(composefactory1);
            } else {
                composer.p0();
            }

            n42.N(composer, pe0.f, rowPolicy);
            n42.N(composer, pe0.e, localMap2);
            bf g1 = pe0.g;
            if (composer.S || !Intrinsics.areEqual(composer.Q(), startrestartgroup2)) {
                aa0.u(startrestartgroup2, composer, startrestartgroup2, g1);
            }

            n42.N(composer, pe0.d, modifier4);
            String s5 = (String) queryState.getValue();
            zo2 boxelement1 = new zo2(1.0f, true);
            t06 textstyle = new t06(0L, d32.t(13), null, 0L, 0, 0L, 16777213);
            boolean changed2 = composer.f(queryState);
            Object obj14 = composer.Q();
            if (changed2 || obj14 == unit) {
                obj14 = new be(queryState, (byte) 19);
                composer.m0(obj14);
            }

            sr3.a(s5, (Function1) obj14, boxelement1, false, false, textstyle, null, gw.N, null, null, null, null, null,
                    false, null, null, null, true, 0, 0, null, null, composer, 12779520, 12582912, 8257368);
            // The add action captures query, scope, dao, book and tag state, so a change in any of
            // them rebuilds it.
            boolean z5 = composer.f(queryState) | composer.h(scope) | composer.h(dao) | composer.f(book)
                    | composer.f(mutableState1);
            Object obj16 = composer.Q();
            if (z5 || obj16 == unit) {
                obj16 = new zm1((byte) 4, queryState, scope, dao, book, mutableState1);
                composer.m0(obj16);
            }

            gw.l((Function0) obj16, null, false, null, null, null, gw.O, composer, 805306368, 510);
            composer.p(true);

            // known tags whose name contains the query and that the book does not have yet
            Iterable tags = (List) this.allTags.getValue();
            ArrayList mutableList = new ArrayList<>();
            // Suggestions are known tags whose name contains the trimmed query, ignoring case, and
            // which the book does not already have.
            nextTag: for (Object tagElement : tags) {
                TagWithCount count = (TagWithCount) tagElement;
                boolean matchesSearch = pp5.u0(count.getTag().getName(),
                        pp5.v1((String) queryState.getValue()).toString(), true);

                if (matchesSearch) {
                    List currentSelectedTags = (List) mutableState1.getValue();
                    // When the book has no tags, the id comparison is skipped and every match is
                    // kept.
                    if (currentSelectedTags == null || !currentSelectedTags.isEmpty()) {
                        Iterator selected = currentSelectedTags.iterator();
                        while (selected.hasNext()) {
                            // Tags are matched by tag id, not by name, so a renamed tag is still
                            // recognised as present.
                            if (((TagWithSource) selected.next()).getTag().getId() == count.getTag().getId()) {
                                continue nextTag;
                            }
                        }
                    }

                    mutableList.add(tagElement);
                }
            }
            // The list is cut to at most 6 suggestions.
            List visibleTags = n90.b1(mutableList, 6);

            // Suggestions appear only when the query is not blank and something matched.
            if (!pp5.J0((String) queryState.getValue()) && !visibleTags.isEmpty()) {
                composer.c0(-1588041947);
                m9.e(null, new qm(6.0f, true, new nl((byte) 6)), new qm(2.0f, true, new nl((byte) 6)), null, 0, 0,
                        k52.N(-1468913032, new hp3(visibleTags, scope, dao, book, mutableState1, queryState), composer),
                        composer, 1573296, 57);
                composer.p(false);
            } else {
                composer.c0(-1586966588);
                composer.p(false);
            }

            av4 rowPolicy2 = zu4.a(sm.a, p, composer, 48);
            int startrestartgroup3 = Long.hashCode(composer.T);
            zz3 localMap3 = composer.l();
            jb3 modifier6 = fu0.y(composer, modifierCompanion);
            qe0.b.getClass();
            vf0 composefactory2 = pe0.b;
            composer.g0();
            if (composer.S) {
                composer.k(composefactory2);
            } else {
                composer.p0();
            }

            bf f2 = pe0.f;
            n42.N(composer, f2, rowPolicy2);
            bf e3 = pe0.e;
            n42.N(composer, e3, localMap3);
            bf g2 = pe0.g;
            if (composer.S || !Intrinsics.areEqual(composer.Q(), startrestartgroup3)) {
                aa0.u(startrestartgroup3, composer, startrestartgroup3, g2);
            }

            bf d = pe0.d;
            n42.N(composer, d, modifier6);
            String coverPath = book.getDisplayCoverPath();
            Context context = this.context;
            // With no cover path a tinted 96×128 box with a placeholder icon is drawn, keeping the
            // layout the same size.
            if (coverPath != null) {
                composer.c0(-962686603);
                kz1 imagerequestbuilder = new kz1(context);
                imagerequestbuilder.c = new gn0(Objects.requireNonNull(book.getDisplayCoverPath()));

                s32.c(imagerequestbuilder.a(), null, m9.k(d95.m(modifierCompanion, 96.0f, 128.0f), ru4.b(8.0f)),
                        composer, 1572912);
                composer.p(false);
            } else {
                composer.c0(-962090969);
                jb3 modifier8 = m9.k(d95.m(modifierCompanion, 96.0f, 128.0f), ru4.b(8.0f));
                r71 colorSchemeLocal = ba0.a;
                jb3 modifier9 = wb6.j(modifier8, ((z90) composer.j(colorSchemeLocal)).r, k52.C);
                s73 boxmeasurepolicy = qw.c(z2.q, false);
                int startrestartgroup4 = Long.hashCode(composer.T);
                zz3 localMap4 = composer.l();
                jb3 modifier10 = fu0.y(composer, modifier9);

                composer.g0();
                if (composer.S) {
                    composer.k(composefactory2);
                } else {
                    composer.p0();
                }
                n42.N(composer, f2, boxmeasurepolicy);
                n42.N(composer, e3, localMap4);
                if (composer.S || !Intrinsics.areEqual(composer.Q(), startrestartgroup4)) {
                    aa0.u(startrestartgroup4, composer, startrestartgroup4, g2);
                }

                n42.N(composer, d, modifier10);
                vz1 placeholderIcon = s32.s();
                long s6 = ((z90) composer.j(colorSchemeLocal)).s;

                xy1.a(placeholderIcon, null, d95.l(modifierCompanion, 28.0f), s6, composer, 432, 0);
                // The first p(true) closes the placeholder box node and the p(false) closes the
                // branch group.
                composer.p(true);
                composer.p(false);
            }

            p62.d(composer, d95.p(modifierCompanion, 12.0f));
            ka0 columnPolicy2 = ia0.a(arrangement, bias1, composer, 0);
            int startrestartgroup5 = Long.hashCode(composer.T);
            zz3 localMap5 = composer.l();
            jb3 modifier13 = fu0.y(composer, modifierCompanion);
            composer.g0();
            if (composer.S) {
                composer.k(composefactory2);
            } else {
                composer.p0();
            }

            n42.N(composer, f2, columnPolicy2);
            n42.N(composer, e3, localMap5);
            if (composer.S || !Intrinsics.areEqual(composer.Q(), startrestartgroup5)) {
                aa0.u(startrestartgroup5, composer, startrestartgroup5, g2);
            }
            n42.N(composer, d, modifier13);
            boolean z6 = composer.f(book);
            Object obj40 = composer.Q();
            MutableState confirm = this.confirmState;
            if (z6 || obj40 == unit) {
                obj40 = new dv2(book, titleState, confirm, (byte) 0);
                composer.m0(obj40);
            }

            gw.l((Function0) obj40, null, false, null, null, null, gw.P, composer, 805306368, 510);
            boolean hasCustomCover = book.getCustomCoverPath() != null;
            boolean bl5 = composer.h(scope) | composer.f(book);
            hm repository = this.repository;
            boolean z7 = bl5 | composer.h(repository) | composer.h(dao) | composer.h(context);
            Object obj42 = composer.Q();
            if (z7 || obj42 == unit) {
                obj42 = new rn0(scope, book, dao, repository, context, confirm);
                composer.m0(obj42);
            }
            // This action is enabled only when a custom cover is set.
            gw.l((Function0) obj42, null, hasCustomCover, null, null, null, gw.Q, composer, 805306368, 506);
            boolean z8 = composer.f(book) | composer.h(scope) | composer.h(context);
            Object obj44 = composer.Q();
            if (z8 || obj44 == unit) {
                obj44 = new rn0(book, scope, this.tagsState, volumeState, chapterState, context, (byte) 4);
                composer.m0(obj44);
            }
            gw.l((Function0) obj44, null, false, null, null, null, gw.R, composer, 805306368, 510);
            boolean z9 = composer.f(book);
            Object obj46 = composer.Q();
            if (z9 || obj46 == unit) {
                obj46 = new dv2(book, this.coverState, confirm, (byte) 1);
                composer.m0(obj46);
            }
            gw.l((Function0) obj46, null, false, null, null, null, gw.S, composer, 805306368, 510);
            long sp11 = d32.t(11);
            c06.b("设置应用后对该书所有子卷生效", null, ((z90) composer.j(ba0.a)).s, sp11, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131058);
            // These close the button column and then the cover row, in reverse order of opening.
            composer.p(true);
            composer.p(true);
            p62.d(composer, d95.f(modifierCompanion, 10.0f));
            c06.b("状态: ".concat(this.status), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
            p62.d(composer, d95.f(modifierCompanion, 8.0f));
            // For example, 40 read of 200 total pages at 20 percent gives "进度: 40/200 页 (20%)".
            String s7 = c53.s("进度: ", book.getReadPages(), "/", book.getTotalPages(), " 页 (");
            c06.b(jl5.n(s7, this.progressPercent, "%)"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070);
            p62.d(composer, d95.f(modifierCompanion, 8.0f));
            // Locale.ROOT keeps the upper-casing independent of the device language.
            s7 = book.getFileType().toUpperCase(Locale.ROOT);
            c06.b("文件类型: ".concat(s7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
            p62.d(composer, d95.f(modifierCompanion, 8.0f));
            c06.b(me0.z("来源: ", book.getSource()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 131070);
            composer.p(true);
        } else {
            composer.W();
        }

        return Unit.INSTANCE;
    }
}
