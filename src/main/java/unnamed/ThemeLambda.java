/*
 * Composes the app's navigation: a remembered nav controller, a remembered route builder and a
 * remembered one-time refresh task, with the task launched in an effect and the routes hosted from
 * "library". The builder is recreated whenever the controller, darkTheme, prefs or activity
 * changes, while the refresh task is created only while its slot is empty.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import com.dorvatix.MainActivity;
import com.dorvatix.data.MangaDao;
import com.dorvatix.data.MangaDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's content inside its colour scheme: a navigation host that starts at the library and
 * whose routes ActionLambda2 (kind 2) registers; once per start, MangaAppSuspendTask kind 3 rescans
 * the library folders when 启动自动刷新 (auto_refresh) is on.
 */
public final class ThemeLambda implements Function2 {

    public final MainActivity activity;
    public final boolean darkTheme;
    public final SharedPreferences prefs;

    public ThemeLambda(MainActivity activity, boolean darkTheme, SharedPreferences prefs) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // When the low two bits of the change mask equal 2, nothing changed, so the body may be
        // skipped and the group is skipped at its end instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            // The route builder is rebuilt only when one of its captured values changes.
            boolean invalid = composer.changedInstance(navController) | composer.changed(this.darkTheme)
                    | composer.changedInstance(this.prefs) | composer.changedInstance(this.activity);
            Object builder = composer.rememberedValue();
            if (invalid || builder == Composer.Companion.getEmpty()) {
                builder = new ActionLambda2((byte) 2, navController, this.prefs, this.activity, this.darkTheme);
                composer.updateRememberedValue(builder);
            }
            // Remembered slots are read in call order, so this second read must stay after the
            // builder's; swapping them would hand each one the other's stored value.
            Object refresh = composer.rememberedValue();
            if (refresh == Composer.Companion.getEmpty()) {
                MangaDao dao = MangaDatabase.Companion.getDatabase(this.activity).mangaDao();
                refresh = new MangaAppSuspendTask(this.activity, LifecycleOwnerKt.getLifecycleScope(this.activity), dao,
                        new BookSyncProcessor(this.activity, dao), null, (byte) 3);
                composer.updateRememberedValue(refresh);
            }
            // Keyed on Unit, the rescan starts when this content enters composition and is not
            // restarted by later recompositions.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) refresh, composer, 0);
            NavHostKt.NavHost(navController, "library", null, null, null, null, null, null, null, (Function1) builder, composer, 0, 508);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
