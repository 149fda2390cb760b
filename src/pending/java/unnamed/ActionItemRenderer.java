package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

/**
 * One instance renders the content of one action button, picked by variant; all three invoke
 * arguments arrive untyped and are cast per case, so a caller that passes the wrong types fails
 * with ClassCastException.
 */
public final class ActionItemRenderer implements SuspendFunction3 {
    public final byte variant;

    public ActionItemRenderer(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // Each variant renders the content of one action button; the composer
        // decides from the change flags whether to render or skip the group.
        switch (this.variant) {
            case 0: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass serves only as a null check on the scope; a null scope throws here
                // before anything is rendered.
                actionScope.getClass();
                // Bit 0 of the change flags is passed through, and the second argument is false
                // only when bits 0 and 4 read as 16, meaning bit 4 set and bit 0 clear; every case
                // repeats this same test, so a change to the flag layout must be made in all of
                // them.
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // The trailing 6, 0 and 131070 are flag and mask arguments shared by nearly
                    // every plain text button here; a case that supplies an extra argument uses a
                    // different mask, so copy these values together when adding a variant.
                    ActionButton.show("恢复显示", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    // When the composer reports nothing to render, the group must still be skipped
                    // rather than left open, so the composer's group bookkeeping stays balanced.
                    composer.skipGroup();
                }
                break;
            }
            case 1: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // Unlike most cases, this one passes the color read from LocalTextSize, and
                    // its last mask argument, 131066, differs from the usual 131070 by bit 2; the
                    // mask and the explicit color argument appear to need changing together.
                    ActionButton.show("删除", null, ((TextStyle) composer.consume(LocalTextSize.INSTANCE)).color, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 3: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("添加", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 4: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 5: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("+ 新建书架", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 6: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("创建", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 7: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 8: {
                // Case 8 is the only case whose first argument is a FolderItem rather than an
                // ActionScope; a caller that hands this variant an ActionScope fails the cast.
                FolderItem folderItem = (FolderItem) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                folderItem.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // This button supplies a size modifier of 12 and a 13 sp text unit, so its
                    // flag value is 3126 and its mask is 131060 rather than the usual 6 and
                    // 131070; the extra arguments and the masks go together.
                    ActionButton.show("← 返回上一级目录",
                            IconBuilder.withSize(Modifier.Companion, 12.0f), 0L, TextUnits.toSp(13), null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131060);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 9: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("选定此目录，保存书源", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 10: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("继续下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 11: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 12: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("搜索", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 13: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("重试", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 14: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("去设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 15: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 16: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The icon is rendered first, then 4 of padding, then the label, so in
                    // emission order the icon always comes before the text.
                    ImageVector downloadIcon = ComparatorFactory.getDownloadIcon();
                    // The 432 and 8 are flags for ButtonItem.render with an 18 size modifier; case
                    // 28 uses the same flags with a 16 size.
                    ButtonItem.render(downloadIcon, null, PaddingModifier.size(modifierCompanion, 18.0f), 0L,
                            composer, 432, 8);
                    UiHelpers.ComposeNodeContent(composer, PaddingModifier.padding(modifierCompanion, 4.0f));
                    ActionButton.show("下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 17: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("清除缓存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 18: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 19: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("清空已完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 20: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("移除失效", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 21: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // Like case 1, this case passes the LocalTextSize color and the matching mask
                    // 131066.
                    ActionButton.show("删除文件", null, ((TextStyle) composer.consume(LocalTextSize.INSTANCE)).color, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 22: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("仅删任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 23: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 24: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    // Third case with the LocalTextSize color, again paired with mask 131066.
                    ActionButton.show("删除文件+任务", null, ((TextStyle) composer.consume(LocalTextSize.INSTANCE)).color,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 25: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("仅删任务", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 26: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 27: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("知道了", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            case 28: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    Modifier.Companion modifierCompanion2 = Modifier.Companion;
                    // Same layout as case 16: icon, padding of 4, then the label, here with a 16
                    // size icon.
                    ImageVector deleteIcon = CacheFiles.getDeleteIcon();
                    ButtonItem.render(deleteIcon, null, PaddingModifier.size(modifierCompanion2, 16.0f), 0L, composer,
                            432, 8);
                    UiHelpers.ComposeNodeContent(composer, PaddingModifier.padding(modifierCompanion2, 4.0f));
                    ActionButton.show("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6,
                            0, 131070);
                } else {
                    composer.skipGroup();
                }
                break;
            }
            // Any variant above 28, or any negative byte, lands here and renders the same colored
            // button as case 1; this default does not reject unknown variants.
            default: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerInstance composer = (ComposerInstance) obj2;
                int intValue = ((Integer) obj3).intValue();
                actionScope.getClass();
                if (composer.shouldRender(intValue & 1, (intValue & 17) != 16)) {
                    ActionButton.show("删除", null, ((TextStyle) composer.consume(LocalTextSize.INSTANCE)).color, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
                } else {
                    composer.skipGroup();
                }
                break;
            }
        }
        // Every case falls through to return Unit, so the result never depends on which variant
        // ran.
        return unit;
    }
}
