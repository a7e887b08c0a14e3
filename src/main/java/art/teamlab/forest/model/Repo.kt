/*
 * Moshi model whose snake_case JSON keys map to camelCase properties through @Json; only
 * description and avatarUrl may be null.
 */
package art.teamlab.forest.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Repo(
    @Json(name = "full_name")
    val fullName: String,
    val description: String?,
    @Json(name = "html_url")
    val htmlUrl: String,
    @Json(name = "avatar_url")
    val avatarUrl: String?
)
