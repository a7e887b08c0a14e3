/*
 * Lets a caller register the callback that receives wall detection results.
 */
package app.di.analysis

interface WallDetectionSource {
  fun setListener(listener: (WallDetectionResult) -> Unit)
}
