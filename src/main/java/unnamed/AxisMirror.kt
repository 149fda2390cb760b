package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Runs a draw block mirrored horizontally about the centre of the draw area. Java callers use it
 * because DrawScope's size, centre and scale take inline value classes, which Java cannot call.
 */
object AxisMirror {
    @JvmStatic
    fun drawMirrored(scope: DrawScope, block: () -> Unit) {
        val drawContext = scope.drawContext
        // The size is saved so the restore below can put it back together with the canvas state.
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            drawContext.transform.scale(-1.0f, 1.0f, scope.center)
            block()
        } finally {
            // Runs in finally so the canvas is restored even if drawing throws. Otherwise later
            // draws would stay mirrored.
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
    }
}
