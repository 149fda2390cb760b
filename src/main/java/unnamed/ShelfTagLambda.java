package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * One class serves many small content lambdas, and the byte passed to the constructor picks which
 * one runs. Each kind casts its three arguments to the types that kind expects. A caller that
 * passes the wrong types for a kind fails with a ClassCastException at the cast.
 */
public final class ShelfTagLambda implements fq1 {
    /**
     * This is fixed at construction and read by the switch in invoke. Values 0 to 28 have their
     * own cases, and every other byte, including negatives, runs the default branch.
     */
    public final byte kind;

    public ShelfTagLambda(byte b) {
        this.kind = b;
    }

    /**
     * Draws the "书架" header label with 12 of side padding. The FolderItem argument is only
     * null-checked and otherwise unused.
     */
    private final Object bookshelfItem$lambda$0(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        // Calling getClass() throws a NullPointerException on a null first argument. This makes a
        // null receiver fail here rather than later.
        folderItem.getClass();
        df0 composerImpl = (df0) composerScope;
        // The label is emitted only when T returns true. Otherwise W is called and nothing new is
        // drawn for this pass. The second argument is true unless the bits of i masked by 17 equal
        // exactly 16.
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("书架", IconBuilderKt.paddingSides(ModifierCompanion.instance, 0f, 12f, 1), 0L, d32.t(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.W();
        }

        // Every branch returns the same shared unit value, so callers cannot tell which path ran
        // from the result.
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the bookshelf header with a different label. It is reached through kind 27,
     * not 25 or 26.
     */
    private final Object tagItem$lambda$2(Object obj, Object obj2, Object obj3) {
        FolderItem folderItem = (FolderItem) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        folderItem.getClass();
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("标签", IconBuilderKt.paddingSides(ModifierCompanion.instance, 0f, 12f, 1), 0L, d32.t(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.W();
        }

        return Unit.INSTANCE;
    }

    /**
     * This label and the three below use default padding and size and take an ActionScope, not a
     * FolderItem. Reached through kind 24.
     */
    private final Object colorItem$lambda$3(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("选颜色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.W();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 25.
     */
    private final Object mergeItem$lambda$4(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("合并", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.W();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 26.
     */
    private final Object hideItem$lambda$5(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.W();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 28.
     */
    private final Object addItem$lambda$6(Object obj, Object obj2, Object obj3) {
        ActionScope actionScope = (ActionScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        df0 composerImpl = (df0) composerScope;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            ActionButtonKt.text("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.W();
        }

        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Unboxing obj3 throws a NullPointerException if it is null. Only kinds 0,
     * 7 and 11 read the arrangement and modifier locals set up before the switch.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        VerticalArrangement vertical = ColorTokens.vertical;
        HorizontalArrangement horizontal = ColorTokens.horizontal;
        ModifierCompanion modifier = ModifierCompanion.instance;
        e96 unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                // Only true or false is passed on. Rendering decisions beyond this flag are made
                // inside T.
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                // the whole row is skipped when nothing changed
                if (composerImpl.T(intValue & 1, changed)) {
                    Modifier2 rowModifier = IconBuilderKt.padding(modifier, 16.0f);
                    av4 rowPolicy = PainterResourcesKt.rowPolicy(horizontal, Key2.rowAlignment, composerImpl, 48);
                    // The composer's T value is hashed before the node is opened. Later it is
                    // compared against the stored value so the hash setter runs only on insert or
                    // on change.
                    int tHash = Long.hashCode(composerImpl.T);
                    ComposeState2 composeStateL = composerImpl.l();
                    Modifier2 modifierY = ApkFiles.materialize(composerImpl, rowModifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory layout = PreferenceKeys.nodeFactory;
                    // g0 must come before the branch on S. When S is true a new node is created
                    // from the factory with k; otherwise p0 is called instead. The setters below
                    // rely on the node already being open.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeKey painterKey = PreferenceKeys.setPolicy;
                    StateWriter.set(composerImpl, painterKey, rowPolicy);
                    ComposeKey stateKey = PreferenceKeys.setState;
                    StateWriter.set(composerImpl, stateKey, composeStateL);
                    ComposeKey hashKey = PreferenceKeys.setHash;
                    // Writes the hash when the composer is inserting (S) or when the stored value
                    // Q differs. An unchanged hash on a reused node skips the write.
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), tHash)) {
                        ComposerStore.updateHash(tHash, composerImpl, tHash, hashKey);
                    }

                    // The materialized modifier is set last, after the policy, state and hash.
                    ComposeKey modifierKey = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, modifierKey, modifierY);
                    // the icon is built once and cached
                    vz1 bookmarks = ApkFiles.bookmarksIcon;
                    if (bookmarks == null) {
                        // The 24 by 24 viewport matches the 24 size the icon is drawn at below.
                        uz1 imageVectorBuilder = new uz1("Filled.Bookmarks", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fill = TintDefaults.value;
                        ik5 solidColorBrush = new ik5(ColorValues.defaultColor);

                        // Path for the bookmarks glyph: two closed subpaths, each ended by f().
                        // Changing any coordinate changes the shape of the cached icon for every
                        // later row.
                        sk pathBuilder = new sk((byte) 3);
                        pathBuilder.m(19.0f, 18.0f);
                        pathBuilder.l(2.0f, 1.0f);
                        pathBuilder.q(3.0f);
                        pathBuilder.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.i(8.99f);
                        pathBuilder.g(7.89f, 1.0f, 7.0f, 1.9f, 7.0f, 3.0f);
                        pathBuilder.j(10.0f);
                        pathBuilder.h(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.r(13.0f);
                        pathBuilder.f();
                        pathBuilder.m(15.0f, 5.0f);
                        pathBuilder.i(5.0f);
                        pathBuilder.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        pathBuilder.r(16.0f);
                        pathBuilder.l(7.0f, -3.0f);
                        pathBuilder.l(7.0f, 3.0f);
                        pathBuilder.q(7.0f);
                        pathBuilder.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.f();
                        uz1.a(imageVectorBuilder, pathBuilder.a, 0, solidColorBrush);
                        bookmarks = imageVectorBuilder.b();
                        // The icon is stored in a static field, so it is built on the first call
                        // only. Later calls, including from other instances, reuse this object.
                        ApkFiles.bookmarksIcon = bookmarks;
                    }
                    ButtonItemKt.icon(bookmarks, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    // The text column takes the remaining width with weight 1 and sits 12 from the
                    // icon. This leaves the trailing icon at the row's end.
                    WeightedModifier weighted = LayoutHelpers.weighted(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(vertical, Key2.columnAlignment, composerImpl, 0);
                    // The second open node takes its own hash and state. It cannot reuse the row's
                    // values from above.
                    int tHash2 = Long.hashCode(composerImpl.T);
                    ComposeState2 composeStateL2 = composerImpl.l();
                    Modifier2 modifier2Y = ApkFiles.materialize(composerImpl, weighted);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, painterKey, columnPolicy);
                    StateWriter.set(composerImpl, stateKey, composeStateL2);
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), tHash2)) {
                        ComposerStore.updateHash(tHash2, composerImpl, tHash2, hashKey);
                    }

                    StateWriter.set(composerImpl, modifierKey, modifier2Y);
                    // The title is drawn at size 16. The subtitle below is drawn at 12 in the
                    // secondary colour read from the LocalTextSize entry.
                    ActionButtonKt.text("书架与标签", null, 0L, d32.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = d32.t(12);
                    ActionButtonKt.text("新建、重命名、拖动排序书架；标签的增删与配色", null, ((z90) composerImpl.j(LocalTextSize.key)).s, t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column opened by the second g0. The next p(true) closes the row.
                    // Every g0 needs a matching p, or later nodes attach to the wrong parent.
                    composerImpl.p(true);
                    // Placed between the two closes, so the trailing icon belongs to the row,
                    // after the weighted column.
                    ButtonItemKt.icon(SpacerComposable.trailingIcon(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    // The skip branch emits no nodes, so the open and close calls above stay
                    // balanced only because both sit inside the same branch.
                    composerImpl.W();
                }

                return unit;
            }
            case 1: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Kinds 1, 3 and 8 emit a 16-high spacer. Kinds 4, 6 and 10 emit an 8-high
                    // spacer. Nothing else differs between them.
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 2: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Section headers (kinds 2, 5 and 9) take their style from the ThemeKeys entry
                    // rather than a fixed size.
                    ActionButtonKt.text("显示", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composerImpl.j(ThemeKeys.key)).style, composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 3: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 4: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 5: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("外观", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composerImpl.j(ThemeKeys.key)).style, composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 6: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 7: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                // Same two-level row layout as kind 0, with the palette icon and appearance texts.
                // The open and close calls must stay paired in the same way.
                if (composerImpl.T(intValue & 1, changed)) {
                    Modifier2 rowModifier = IconBuilderKt.padding(modifier, 16.0f);
                    av4 rowPolicy = PainterResourcesKt.rowPolicy(horizontal, Key2.rowAlignment, composerImpl, 48);
                    int n = Long.hashCode(composerImpl.T);
                    ComposeState2 composeState2L = composerImpl.l();
                    Modifier2 modifier2Y5 = ApkFiles.materialize(composerImpl, rowModifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory layout = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeKey painterKey = PreferenceKeys.setPolicy;
                    StateWriter.set(composerImpl, painterKey, rowPolicy);
                    ComposeKey stateKey = PreferenceKeys.setState;
                    StateWriter.set(composerImpl, stateKey, composeState2L);
                    ComposeKey hashKey = PreferenceKeys.setHash;
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), n)) {
                        ComposerStore.updateHash(n, composerImpl, n, hashKey);
                    }

                    ComposeKey modifierKey = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, modifierKey, modifier2Y5);
                    // the icon is built once and cached
                    vz1 palette = StateWriter.paletteIcon;
                    // Cached in its own static field, separate from the bookmarks icon, so each
                    // glyph is built once.
                    if (palette == null) {
                        uz1 imageVectorBuilder2 = new uz1("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fill = TintDefaults.value;
                        ik5 solidColorBrush2 = new ik5(ColorValues.defaultColor);

                        // startPath begins at 12, 2. The outer shape closes there, and four round
                        // dabs follow as separate closed subpaths.
                        sk pathBuilder2 = ComposerStore.startPath(12.0f, 2.0f);
                        pathBuilder2.g(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                        pathBuilder2.o(4.49f, 10.0f, 10.0f, 10.0f);
                        pathBuilder2.h(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                        pathBuilder2.h(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f);
                        pathBuilder2.h(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f);
                        pathBuilder2.h(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        pathBuilder2.i(16.0f);
                        pathBuilder2.h(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        pathBuilder2.g(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f);
                        pathBuilder2.f();
                        pathBuilder2.m(17.5f, 13.0f);
                        pathBuilder2.h(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        pathBuilder2.h(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                        pathBuilder2.o(1.5f, 0.67f, 1.5f, 1.5f);
                        pathBuilder2.g(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f);
                        pathBuilder2.f();
                        pathBuilder2.m(14.5f, 9.0f);
                        pathBuilder2.g(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f);
                        pathBuilder2.g(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f);
                        pathBuilder2.n(16.0f, 6.67f, 16.0f, 7.5f);
                        pathBuilder2.g(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f);
                        pathBuilder2.f();
                        pathBuilder2.m(5.0f, 11.5f);
                        pathBuilder2.g(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f);
                        pathBuilder2.n(8.0f, 10.67f, 8.0f, 11.5f);
                        pathBuilder2.g(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f);
                        pathBuilder2.n(5.0f, 12.33f, 5.0f, 11.5f);
                        pathBuilder2.f();
                        pathBuilder2.m(11.0f, 7.5f);
                        pathBuilder2.g(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f);
                        pathBuilder2.n(8.0f, 8.33f, 8.0f, 7.5f);
                        pathBuilder2.g(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f);
                        pathBuilder2.n(11.0f, 6.67f, 11.0f, 7.5f);
                        pathBuilder2.f();
                        uz1.a(imageVectorBuilder2, pathBuilder2.a, 0, solidColorBrush2);
                        palette = imageVectorBuilder2.b();
                        StateWriter.paletteIcon = palette;
                    }
                    ButtonItemKt.icon(palette, null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightedModifier weighted = LayoutHelpers.weighted(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(vertical, Key2.columnAlignment, composerImpl, 0);
                    int n3 = Long.hashCode(composerImpl.T);
                    ComposeState2 composeState2L3 = composerImpl.l();
                    Modifier2 modifier2Y6 = ApkFiles.materialize(composerImpl, weighted);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, painterKey, columnPolicy);
                    StateWriter.set(composerImpl, stateKey, composeState2L3);
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), n3)) {
                        ComposerStore.updateHash(n3, composerImpl, n3, hashKey);
                    }

                    StateWriter.set(composerImpl, modifierKey, modifier2Y6);
                    ActionButtonKt.text("外观设置", null, 0L, d32.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = d32.t(12);
                    ActionButtonKt.text("主题颜色、暗色模式、自定义主色", null, ((z90) composerImpl.j(LocalTextSize.key)).s, t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column, then the next p(true) closes the row, as in kind 0.
                    composerImpl.p(true);
                    ButtonItemKt.icon(SpacerComposable.trailingIcon(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 8: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 16.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 9: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("阅读", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValue) composerImpl.j(ThemeKeys.key)).style, composerImpl, 6, 0, 65534);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 10: {
                FlowBuilder flowBuilder = (FlowBuilder) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                flowBuilder.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    UiHelpers.ComposeNodeContent(composerImpl, PaddingModifier.height(modifier, 8.0f));
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 11: {
                FolderItem folderItem = (FolderItem) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                folderItem.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    Modifier2 rowModifier = IconBuilderKt.padding(modifier, 16.0f);
                    av4 rowPolicy = PainterResourcesKt.rowPolicy(horizontal, Key2.rowAlignment, composerImpl, 48);
                    int tHash2 = Long.hashCode(composerImpl.T);
                    ComposeState2 composeStateL2 = composerImpl.l();
                    Modifier2 modifierY7 = ApkFiles.materialize(composerImpl, rowModifier);
                    PreferenceDefaults.instance.getClass();
                    NodeFactory layout = PreferenceKeys.nodeFactory;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeKey painterKey4 = PreferenceKeys.setPolicy;
                    StateWriter.set(composerImpl, painterKey4, rowPolicy);
                    ComposeKey stateKey4 = PreferenceKeys.setState;
                    StateWriter.set(composerImpl, stateKey4, composeStateL2);
                    ComposeKey hashKey4 = PreferenceKeys.setHash;
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), tHash2)) {
                        ComposerStore.updateHash(tHash2, composerImpl, tHash2, hashKey4);
                    }

                    ComposeKey modifierKey4 = PreferenceKeys.setModifier;
                    StateWriter.set(composerImpl, modifierKey4, modifierY7);
                    // Unlike kinds 0 and 7, this row takes its icon from getMenuBookIcon. Any
                    // caching of that icon happens there, not here.
                    ButtonItemKt.icon(UiHelpers.getMenuBookIcon(), null, PaddingModifier.size(modifier, 24.0f), 0L, composerImpl, 432, 8);
                    WeightedModifier weighted = LayoutHelpers.weighted(modifier, 12.0f, composerImpl, 1.0f, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(vertical, Key2.columnAlignment, composerImpl, 0);
                    int tHash3 = Long.hashCode(composerImpl.T);
                    ComposeState2 composeStateL3 = composerImpl.l();
                    Modifier2 modifier2Y8 = ApkFiles.materialize(composerImpl, weighted);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout);
                    } else {
                        composerImpl.p0();
                    }
                    StateWriter.set(composerImpl, painterKey4, columnPolicy);
                    StateWriter.set(composerImpl, stateKey4, composeStateL3);
                    if (composerImpl.S || !ObjectsUtil.isEqual(composerImpl.Q(), tHash3)) {
                        ComposerStore.updateHash(tHash3, composerImpl, tHash3, hashKey4);
                    }

                    StateWriter.set(composerImpl, modifierKey4, modifier2Y8);
                    ActionButtonKt.text("阅读设置", null, 0L, d32.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131062);
                    long t = d32.t(12);
                    ActionButtonKt.text("背景颜色、墨水屏、PDF 质量、自动翻页等", null, ((z90) composerImpl.j(LocalTextSize.key)).s, t, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3078, 0, 131058);
                    // Closes the column before the trailing icon is added and the row is closed.
                    composerImpl.p(true);
                    ButtonItemKt.icon(SpacerComposable.trailingIcon(), null, null, 0L, composerImpl, 48, 12);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 12: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    // Delete labels (kinds 12, 14 and 17) use the w colour from LocalTextSize. The
                    // cancel, save and create labels use the default colour.
                    ActionButtonKt.text("删除", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 13: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 14: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("删除", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 15: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 16: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 17: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("删除", null, ((z90) composerImpl.j(LocalTextSize.key)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 18: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 19: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 20: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 21: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            case 22: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
            // Kinds 23 to 28 forward all three arguments unchanged to the private helpers. The
            // mapping is not in method-name order: 24 is color, 25 merge, 26 hide, 27 tag and 28
            // add.
            case 23: {
                return bookshelfItem$lambda$0(obj, obj2, obj3);
            }
            case 24: {
                return colorItem$lambda$3(obj, obj2, obj3);
            }
            case 25: {
                return mergeItem$lambda$4(obj, obj2, obj3);
            }
            case 26: {
                return hideItem$lambda$5(obj, obj2, obj3);
            }
            case 27: {
                return tagItem$lambda$2(obj, obj2, obj3);
            }
            case 28: {
                return addItem$lambda$6(obj, obj2, obj3);
            }
            // Any kind not listed above lands here, not just the next value after 28. It casts obj
            // to ActionScope like the button-label kinds.
            default: {
                ActionScope actionScope = (ActionScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                df0 composerImpl = (df0) composerScope;
                if (composerImpl.T(intValue & 1, changed)) {
                    ActionButtonKt.text("从 XML 重建标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.W();
                }

                return unit;
            }
        }
    }
}
