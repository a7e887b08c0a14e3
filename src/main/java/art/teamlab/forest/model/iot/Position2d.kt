package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonClass

/**
 * A point on the wall, as sent with a release request and received with each animal position.
 */
@JsonClass(generateAdapter = true)
data class Position2d(
    val x: Float,
    val y: Float
)
