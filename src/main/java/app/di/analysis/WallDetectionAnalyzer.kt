/*
 * Turns an ImageAnalyzer's callbacks into WallDetectionResult values and forwards each one to the
 * listener last given to setListener, which does nothing until one is set.
 */
package app.di.analysis

import app.detector.ImageAnalyzer
import app.detector.ArtModelManager

class WallDetectionAnalyzer(imageAnalyzer: ImageAnalyzer) : WallDetectionSource {
  private var listener: (WallDetectionResult) -> Unit = DefaultWallDetectionListener

  init {
    // Replaces any listener already on the analyzer, and the second callback argument is ignored.
    imageAnalyzer.listener = { result, _ ->
      listener(WallDetectionResult(
        rect = result.rect?.let {
          val cx = it.cx
          val cy = it.cy
          val width = it.width
          val height = it.height
          // Integer halving turns the centered box into a top-left corner, for example cx 100 and
          // width 51 give x 75.
          val halfWidth = width / 2
          val halfHeight = height / 2
          Rect(x = cx - halfWidth,
               y = cy - halfHeight,
               centerX = cx,
               centerY = cy,
               width = width,
               height = height)
        },
        isForest = result.isForest,
        isFloor = result.isFloor,
        isTooClose = result.isTooCloseOrNot,
        isArtwork = result.isArtOrNot,
        isArtworkWall = result.status == ArtModelManager.Result.Status.WALL))
    }
  }

  override fun setListener(listener: (WallDetectionResult) -> Unit) {
    this.listener = listener
  }

  object DefaultWallDetectionListener : (WallDetectionResult) -> Unit {
    override fun invoke(it: WallDetectionResult) {
    }
  }
}
