package unnamed;

import kotlinx.coroutines.Job;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import io.ktor.client.plugins.websocket.BuildersKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.URLBuilder;
import io.ktor.http.cio.internals.AsciiCharTree;
import io.ktor.http.cio.internals.CharsKt;

import java.util.zip.ZipEntry;

/**
 * One class serves many two-argument lambdas; the variant byte chosen at construction fixes which
 * body runs on every call.
 */
public final class SwitchLambda2 implements ComposeInvoker {
    public final byte variant;

    public SwitchLambda2(byte b) {
        this.variant = b;
    }

    // Cases 14 and up are composable bodies: they render only when the composer asks for it, else skip the group.
    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                String key = (String) p0;
                String value = (String) p1;
                // These getClass calls act as null checks, failing fast before the compare runs.
                key.getClass();
                value.getClass();
                return Key2.compare(key, value);
            case 1:
                String key1 = (String) p0;
                String value1 = (String) p1;
                key1.getClass();
                value1.getClass();
                return Key2.compare(key1, value1);
            case 2:
                ObjectPair first = (ObjectPair) p0;
                ObjectPair second = (ObjectPair) p1;
                // Plain String compareTo here, so ordering is by UTF-16 code unit and differs from
                // the Key2 compare used in cases 0 and 1.
                return ((String) first.first).compareTo((String) second.first);
            case 3:
                // Orders zip entries by name; a null name throws at the getClass check below.
                ZipEntry entryA = (ZipEntry) p0;
                ZipEntry entryB = (ZipEntry) p1;
                String name = entryA.getName();
                name.getClass();
                String name2 = entryB.getName();
                name2.getClass();
                return Key2.compare(name, name2);
            case 4:
                ObjectPair first2 = (ObjectPair) p0;
                ObjectPair second2 = (ObjectPair) p1;
                return ((String) first2.first).compareTo((String) second2.first);
            case 5:
                ZipEntry entryC = (ZipEntry) p0;
                ZipEntry entryD = (ZipEntry) p1;
                String name3 = entryC.getName();
                name3.getClass();
                String name4 = entryD.getName();
                name4.getClass();
                return Key2.compare(name3, name4);
            case 6:
                int size = ((Integer) p0).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) p1;
                // Start maps to -1 in left-to-right and 1 in right-to-left, so the result is 0 for
                // Ltr and the full size for Rtl; size 7 with Rtl gives round(2 * 3.5) = 7.
                float start = layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f;
                return Integer.valueOf(Math.round((start + 1.0f) * (size / 2.0f)));
            case 7:
                CharSequence chars = (CharSequence) p0;
                return AsciiCharTree.Companion.b(chars, (Integer) p1);
            case 8:
                URLBuilder builder = (URLBuilder) p0;
                URLBuilder other = (URLBuilder) p1;
                return BuildersKt.b(builder, other);
            case 9:
                URLBuilder builder2 = (URLBuilder) p0;
                URLBuilder other2 = (URLBuilder) p1;
                return BuildersKt.q(builder2, other2);
            case 10:
                HttpMethod m = (HttpMethod) p0;
                return CharsKt.a(m, (Integer) p1);
            // Folds jobs into a comma-separated list; an empty accumulator yields the first job
            // alone, so no leading ", " appears.
            case 11:
                String acc = (String) p0;
                Job job = (Job) p1;
                acc.getClass();
                job.getClass();
                if (acc.length() == 0) {
                    return job.toString();
                }
                StringBuilder sb = new StringBuilder(acc);
                sb.append(", ");
                sb.append(job);
                return sb.toString();
            case 12:
                ObjectPair pairA = (ObjectPair) p0;
                ObjectPair pairB = (ObjectPair) p1;
                // Case 12 orders pairs by first and case 13 by second, both through Key2 rather
                // than compareTo.
                return Key2.compare((String) pairA.first, (String) pairB.first);
            case 13:
                ObjectPair pairC = (ObjectPair) p0;
                ObjectPair pairD = (ObjectPair) p1;
                return Key2.compare((String) pairC.second, (String) pairD.second);
            case 14:
                final Composer version = (Composer) p0;
                int changed = ((Integer) p1).intValue();
                ComposerImpl modifier = (ComposerImpl) version;
                // Bit 0 of changed is passed as a flag, and a low two-bit value of exactly 2 means
                // nothing changed, so the group may be skipped.
                if (modifier.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // The trailing ints are a changed mask and a default mask; they must match
                    // which arguments are passed, so editing an argument means editing them too.
                    ActionButton.draw("外观设置", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, modifier, 6, 0, 131070);
                } else {
                    modifier.skipGroup();
                }
                return Unit.INSTANCE;
            case 15:
                final Composer version2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                ComposerImpl modifier2 = (ComposerImpl) version2;
                if (modifier2.shouldCompose(changed2 & 1, (changed2 & 3) != 2)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, modifier2, 48, 12);
                } else {
                    modifier2.skipGroup();
                }
                return Unit.INSTANCE;
            case 16:
                final Composer version3 = (Composer) p0;
                int changed3 = ((Integer) p1).intValue();
                ComposerImpl modifier3 = (ComposerImpl) version3;
                if (modifier3.shouldCompose(changed3 & 1, (changed3 & 3) != 2)) {
                    long fontSize = TextUnits.sp(14);
                    // Reads the color scheme from the composition local on each compose, so a
                    // theme change is picked up.
                    Modifier colors = (Modifier) modifier3.readLocal(LocalTextSize.key);
                    // Mask 3078 and default mask 131058 differ from the plain title calls because
                    // color and font size are given here.
                    ActionButton.draw("如 FF5722", null, colors.color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, modifier3, 3078, 0, 131058);
                } else {
                    modifier3.skipGroup();
                }
                return Unit.INSTANCE;
            case 17:
                final Composer version4 = (Composer) p0;
                int changed4 = ((Integer) p1).intValue();
                ComposerImpl modifier4 = (ComposerImpl) version4;
                if (modifier4.shouldCompose(changed4 & 1, (changed4 & 3) != 2)) {
                    long fontSize2 = TextUnits.sp(15);
                    Modifier colors2 = (Modifier) modifier4.readLocal(LocalTextSize.key);
                    ActionButton.draw("#", null, colors2.color, fontSize2, null, 0L, null, 0L, 0, false, 0, 0, null, modifier4, 3078, 0, 131058);
                } else {
                    modifier4.skipGroup();
                }
                return Unit.INSTANCE;
            case 18:
                final Composer version5 = (Composer) p0;
                int changed5 = ((Integer) p1).intValue();
                ComposerImpl modifier5 = (ComposerImpl) version5;
                if (modifier5.shouldCompose(changed5 & 1, (changed5 & 3) != 2)) {
                    ActionButton.draw("归档密码", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, modifier5, 6, 0, 131070);
                } else {
                    modifier5.skipGroup();
                }
                return Unit.INSTANCE;
            case 19:
                final Composer version6 = (Composer) p0;
                int changed6 = ((Integer) p1).intValue();
                ComposerImpl modifier6 = (ComposerImpl) version6;
                if (modifier6.shouldCompose(changed6 & 1, (changed6 & 3) != 2)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, modifier6, 48, 12);
                } else {
                    modifier6.skipGroup();
                }
                return Unit.INSTANCE;
            case 20:
                final Composer version7 = (Composer) p0;
                int changed7 = ((Integer) p1).intValue();
                ComposerImpl modifier7 = (ComposerImpl) version7;
                if (modifier7.shouldCompose(changed7 & 1, (changed7 & 3) != 2)) {
                    // Only font size is given, so the default mask 131062 differs from both the
                    // plain title and the colored variant.
                    ActionButton.draw("输入密码", null, 0L, TextUnits.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, modifier7, 3078, 0, 131062);
                } else {
                    modifier7.skipGroup();
                }
                return Unit.INSTANCE;
            case 21:
                final Composer version9 = (Composer) p0;
                int changed8 = ((Integer) p1).intValue();
                ComposerImpl modifier8 = (ComposerImpl) version9;
                if (modifier8.shouldCompose(changed8 & 1, (changed8 & 3) != 2)) {
                    ButtonItem.draw(IconCache.add(), "添加", null, 0L, modifier8, 48, 12);
                } else {
                    modifier8.skipGroup();
                }
                return Unit.INSTANCE;
            case 22:
                final Composer version10 = (Composer) p0;
                int changed9 = ((Integer) p1).intValue();
                ComposerImpl modifier9 = (ComposerImpl) version10;
                if (modifier9.shouldCompose(changed9 & 1, (changed9 & 3) != 2)) {
                    Modifier colors3 = (Modifier) modifier9.readLocal(LocalTextSize.key);
                    ButtonItem.draw(IconCache.delete(), "删除", null, colors3.tint, modifier9, 48, 4);
                } else {
                    modifier9.skipGroup();
                }
                return Unit.INSTANCE;
            case 23:
                final Composer version11 = (Composer) p0;
                int changed10 = ((Integer) p1).intValue();
                ComposerImpl modifier10 = (ComposerImpl) version11;
                if (modifier10.shouldCompose(changed10 & 1, (changed10 & 3) != 2)) {
                    long fontSize3 = TextUnits.sp(12);
                    Modifier colors4 = (Modifier) modifier10.readLocal(LocalTextSize.key);
                    long color = colors4.color;
                    // The padded modifier is an extra argument, which is why the flag values here
                    // are 3126 and 131056.
                    ActionButton.draw("该来源暂不支持从内容中选择，请使用本地图片", IconBuilder.pad(ModifierCompanion.base, 14.0f), color, fontSize3, null, 0L, null, 0L, 0, false, 0, 0, null, modifier10, 3126, 0, 131056);
                } else {
                    modifier10.skipGroup();
                }
                return Unit.INSTANCE;
            case 24:
                final Composer version12 = (Composer) p0;
                int changed11 = ((Integer) p1).intValue();
                ComposerImpl modifier11 = (ComposerImpl) version12;
                if (modifier11.shouldCompose(changed11 & 1, (changed11 & 3) != 2)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, modifier11, 48, 12);
                } else {
                    modifier11.skipGroup();
                }
                return Unit.INSTANCE;
            case 25:
                final Composer version13 = (Composer) p0;
                int changed12 = ((Integer) p1).intValue();
                ComposerImpl modifier12 = (ComposerImpl) version13;
                if (modifier12.shouldCompose(changed12 & 1, (changed12 & 3) != 2)) {
                    // A tint is given here, so the flags become 3120 and 4 instead of 48 and 12
                    // used for untinted icons.
                    ButtonItem.draw(IconCache.back(), "返回", null, ColorValues.iconTint, modifier12, 3120, 4);
                } else {
                    modifier12.skipGroup();
                }
                return Unit.INSTANCE;
            case 26:
                final Composer version14 = (Composer) p0;
                int changed13 = ((Integer) p1).intValue();
                ComposerImpl modifier13 = (ComposerImpl) version14;
                if (modifier13.shouldCompose(changed13 & 1, (changed13 & 3) != 2)) {
                    ButtonItem.draw(IconBuilder.confirm(), "确认", null, ColorValues.iconTint, modifier13, 3120, 4);
                } else {
                    modifier13.skipGroup();
                }
                return Unit.INSTANCE;
            case 27:
                final Composer version15 = (Composer) p0;
                int changed14 = ((Integer) p1).intValue();
                ComposerImpl modifier14 = (ComposerImpl) version15;
                if (modifier14.shouldCompose(changed14 & 1, (changed14 & 3) != 2)) {
                    ActionButton.draw("本地漫画管理", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, modifier14, 6, 0, 131070);
                } else {
                    modifier14.skipGroup();
                }
                return Unit.INSTANCE;
            case 28:
                final Composer version16 = (Composer) p0;
                int changed15 = ((Integer) p1).intValue();
                ComposerImpl modifier15 = (ComposerImpl) version16;
                if (modifier15.shouldCompose(changed15 & 1, (changed15 & 3) != 2)) {
                    ActionButton.draw("文件夹名称", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, modifier15, 6, 0, 131070);
                } else {
                    modifier15.skipGroup();
                }
                return Unit.INSTANCE;
            // Any variant above 28 lands here and draws a back button.
            default:
                final Composer version17 = (Composer) p0;
                int changed16 = ((Integer) p1).intValue();
                ComposerImpl modifier16 = (ComposerImpl) version17;
                if (modifier16.shouldCompose(changed16 & 1, (changed16 & 3) != 2)) {
                    ButtonItem.draw(IconCache.back(), "返回", null, 0L, modifier16, 48, 12);
                } else {
                    modifier16.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
