/*
 * Pairs an entity id with its caught count, exposed as fields.
 */
package app.data.entity

data class CaughtCountEntity(
    @JvmField val entityId: String,
    @JvmField
    val caughtCount: Int
)
