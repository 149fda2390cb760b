/*
 * Builds a NavHostController whose graph has three empty Compose routes starting at library. It
 * then checks that NavigationAction with 2 moves to settings and with 3 moves to history, reading
 * the current destination's route after each.
 */
package unnamed

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationActionTest {
    @Test
    fun libraryButtonsOpenSettingsAndHistory() {
        val nav = NavHostController(RuntimeEnvironment.getApplication())
        // The Compose navigator must be registered before a graph of composable destinations is
        // set.
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = "library") {
            composable("library") {}
            composable("settings") {}
            composable("history") {}
        }
        NavigationAction(nav, 2).invoke()
        assertEquals("settings", nav.currentDestination?.route)
        NavigationAction(nav, 3).invoke()
        assertEquals("history", nav.currentDestination?.route)
    }
}
