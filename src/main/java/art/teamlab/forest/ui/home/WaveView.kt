/*
 * Draws one circle in paint's default fill, centred in the view, at the current radius. minRadius
 * and maxRadius are only held here for whatever animates it.
 */
package art.teamlab.forest.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Home's pulse: a circle of [radius] around the view's centre. WaveUpdateListener grows the radius
 * from [minRadius] to [maxRadius] and fades [paint] on the way.
 */
class WaveView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {

  var minRadius = 0f

  var maxRadius = 0f

  var radius = 0f

  val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // A 200 by 100 view centres the circle at (100, 50). Changing radius alone does not redraw
    // until the view is invalidated.
    canvas.drawCircle(width / 2f, height / 2f, radius, paint)
  }
}
