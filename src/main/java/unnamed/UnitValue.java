package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under the name the app's compiled lambdas return it by. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit instance = INSTANCE;

    private UnitValue() {
    }
}
