package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node factory and setters of UiNodeSetters under another name the app's compiled Java uses. */
public final class UiNodeOps {
    public static final Function0 CONSTRUCTOR = UiNodeSetters.CONSTRUCTOR;
    public static final Function0 constructor = CONSTRUCTOR;
    public static final Function2 SET_MODIFIER = UiNodeSetters.SET_MODIFIER;
    public static final Function2 setModifier = SET_MODIFIER;
    public static final Function2 SET_MEASURE_POLICY = UiNodeSetters.SET_MEASURE_POLICY;
    public static final Function2 setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Function2 SET_LOCALS = UiNodeSetters.SET_LOCAL_MAP;
    public static final Function2 setLocalMap = SET_LOCALS;
    public static final Function2 SET_KEY_HASH = UiNodeSetters.SET_KEY_HASH;
    public static final Function2 setKeyHash = SET_KEY_HASH;

    private UiNodeOps() {
    }
}
