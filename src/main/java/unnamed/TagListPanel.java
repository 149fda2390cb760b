package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Composable row body for the tag list header: search field and add button in a row, then a hint
 * line that depends on the mode, then an empty-list message.
 */
public final class TagListPanel implements fq1 {
    public final boolean selectionMode;
    public final boolean dragSortEnabled;
    public final List tags;
    public final pe3 searchText;
    public final pe3 selectedTag;
    public final pe3 selectedTags;
    public final pe3 allTags;

    public TagListPanel(boolean selectionmode, boolean dragsortenabled, List list, pe3 mutablestate, pe3 mutablestate1, pe3 mutablestate2, pe3 mutablestate3) {
        this.selectionMode = selectionmode;
        this.dragSortEnabled = dragsortenabled;
        this.tags = list;
        this.searchText = mutablestate;
        this.selectedTag = mutablestate1;
        this.selectedTags = mutablestate2;
        this.allTags = mutablestate3;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        ve0 composer = (ve0) obj2;
        int i = (Integer) obj3;
        // The bits (i & 0x11) equal to 16 mean the parameters are unchanged and the group can be
        // skipped; any other value forces recomposition.
        boolean changed = (i & 0x11) != 16;
        df0 composer1 = (df0) composer;
        // When skipping is allowed and nothing changed, the else branch calls W and the whole body
        // is left as last composed.
        if (composer1.T(i & 1, changed)) {
            gb3 modifierCompanion = gb3.b;
            p62.d(composer1, d95.f(modifierCompanion, 8.0f));
            ct verticalAlignment = z2.w;
            av4 rowPolicy = zu4.a(new qm(8.0f, true, new nl((byte) 6)), verticalAlignment, composer1, 54);
            int compositeKey = Long.hashCode(composer1.T);
            zz3 localMap = composer1.l();
            jb3 modifier1 = fu0.y(composer1, modifierCompanion);
            qe0.b.getClass();
            vf0 composefactory = pe0.b;
            composer1.g0();
            // S is true while nodes are being inserted, so a new node is created through the
            // factory; otherwise the existing node is reused.
            if (composer1.S) {
                composer1.k(composefactory);
            } else {
                composer1.p0();
            }
            n42.N(composer1, pe0.f, rowPolicy);
            n42.N(composer1, pe0.e, localMap);
            bf setCompositeKey = pe0.g;
            // The composite key is written only on insert or when the remembered value differs,
            // which avoids a redundant write on every recomposition.
            if (composer1.S || !k52.s(composer1.Q(), compositeKey)) {
                aa0.u(compositeKey, composer1, compositeKey, setCompositeKey);
            }
            n42.N(composer1, pe0.d, modifier1);
            pe3 mutablestate = searchText;
            String s = (String) mutablestate.getValue();
            qu4 shape = ru4.b(12.0f);
            zo2 boxelement = new zo2(1.0f, true);
            Object obj5 = composer1.Q();
            tz5 unit = te0.a;
            // The callback is remembered once and reused; it is rebuilt only while the slot still
            // holds the empty marker.
            if (obj5 == unit) {
                obj5 = new pa5(mutablestate, (byte) 10);
                composer1.m0(obj5);
            }
            sr3.a(s, (bq1) obj5, boxelement, false, false, null, on.r, null, on.s,
                    k52.N(1581730563, new o65(mutablestate, (byte) 20), composer1), null, null, null, false, null, null,
                    null, true, 0, 0, shape, null, composer1, 907542576, 12582912, 6159544);
            Object obj6 = composer1.Q();
            pe3 mutablestate1 = selectedTag;
            if (obj6 == unit) {
                obj6 = new xh5(mutablestate1, (byte) 19);
                composer1.m0(obj6);
            }
            gw.l((rp1) obj6, null, false, null, null, null, k52.N(1230174409, new l45(mutablestate1, (byte) 12), composer1),
                    composer1, 805306374, 510);
            me0.v(composer1, true, modifierCompanion, 8.0f, composer1);
            // Exactly one of these three groups is entered, each with its own key, so slot
            // positions stay stable when the mode flips.
            if (selectionMode) {
                composer1.c0(-2126152071);
                // The count is the size of the selected set, for example 3 selected tags gives "已选
                // 3 个标签…".
                String countText = c53.h(((Set) selectedTags.getValue()).size(), "已选 ", " 个标签，点选勾选，长按可追加");
                long sp = d32.t(12);
                c06.b(countText, null, ((z90) composer1.j(ba0.a)).a, sp, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer1, 3072, 0, 131058);
                p62.d(composer1, d95.f(modifierCompanion, 6.0f));
                composer1.p(false);
            } else if (dragSortEnabled) {
                composer1.c0(-2125938388);
                long sp3 = d32.t(12);
                c06.b("长按拖动排序", null, ((z90) composer1.j(ba0.a)).s, sp3, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer1, 3078, 0, 131058);
                p62.d(composer1, d95.f(modifierCompanion, 6.0f));
                composer1.p(false);
            } else {
                composer1.c0(-2125771174);
                composer1.p(false);
            }
            // An empty filtered list has two causes: no tags exist at all, or the search matched
            // nothing. allTags tells them apart.
            if (tags.isEmpty()) {
                composer1.c0(-2125706353);
                String s2 = ((List) allTags.getValue()).isEmpty()
                        ? "还没有标签。导入带 ComicInfo.xml 的书，或点右上角新建"
                        : "没有匹配的标签";
                long sp5 = d32.t(13);
                c06.b(s2, null, ((z90) composer1.j(ba0.a)).s, sp5, null, 0L, null, 0L, 0, false, 0, 0, null, composer1,
                        3072, 0, 131058);
                composer1.p(false);
            } else {
                composer1.c0(-2125524166);
                composer1.p(false);
            }
        } else {
            composer1.W();
        }
        return e96.a;
    }
}
