package art.teamlab.forest.model.iot

/**
 * A rectangle by its edges.
 */
data class BoundingRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
