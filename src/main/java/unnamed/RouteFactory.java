package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The content of one route ActionLambda2 (kind 2) registers: 0 the reader, 1 the settings, 2 the
 * volumes of a Komga series, 3 the reading history (see RouteScreens.kt).
 */
public final class RouteFactory implements Function4 {
    public final NavHostController navController;
    public final byte kind;

    public RouteFactory(NavHostController navController, byte kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RouteScreensKt.RouteScreen(navController, kind, (NavBackStackEntry) entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
