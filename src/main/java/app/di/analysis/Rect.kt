/*
 * Holds a box whose edges derive from x, y, width and height, with bottom equal to y plus height.
 */
package app.di.analysis

data class Rect(val x: Int,
                val y: Int,
                val centerX: Int,
                val centerY: Int,
                val width: Int,
                val height: Int) {
  val left = x
  val bottom = height + y
  val right = x + width
  val top = y
}
