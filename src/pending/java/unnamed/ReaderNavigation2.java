package unnamed;

import android.net.Uri;

import com.dorvatix.MainActivity;

/**
 * Navigation callback whose behaviour is picked by kind: 0 and 1 open the reader, 2 opens a series
 * volume list, any other value acts like 1.
 */
public final class ReaderNavigation2 implements ComposeInvoker {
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
            case 0:
                // Kind 0 expects a non-null jump string; Uri.encode of null would make the
                // getClass check below throw.
                long longValue = ((Long) obj).longValue();
                String str = (String) obj2;
                int i = MainActivity.PLACEHOLDER_INT;
                String encode = Uri.encode(str);
                encode.getClass();
                // Example: id 42 with jump "p 3" gives "reader/42?jump=p%203".
                String route$default = ComposerStore.buildRoute$default("reader/", longValue, "?jump=", encode);
                RouteOptionsSpec routeOptionsSpec = new RouteOptionsSpec();
                int i5 = MainActivity.PLACEHOLDER_INT;
                // Single top keeps a reader already on top of the back stack from being pushed a
                // second time.
                routeOptionsSpec.singleTop = true;
                boolean singleTop = routeOptionsSpec.singleTop;
                RouteOptionsBuilder builder = routeOptionsSpec.builder;
                builder.singleTop = singleTop;
                builder.restoreState = false;
                int popUpToId = routeOptionsSpec.popUpToId;
                boolean inclusive = routeOptionsSpec.inclusive;
                builder.popUpToId = popUpToId;
                builder.popUpToInclusive = inclusive;
                NavController.navigate$default(navController, route$default, builder.build(), 4);
                return unit;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                String str2 = (String) obj2;
                int i2 = MainActivity.PLACEHOLDER_INT;
                // A null jump falls back to the plain "reader/<id>" route instead of adding an
                // empty query.
                NavController.navigate$default(navController, str2 != null ? ComposerStore.buildRoute$default("reader/", longValue2, "?jump=", Uri.encode(str2)) : BookmarkAdder.formatPath(longValue2, "reader/"), new RouteOptions(true, false, -1, false, false, -1, -1), 4);
                return unit;
            case 2:
                int i3 = MainActivity.PLACEHOLDER_INT;
                // Both segments are encoded so a slash inside a value cannot split the path into
                // extra segments.
                String encode2 = Uri.encode((String) obj);
                encode2.getClass();
                String encode3 = Uri.encode((String) obj2);
                encode3.getClass();
                NavController.navigate$default(navController, BookmarkAdder.concatPath("komgaSeriesVolumes/", encode2, "/", encode3), null, 6);
                return unit;
            default:
                long longValue3 = ((Long) obj).longValue();
                String str3 = (String) obj2;
                int i4 = MainActivity.PLACEHOLDER_INT;
                NavController.navigate$default(navController, str3 != null ? ComposerStore.buildRoute$default("reader/", longValue3, "?jump=", Uri.encode(str3)) : BookmarkAdder.formatPath(longValue3, "reader/"), new RouteOptions(true, false, -1, false, false, -1, -1), 4);
                return unit;
        }
    }
}
