/*
 * Runs one of two one-argument actions, chosen by variant. Variant 2 takes a NavGraphBuilder and
 * registers five composable destinations, using the nav controller, flag, preferences and activity
 * held in the fields. Any other variant takes an SQLiteConnection and sets isHidden on every book
 * whose filePath matches one of three LIKE patterns. The fields mean different things in each
 * branch, and the casts in invoke are unchecked. Both branches return Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dorvatix.MainActivity;
import com.dorvatix.data.MangaDao_Impl;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * One-argument callbacks picked by variant: 2 the app's navigation routes, 3 (and any other) the
 * folder-hiding update. Variants 0 and 1 were created nowhere (0 only by a
 * class that nothing creates): 0, a copy of a library's state-layer drawing, stood on classes that
 * no file holds, and 1, the items of a book list, on a list-item lambda of another shape and a
 * trailing-item content that no class holds; they are not built.
 */
public final class ActionLambda2 implements Function1 {
    /**
     * In variant 2 this is cast to NavHostController. Otherwise it is bound as the first LIKE
     * pattern.
     */
    public final Object first;
    /**
     * In variant 2 this is cast to SharedPreferences. Otherwise it is bound as the second LIKE
     * pattern.
     */
    public final Object second;
    /**
     * In variant 2 this is handed to AppSettingsInitializer. Otherwise it becomes the isHidden
     * value, 1 for true and 0 for false.
     */
    public final boolean enabled;
    /**
     * In variant 2 this is cast to MainActivity. Otherwise it is bound as the third LIKE pattern.
     */
    public final Object third;
    /**
     * Only 2 is matched explicitly, so every other value runs the SQL update.
     */
    public final byte variant;

    /**
     * The variant is fixed at 3, so invoke always takes the SQL branch with these three patterns.
     */
    public ActionLambda2(boolean enabled, String first, String second, String third) {
        variant = 3;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The objects must have the types the chosen branch casts to; a mismatch only surfaces as
     * ClassCastException inside invoke.
     */
    public ActionLambda2(byte variant, Object first, Object second, Object third, boolean enabled) {
        this.variant = variant;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 2:
                // rejestruje trasy nawigacji
                NavGraphBuilder converterRegistry = (NavGraphBuilder) obj;
                NavHostController navController = (NavHostController) first;
                boolean z = enabled;
                SharedPreferences sharedPreferences = (SharedPreferences) second;
                MainActivity mainActivity = (MainActivity) third;
                // getClass() throws NullPointerException for a null builder before any route is
                // registered.
                converterRegistry.getClass();
                AppSettingsInitializer libraryContent = new AppSettingsInitializer(navController, z, sharedPreferences, mainActivity);
                NavGraphBuilderKt.composable(converterRegistry, "library", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1992780781, true, libraryContent));
                NamedNavArgument[] navArgumentArr = {NamedNavArgumentKt.navArgument("serverId", new NavArgumentType((byte) 12)), NamedNavArgumentKt.navArgument("seriesId", new NavArgumentType((byte) 13))};
                // The byte picks which screen RouteFactory draws: 2 for series volumes, 3 for
                // history, 0 for the reader, 1 for settings.
                RouteFactory seriesVolumesContent = new RouteFactory(navController, (byte) 2);
                NavGraphBuilderKt.composable(converterRegistry, "komgaSeriesVolumes/{serverId}/{seriesId}", CollectionsKt.listOf(navArgumentArr), CollectionsKt.emptyList(), null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1748635964, true, seriesVolumesContent));
                RouteFactory historyContent = new RouteFactory(navController, (byte) 3);
                NavGraphBuilderKt.composable(converterRegistry, "history", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-2100794021, true, historyContent));
                // The reader has one path argument, id, and two optional query arguments, jump and
                // startPage.
                NamedNavArgument[] navArgumentArr2 = {NamedNavArgumentKt.navArgument("id", new NavArgumentType((byte) 14)), NamedNavArgumentKt.navArgument("jump", new NavArgumentType((byte) 15)), NamedNavArgumentKt.navArgument("startPage", new NavArgumentType((byte) 16))};
                // These four fill the slots just before the content, which every other route
                // leaves null.
                NavArgumentType navArgumentType = new NavArgumentType((byte) 17);
                NavArgumentType navArgumentType2 = new NavArgumentType((byte) 18);
                NavArgumentType navArgumentType3 = new NavArgumentType((byte) 10);
                NavArgumentType navArgumentType4 = new NavArgumentType((byte) 11);
                RouteFactory readerContent = new RouteFactory(navController, (byte) 0);
                NavGraphBuilderKt.composable(converterRegistry, "reader/{id}?jump={jump}&startPage={startPage}", CollectionsKt.listOf(navArgumentArr2), CollectionsKt.emptyList(), navArgumentType, navArgumentType2, navArgumentType3, navArgumentType4, (Function4) ComposableLambdaKt.composableLambdaInstance(-1655256710, true, readerContent));
                RouteFactory settingsContent = new RouteFactory(navController, (byte) 1);
                NavGraphBuilderKt.composable(converterRegistry, "settings", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1209719399, true, settingsContent));
                return Unit.INSTANCE;
            default:
                SQLiteConnection contentFilter = (SQLiteConnection) obj;
                // The patterns are bound exactly as given, so any wildcards must already be in
                // them; a pattern ending in % matches every path with that prefix.
                SQLiteStatement stmt = contentFilter.prepare("UPDATE manga_books SET isHidden = ? WHERE filePath LIKE ? OR filePath LIKE ? OR filePath LIKE ?");
                try {
                    // SQLite parameters are 1-based, so isHidden is parameter 1 and the patterns
                    // are 2 to 4.
                    stmt.bindLong(1, enabled ? 1L : 0L);
                    stmt.bindText(2, (String) first);
                    stmt.bindText(3, (String) second);
                    stmt.bindText(4, (String) third);
                    // One step runs the UPDATE; it returns no rows to read.
                    stmt.step();
                } finally {
                    // The statement is closed even when a bind or the step throws, and the
                    // exception still propagates.
                    stmt.close();
                }
                return Unit.INSTANCE;
        }
    }
}
