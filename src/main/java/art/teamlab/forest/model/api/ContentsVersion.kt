package art.teamlab.forest.model.api

import com.squareup.moshi.JsonClass

/**
 * The content API's current contents version, compared as a string with the stored one.
 */
@JsonClass(generateAdapter = true)
data class ContentsVersion(val contentsVersion: String)
