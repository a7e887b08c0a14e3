/*
 * Holds one detection outcome: a box that is null when the analyzer reports none, plus the flags
 * copied from it.
 */
package app.di.analysis

data class WallDetectionResult(val rect: Rect?,
                               val isForest: Boolean,
                               val isFloor: Boolean,
                               val isTooClose: Boolean,
                               val isArtwork: Boolean,
                               val isArtworkWall: Boolean)
