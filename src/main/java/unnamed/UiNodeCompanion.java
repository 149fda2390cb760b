package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node factory and setters of UiNodeSetters under another name the app's compiled Java uses. */
public final class UiNodeCompanion {
    public static final UiNodeCompanion INSTANCE = new UiNodeCompanion();
    public static final UiNodeCompanion instance = INSTANCE;
    public static final Function0 constructor = UiNodeSetters.CONSTRUCTOR;
    public static final Function2 setModifier = UiNodeSetters.SET_MODIFIER;
    public static final Function2 setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
    public static final Function2 setLocals = UiNodeSetters.SET_LOCAL_MAP;
    public static final Function2 setKeyHash = UiNodeSetters.SET_KEY_HASH;

    private UiNodeCompanion() {
    }
}
