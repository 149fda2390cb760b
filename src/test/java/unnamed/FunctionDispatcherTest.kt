package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The colour picker's hue bar runs from red through cyan across its width. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FunctionDispatcherTest {
    @Test
    fun hueBarGoesFromRedToCyan() {
        val bitmap = ImageBitmap(720, 4)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(720f, 4f)) {
            FunctionDispatcher(18).invoke(this)
        }
        val pixels = bitmap.toPixelMap()

        assertEquals(Color.Red, pixels[2, 2])
        assertEquals(Color.Cyan, pixels[365, 2])
    }
}
