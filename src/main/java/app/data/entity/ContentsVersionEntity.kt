/*
 * Wraps a single contents-version string as a public field.
 */
package app.data.entity

data class ContentsVersionEntity(
    @JvmField
    val contentsVersion: String
)
