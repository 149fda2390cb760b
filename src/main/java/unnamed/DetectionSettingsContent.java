package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

// 检测与识别设置区（分段、说明、单选）
public final class DetectionSettingsContent implements ComposeInvoker {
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
        int flags = (Integer) p1;
        Integer value0 = 0;
        Integer value1 = 1;
        Integer value2 = 2;
        boolean skipping = (flags & 3) != 2;
        Composer composer = (Composer) p0;
        if (composer.T(flags & 1, skipping)) {
            // Option values 0, 1 and 2 are the stored setting codes; the order in the list is also
            // the display order.
            List sensitivityOptions = CollectionUtils.listOf(new LabeledValue[]{new LabeledValue("宽松", value0), new LabeledValue("标准", value1),
                    new LabeledValue("严格", value2)});
            int sensitivity = this.detectionSensitivity;
            ChoiceSection.show("检测灵敏度", sensitivityOptions, sensitivity, this.sensitivityState, composer, 54);
            String str;
            // Any value other than 0 or 2 falls through to the standard hint, so an out-of-range
            // stored value still shows text.
            if (sensitivity != 0) {
                if (sensitivity != 2) {
                    str = "白底黑线分格推荐档位";
                } else {
                    str = "拿不准就整页显示";
                }
            } else {
                str = "弱分格和彩漫更易通过，可能偶尔误分";
            }
            CompositionKey typographyKey = TypeScale.LOCAL;
            TextStyleOverride bodyLarge = ((TypeScaleSet) composer.j(typographyKey)).bodyLarge;
            CompositionKey colorKey = ColorSchemeLocals.LOCAL;
            // Body text recolored with the description color; 16777214 is the copy bitmask telling
            // which fields to keep from the base style.
            TextStyleOverride style = TextStyleOverride.copy(bodyLarge, ((ColorPalette) composer.j(colorKey)).descriptionColor, 0L, null, null, 0L, 0L, null, 16777214);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // Start and end padding of 24 with 6 below ties the hint visually to the choice above
            // it.
            ActionButton.text(str, IconBuilder.padding(modifier, 24.0F, 0.0F, 24.0F, 6.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0,
                    65532);
            List accuracyOptions = CollectionUtils.listOf(new LabeledValue[]{new LabeledValue("普通", value0), new LabeledValue("精细", value1)});
            int accuracy = this.recognitionAccuracy;
            ChoiceSection.show("识别精度", accuracyOptions, accuracy, this.accuracyState, composer, 54);
            String str2;
            // Every nonzero accuracy value shows the fine-mode hint.
            if (accuracy == 0) {
                str2 = "快，适合清晰分格";
            } else {
                str2 = "准，适合模糊或低对比度边框";
            }
            TextStyleOverride style2 = TextStyleOverride.copy(((TypeScaleSet) composer.j(typographyKey)).bodyLarge, ((ColorPalette) composer.j(colorKey)).descriptionColor, 0L, null, null, 0L, 0L, null, 16777214);
            ActionButton.text(str2, IconBuilder.padding(modifier, 24.0F, 0.0F, 24.0F, 6.0F, 2), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style2, composer, 48, 0,
                    65532);
            ChoiceSection.show("横向顺序",
                    CollectionUtils.listOf(new LabeledValue[]{new LabeledValue("跟随模式", value0),
                    new LabeledValue("先右·日漫", value1),
                    new LabeledValue("先左·国漫", value2)}), this.orientationMode, this.orientationState, composer, 54);
            ChoiceSection.show("逐格条件",
                    CollectionUtils.listOf(new LabeledValue[]{new LabeledValue("整页都能分才逐格", value0),
                    new LabeledValue("能分几格分几格", value1)}), this.pagingCondition, this.pagingState, composer, 54);
        } else {
            composer.W();
        }
        return Unit.a;
    }
}
