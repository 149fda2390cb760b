package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequestBuilder;

import java.util.List;

/**
 * Shared body for several small composable labels and one retry predicate, chosen by kind;
 * secondPage switches the text or styling inside each kind.
 */
public final class ToolbarButtonLambda implements SuspendFunction3 {
    public final byte kind;
    public final boolean secondPage;

    public ToolbarButtonLambda(byte b, boolean z) {
        this.kind = b;
        this.secondPage = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ModifierCompanion companion = ModifierCompanion.b;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                CardScope cardScope = (CardScope) obj;
                ComposerScope composerScope = (ComposerScope) obj2;
                int intValue = (Integer) obj3;
                ComposerImpl composerImpl = (ComposerImpl) composerScope;
                // Skip check: when the masked changed bits equal 16, nothing changed and the group
                // is skipped via W().
                if (composerImpl.T(intValue & 1, (intValue & 17) != 16)) {
                    Modifier modifierK = IconBuilder.K(companion, 8.0f);
                    RowAlignment rowAlignment = DimensionKeys.z;
                    MeasurePolicy measurePolicyA = StateValueFactory.a(Alignment3.c, rowAlignment, composerImpl, 48);
                    // The composite key hash is compared to the stored one so the node's
                    // key-setter runs only when it differs or when inserting.
                    int iHashCode = Long.hashCode(composerImpl.T);
                    ComposeState2 composeState2L = composerImpl.l();
                    Modifier modifierY = ApkFiles.y(composerImpl, modifierK);
                    PreferenceDefaults.b.getClass();
                    Layout2 layout2 = PreferenceKeys.b;
                    composerImpl.g0();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // is reused.
                    if (composerImpl.S) {
                        composerImpl.k(layout2);
                    } else {
                        composerImpl.p0();
                    }
                    Function2 setMeasurePolicy = PreferenceKeys.f;
                    NodeUpdater.N(composerImpl, setMeasurePolicy, measurePolicyA);
                    Function2 setLocals = PreferenceKeys.e;
                    NodeUpdater.N(composerImpl, setLocals, composeState2L);
                    Function2 function2 = PreferenceKeys.g;
                    if (composerImpl.S || !ObjectsUtil.s(composerImpl.Q(), Integer.valueOf(iHashCode))) {
                        ComposerStore.u(iHashCode, composerImpl, iHashCode, function2);
                    }
                    Function2 setModifier = PreferenceKeys.d;
                    NodeUpdater.N(composerImpl, setModifier, modifierY);
                    Modifier modifierK2 = TextStyles.k(PaddingModifier.l(companion, 32.0f), Dimensions.b(8.0f));
                    ColorValues[] colors = new ColorValues[3];
                    colors[0] = new ColorValues(DelayKt.e(4284960932L));
                    colors[1] = new ColorValues(DelayKt.e(4284612846L));
                    colors[2] = new ColorValues(DelayKt.e(4278442694L));
                    List list = CollectionUtils.O(colors);
                    Modifier modifierI = IconCache.i(modifierK2, new GradientBrush(list, null, 0L, 9187343241974906880L));
                    BoxMeasurePolicy boxMeasurePolicy = BoxSupport.lookupModifier(DimensionKeys.m, false);
                    int iHashCode2 = Long.hashCode(composerImpl.T);
                    ComposeState2 composeState2L2 = composerImpl.l();
                    Modifier modifierY2 = ApkFiles.y(composerImpl, modifierI);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.k(layout2);
                    } else {
                        composerImpl.p0();
                    }
                    NodeUpdater.N(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                    NodeUpdater.N(composerImpl, setLocals, composeState2L2);
                    if (composerImpl.S || !ObjectsUtil.s(composerImpl.Q(), Integer.valueOf(iHashCode2))) {
                        ComposerStore.u(iHashCode2, composerImpl, iHashCode2, function2);
                    }
                    NodeUpdater.N(composerImpl, setModifier, modifierY2);
                    DimensionKeys dimensionKeys = DimensionKeys.E;
                    if (this.secondPage) {
                        // Each branch opens its own group with a distinct key so the conditional
                        // icon does not shift the slots after it.
                        composerImpl.c0(321703526);
                        ButtonItem.a(IconBuilder.x(), null, dimensionKeys.k(PaddingModifier.l(companion, 20.0f), DimensionKeys.q), ColorValues.d, composerImpl, 3120, 0);
                        composerImpl.p(false);
                    } else {
                        composerImpl.c0(321891882);
                        composerImpl.p(false);
                    }
                    // The outer row is closed after this spacer with p(true), matching the node
                    // opened above.
                    BookmarkAdder.v(composerImpl, true, companion, 4.0f, composerImpl);
                    long fontSize = TextUnits.t(10);
                    long color;
                    if (this.secondPage) {
                        composerImpl.c0(-2103765083);
                        color = ((TextStyle) composerImpl.j(LocalTextSize.a)).a;
                    } else {
                        composerImpl.c0(-2103763826);
                        color = ((TextStyle) composerImpl.j(LocalTextSize.a)).s;
                    }
                    composerImpl.p(false);
                    ActionButton.b("\u52a8\u6001\u8272\u5f69", null, color, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 3078, 3072, 122866);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 1:
                // Delegates to the retry config with secondPage as the flag; the result is that
                // call's return value.
                return HttpRequestRetryConfig.e(this.secondPage, (HttpRetryShouldRetryContext) obj, (HttpRequestBuilder) obj2, (Throwable) obj3);
            case 2: {
                ActionScope actionScope = (ActionScope) obj;
                ComposerScope composerScope2 = (ComposerScope) obj2;
                int intValue2 = (Integer) obj3;
                ComposerImpl composerImpl2 = (ComposerImpl) composerScope2;
                if (composerImpl2.T(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ActionButton.b(this.secondPage ? "\u6062\u590d\u5408\u5e76" : "\u5355\u72ec\u663e\u793a", null, ((TextStyle) composerImpl2.j(LocalTextSize.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.W();
                }
                return unit;
            }
            case 3:
                // Kind 3 and any unknown kind both fall through to the select-all label below.
                break;
            case 4: {
                ActionScope actionScope = (ActionScope) obj;
                int intValue3 = (Integer) obj3;
                ComposerImpl composerImpl3 = (ComposerImpl) ((ComposerScope) obj2);
                if (composerImpl3.T(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ActionButton.b(this.secondPage ? "\u2026" : "\u6e05\u7406", null, 0L, TextUnits.t(13), null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl3, 3072, 0, 131062);
                } else {
                    composerImpl3.W();
                }
                return unit;
            }
            case 5: {
                ActionScope actionScope = (ActionScope) obj;
                int intValue5 = (Integer) obj3;
                ComposerImpl composerImpl5 = (ComposerImpl) ((ComposerScope) obj2);
                if (composerImpl5.T(intValue5 & 1, (intValue5 & 17) != 16)) {
                    ActionButton.b(this.secondPage ? "\u6dfb\u52a0" : "\u5b8c\u6210", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 131070);
                } else {
                    composerImpl5.W();
                }
                return unit;
            }
            case 6: {
                ActionScope actionScope = (ActionScope) obj;
                int intValue6 = (Integer) obj3;
                ComposerImpl composerImpl6 = (ComposerImpl) ((ComposerScope) obj2);
                if (composerImpl6.T(intValue6 & 1, (intValue6 & 17) != 16)) {
                    ActionButton.b(this.secondPage ? "\u5173\u95ed" : "\u540e\u53f0\u4e0b\u8f7d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl6, 0, 0, 131070);
                } else {
                    composerImpl6.W();
                }
                return unit;
            }
            default:
                break;
        }
        ActionScope actionScope4 = (ActionScope) obj;
        ComposerScope composerScope3 = (ComposerScope) obj2;
        int intValue4 = (Integer) obj3;
        ComposerImpl composerImpl4 = (ComposerImpl) composerScope3;
        if (composerImpl4.T(intValue4 & 1, (intValue4 & 17) != 16)) {
            // Icon, spacer and label in that order; secondPage picks the other of the two labels.
            ButtonItem.a(ResultKt.F(), null, PaddingModifier.l(companion, 18.0f), 0L, composerImpl4, 432, 8);
            UiHelpers.ComposeNodeContent(composerImpl4, PaddingModifier.p(companion, 4.0f));
            ActionButton.b(this.secondPage ? "\u53d6\u6d88\u5168\u9009" : "\u5168\u9009", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl4, 0, 0, 131070);
        } else {
            composerImpl4.W();
        }
        return unit;
    }
}
