package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonClass

/**
 * The focus rectangle of a [FocusRequest], by its edges.
 */
@JsonClass(generateAdapter = true)
data class FocusRequestPayload(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
