/*
 * Carries one zone's name, read and written as a single-key JSON object.
 */
package art.teamlab.forest.model.iot

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Zone(val name: String)
