package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * One class serves many small content lambdas, and the byte passed to the constructor picks which
 * one runs. Each kind casts its three arguments to the types that kind expects. A caller that
 * passes the wrong types for a kind fails with a ClassCastException at the cast.
 */
public final class ShelfTagLambda implements kotlin.jvm.functions.Function3 {
    /**
     * This is fixed at construction and read by the switch in invoke. Values 0 to 28 have their
     * own cases, and every other byte, including negatives, runs the default branch.
     */
    public final byte kind;

    public ShelfTagLambda(byte b) {
        this.kind = b;
    }

    /**
     * Draws the "书架" header label with 12 of side padding. The grid item scope argument is only
     * null-checked and otherwise unused.
     */
    private final Object bookshelfItem$lambda$0(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope folderItem = (LazyGridItemScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        // Calling getClass() throws a NullPointerException on a null first argument. This makes a
        // null receiver fail here rather than later.
        folderItem.getClass();
        Composer composerImpl = composerScope;
        // The label is emitted only when T returns true. Otherwise W is called and nothing new is
        // drawn for this pass. The second argument is true unless the bits of i masked by 17 equal
        // exactly 16.
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("书架", PaddingModifier.paddingSymmetric(Modifier.Companion, 0f, 12f), 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.skipToGroupEnd();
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
        LazyGridItemScope folderItem = (LazyGridItemScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        folderItem.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("标签", PaddingModifier.paddingSymmetric(Modifier.Companion, 0f, 12f), 0L, TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 3126, 0, 131060);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * This label and the three below use default padding and size and take a RowScope, not a
     * grid item scope. Reached through kind 24.
     */
    private final Object colorItem$lambda$3(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("选颜色", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 25.
     */
    private final Object mergeItem$lambda$4(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("合并", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 26.
     */
    private final Object hideItem$lambda$5(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("隐藏", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through kind 28.
     */
    private final Object addItem$lambda$6(Object obj, Object obj2, Object obj3) {
        RowScope actionScope = (RowScope) obj;
        Composer composerScope = (Composer) obj2;
        int i = (Integer) obj3;
        actionScope.getClass();
        Composer composerImpl = composerScope;
        if (composerImpl.shouldExecute((i & 17) != 16, i & 1)) {
            ActionButton.show("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind. Unboxing obj3 throws a NullPointerException if it is null. Only kinds 0,
     * 7 and 11 read the arrangement and modifier locals set up before the switch.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 to 11 (settings rows and section labels) stand in ShelfTagLambdaUncreatedKinds.txt:
            // nothing in the build creates them.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
                throw new IllegalArgumentException("ShelfTagLambda kind " + this.kind);
            case 12: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // Delete labels (kinds 12, 14 and 17) use the w colour from LocalTextSize. The
                    // cancel, save and create labels use the default colour.
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 13: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 14: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 15: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 16: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 17: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("删除", null, LibraryUi.error((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131066);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 18: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 19: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 20: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 21: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 22: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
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
            // to RowScope like the button-label kinds.
            default: {
                RowScope actionScope = (RowScope) obj;
                Composer composerScope = (Composer) obj2;
                int intValue = (Integer) obj3;
                actionScope.getClass();
                boolean changed = (intValue & 17) != 16;
                Composer composerImpl = composerScope;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    ActionButton.show("从 XML 重建标签", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 6, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
