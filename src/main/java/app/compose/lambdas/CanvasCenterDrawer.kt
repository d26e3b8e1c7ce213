/*
 * Acts as a draw lambda in mode 0 and otherwise just returns the color value unchanged.
 */
package app.compose.lambdas

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasCenterDrawer(private val mode: Int, private val color: Long) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when(mode) {
        0 -> with(p1 as DrawScope) {
                val canvasWidth = size.width
                val canvasHeight = size.height
                val center = Offset(canvasWidth / 2, canvasHeight / 2)
                val radius = size.minDimension / 2
                // For a 300x200 canvas this draws at (150, 100) with radius 100, so the circle
                // touches the shorter sides.
                drawCircle(Color(color.toULong()), radius, center)
            }
        else -> color
    }

}
