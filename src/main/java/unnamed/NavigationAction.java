package unnamed;

import androidx.navigation.NavHostController;

import kotlin.Unit;

/**
 * The library screen's buttons that open a route without arguments (see AppSettingsInitializer):
 * kind 2 the settings, kind 3 the reading history.
 */
public final class NavigationAction implements ActionCallback {
    public final NavHostController navController;
    public final byte kind;

    public NavigationAction(NavHostController navController, byte kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 2:
                navController.navigate("settings");
                break;
            default:
                navController.navigate("history");
                break;
        }
        return Unit.INSTANCE;
    }
}
