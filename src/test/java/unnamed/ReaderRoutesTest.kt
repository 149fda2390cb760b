/*
 * Builds a navigation graph with the library, Komga series and reader routes, then checks the
 * arguments that ReaderNavigation2 puts on the back stack. Each test calls controller for a fresh
 * graph whose start destination is the library.
 */
package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader and Komga series routes as ActionLambda2 declares them, opened by ReaderNavigation2. */
@RunWith(RobolectricTestRunner::class)
class ReaderRoutesTest {
    /**
     * Casts what NavArgumentType builds from the kind to an argument builder lambda; kinds 12 to
     * 16 each set up one argument.
     */
    @Suppress("UNCHECKED_CAST")
    private fun arg(kind: Int) = NavArgumentType(kind.toByte()) as NavArgumentBuilder.() -> Unit

    private fun controller(): NavHostController {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "library") {
            composable("library") {}
            composable("komgaSeriesVolumes/{serverId}/{seriesId}", listOf(navArgument("serverId", arg(12)), navArgument("seriesId", arg(13)))) {}
            // id is a path argument, while jump and startPage are query arguments.
            composable("reader/{id}?jump={jump}&startPage={startPage}", listOf(navArgument("id", arg(14)), navArgument("jump", arg(15)), navArgument("startPage", arg(16)))) {}
        }
        return nav
    }

    @Test
    fun openingABookPassesIdJumpAndDefaultStartPage() {
        val nav = controller()
        // A jump with slashes and spaces arrives unchanged, and a startPage that is not passed
        // reads -1.
        ReaderNavigation2(nav, 1).invoke(42L, "vol 1/ch 3.cbz")
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(42L, args.getLong("id"))
        assertEquals("vol 1/ch 3.cbz", args.getString("jump"))
        assertEquals(-1, args.getInt("startPage"))

        // A null jump leaves no jump argument behind.
        ReaderNavigation2(nav, 1).invoke(7L, null)
        val plain = nav.currentBackStackEntry!!.arguments!!
        assertEquals(7L, plain.getLong("id"))
        assertNull(plain.getString("jump"))
    }

    @Test
    fun seriesIdsWithSlashesStayWhole() {
        val nav = controller()
        // A server id with a slash still fills only the serverId segment.
        ReaderNavigation2(nav, 2).invoke("srv/1", "series 9")
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("srv/1", args.getString("serverId"))
        assertEquals("series 9", args.getString("seriesId"))
    }
}
