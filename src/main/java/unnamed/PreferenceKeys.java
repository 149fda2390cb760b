package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's node factory and setters, under the names the app's compiled layout calls read
 * them by.
 */
public final class PreferenceKeys {
    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> CONSTRUCTOR = constructor;
    public static final Function0<ComposeUiNode> nodeFactory = constructor;
    public static final Function0<ComposeUiNode> NODE_FACTORY = constructor;
    public static final Function0<ComposeUiNode> factory = constructor;
    public static final Function0<ComposeUiNode> FACTORY = constructor;
    public static final Function0<ComposeUiNode> NEW_NODE = constructor;
    public static final Function0<ComposeUiNode> constructorKey = constructor;
    public static final Function0<ComposeUiNode> nodeConstructor = constructor;

    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, Modifier, Unit> SET_MODIFIER = setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierKey = setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> modifierSetter = setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> MODIFIER = setModifier;
    public static final Function2<ComposeUiNode, Modifier, Unit> modifier = setModifier;

    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_POLICY = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measureSetter = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicyKey = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> measurePolicySetter = setMeasurePolicy;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> policySetter = setMeasurePolicy;

    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCALS = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocalMap = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_LOCAL_MAP = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SET_RESOLVED_LOCALS = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapSetter = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localMapKey = setLocals;
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> localsSetter = setLocals;

    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<ComposeUiNode, Integer, Unit> SET_COMPOSITE_KEY_HASH = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_KEY_HASH = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> SET_HASH = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> setHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashSetter = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> hashKey = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> keyHashKey = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKeyHash = setCompositeKeyHash;
    public static final Function2<ComposeUiNode, Integer, Unit> compositeKeyHashKey = setCompositeKeyHash;

    public static final Function2<ComposeUiNode, Density, Unit> setDensity = ComposeUiNode.Companion.getSetDensity();
    public static final Function2<ComposeUiNode, Density, Unit> SET_DENSITY = setDensity;
    public static final Function2<ComposeUiNode, Density, Unit> densityKey = setDensity;
    public static final Function2<ComposeUiNode, Density, Unit> density = setDensity;

    private PreferenceKeys() {
    }
}
