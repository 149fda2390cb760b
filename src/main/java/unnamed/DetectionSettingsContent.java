/*
 * Renders a detection and recognition settings section as a Compose lambda with four single-choice
 * rows. The rows cover sensitivity, accuracy, horizontal order and the per-panel condition, and
 * each is bound to an int field and a Function1 field held by this object. The first two rows are
 * each followed by a hint line whose text depends on the value currently chosen. When the composer
 * reports nothing needs drawing, the group is skipped instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

// 检测与识别设置区（分段、说明、单选）
public final class DetectionSettingsContent implements ComposeInvoker {
    /**
     * Selected sensitivity value, matched against the option values 0 to 2; each Function1 that
     * follows an int is handed to choiceRow together with it.
     */
    public final int detectionSensitivity;
    public final Function1 sensitivityState;
    public final int recognitionAccuracy;
    public final Function1 accuracyState;
    public final int orientationMode;
    public final Function1 orientationState;
    public final int pagingCondition;
    public final Function1 pagingState;

    public DetectionSettingsContent(
            int detectionSensitivity,
            Function1 sensitivityState,
            int recognitionAccuracy,
            Function1 accuracyState,
            int orientationMode,
            Function1 orientationState,
            int pagingCondition,
            Function1 pagingState) {
        this.detectionSensitivity = detectionSensitivity;
        this.sensitivityState = sensitivityState;
        this.recognitionAccuracy = recognitionAccuracy;
        this.accuracyState = accuracyState;
        this.orientationMode = orientationMode;
        this.orientationState = orientationState;
        this.pagingCondition = pagingCondition;
        this.pagingState = pagingState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument carries the Compose change flags as an Integer, and only its low two
        // bits decide whether the body runs.
        int flags = (Integer) p1;
        Integer value0 = 0;
        Integer value1 = 1;
        Integer value2 = 2;
        // True unless the low two bits equal 2; together with bit 0, it lets the composer choose
        // between drawing and skipping the group.
        boolean skipping = (flags & 3) != 2;
        Composer composer = (Composer) p0;
        if (composer.shouldExecute(skipping, flags & 1)) {
            // Option values are the boxed 0, 1 and 2 created above, shared by all four option
            // lists.
            List sensitivityOptions = CollectionsKt.listOf(new Pair[]{new Pair("宽松", value0), new Pair("标准", value1),
                    new Pair("严格", value2)});
            int sensitivity = this.detectionSensitivity;
            CoroutineScopeFactory.choiceRow("检测灵敏度", sensitivityOptions, sensitivity, this.sensitivityState, composer, 54);
            String str;
            // Any value other than 0 or 2 gets the recommended-level hint, including 1 and
            // out-of-range values; for example, sensitivity 1 fails both tests and lands in the
            // inner first branch.
            if (sensitivity != 0) {
                if (sensitivity != 2) {
                    str = "白底黑线分格推荐档位";
                } else {
                    str = "拿不准就整页显示";
                }
            } else {
                str = "弱分格和彩漫更易通过，可能偶尔误分";
            }
                        // Hint style is the small body style of the current typography, recoloured
                        // with the onSurfaceVariant role of the current colour scheme.
                        TextStyle bodyLarge = composer.consume(TypographyKt.getLocalTypography()).getBodySmall();
            TextStyle style = TextStyleCopies.copy(bodyLarge, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), null);
            Modifier modifier = Modifier.Companion;
            // The hint line sits under its choice row, with the same 24.0F edge padding used for
            // the accuracy hint.
            ActionButton.Text(str, PaddingModifier.paddingEdges(modifier, 24.0F, 0.0F, 24.0F, 6.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                    65532);
            List accuracyOptions = CollectionsKt.listOf(new Pair[]{new Pair("普通", value0), new Pair("精细", value1)});
            int accuracy = this.recognitionAccuracy;
            CoroutineScopeFactory.choiceRow("识别精度", accuracyOptions, accuracy, this.accuracyState, composer, 54);
            String str2;
            // Only 0 shows the first accuracy hint; every other value shows the second.
            if (accuracy == 0) {
                str2 = "快，适合清晰分格";
            } else {
                str2 = "准，适合模糊或低对比度边框";
            }
            TextStyle style2 = TextStyleCopies.copy(composer.consume(TypographyKt.getLocalTypography()).getBodySmall(), ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), null);
            ActionButton.Text(str2, PaddingModifier.paddingEdges(modifier, 24.0F, 0.0F, 24.0F, 6.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 48, 0,
                    65532);
            // The last two rows have no hint text; the orientation row offers three values and the
            // paging row offers two.
            CoroutineScopeFactory.choiceRow("横向顺序",
                    CollectionsKt.listOf(new Pair[]{new Pair("跟随模式", value0),
                    new Pair("先右·日漫", value1),
                    new Pair("先左·国漫", value2)}), this.orientationMode, this.orientationState, composer, 54);
            CoroutineScopeFactory.choiceRow("逐格条件",
                    CollectionsKt.listOf(new Pair[]{new Pair("整页都能分才逐格", value0),
                    new Pair("能分几格分几格", value1)}), this.pagingCondition, this.pagingState, composer, 54);
        } else {
            // Skipping leaves the previously drawn rows in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
