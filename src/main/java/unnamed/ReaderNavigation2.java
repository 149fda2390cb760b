/*
 * Turns a two-argument invocation into a navigation call on the held NavController, with the kind
 * byte choosing the route that is built. Kinds 0, 1 and any other value open a reader route for a
 * numeric id with an optional jump target, while kind 2 opens a series-volumes route from two
 * strings. Every branch returns Unit.
 */
package unnamed;

import android.net.Uri;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.Unit;

public final class ReaderNavigation2 implements ComposeInvoker<Object, Object, Object> {
    public final byte kind;
    public final NavController navigator;

    public ReaderNavigation2(NavController navController, byte b) {
        this.kind = b;
        this.navigator = navController;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        NavController navController = this.navigator;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kind 0 always appends the jump query, so a null encoding fails at getClass; for
            // example, id 42 with "p 3" gives reader/42?jump=p%203, navigated single-top with no
            // state restore and popUpTo -1, neither inclusive nor saving state.
            case 0:
                long longValue = ((Long) obj).longValue();
                String str = (String) obj2;
                String encode = Uri.encode(str);
                encode.getClass();
                String route$default = "reader/" + longValue + "?jump=" + encode;
                NavOptions.Builder builder = new NavOptions.Builder();
                builder.setLaunchSingleTop(true);
                builder.setRestoreState(false);
                builder.setPopUpTo(-1, false, false);
                navController.navigate(route$default, builder.build());
                return unit;
            // Kind 1 drops the query when the string is null, so id 7 with null gives reader/7;
            // only single-top is set.
            case 1:
                long longValue2 = ((Long) obj).longValue();
                String str2 = (String) obj2;
                navController.navigate(str2 != null ? "reader/" + longValue2 + "?jump=" + Uri.encode(str2) : "reader/" + longValue2, new NavOptions.Builder().setLaunchSingleTop(true).build());
                return unit;
            case 2:
                String encode2 = Uri.encode((String) obj);
                encode2.getClass();
                String encode3 = Uri.encode((String) obj2);
                encode3.getClass();
                // Both segments are encoded, so a slash inside a value cannot split the route.
                navController.navigate("komgaSeriesVolumes/" + encode2 + "/" + encode3);
                return unit;
            default:
                long longValue3 = ((Long) obj).longValue();
                String str3 = (String) obj2;
                navController.navigate(str3 != null ? "reader/" + longValue3 + "?jump=" + Uri.encode(str3) : "reader/" + longValue3, new NavOptions.Builder().setLaunchSingleTop(true).build());
                return unit;
        }
    }
}
