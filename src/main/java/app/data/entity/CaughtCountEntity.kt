package app.data.entity

/**
 * Equality and hashing compare id and count together, not id alone.
 */
data class CaughtCountEntity(
    val id: String,
    val caughtCount: Int
)
