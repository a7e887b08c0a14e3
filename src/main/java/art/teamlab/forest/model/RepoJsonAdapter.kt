/*
 * Converts Repo to and from a JSON object with four snake_case keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against precomputed options, skips unknown keys,
 * and throws when a required field is null or absent. toJson always writes all four keys in a
 * fixed order.
 */
package art.teamlab.forest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class RepoJsonAdapter(moshi: Moshi) : JsonAdapter<Repo>() {

  /**
   * Option indices 0 to 3 map to the branches in fromJson, so this order and those branches must
   * change together.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("full_name", "description", "html_url", "avatar_url")

  /**
   * One String adapter serves both required fields; the null checks happen at each call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fullName")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "description")

  override fun fromJson(reader: JsonReader): Repo {
    reader.beginObject();

    var fullName: String? = null
    var description: String? = null
    var htmlUrl: String? = null
    var avatarUrl: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returned -1 for an unlisted key, so both its name and its value are
          // consumed to reach the next key.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null raises unexpectedNull here, while a key that never appears raises
        // missingProperty after the loop.
        0 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName", "full_name", reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> htmlUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlUrl", "html_url", reader)
        3 -> avatarUrl = nullableStringAdapter.fromJson(reader)
      }
    }

    reader.endObject();
    // For example, {"full_name":"a/b","html_url":"u"} yields a Repo with a null description and a
    // null avatarUrl.
    return Repo(
      fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
      description,
      htmlUrl ?: throw Util.missingProperty("htmlUrl", "html_url", reader),
      avatarUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: Repo?) {
    // A null value throws; callers needing null output must wrap the adapter with nullSafe().
    val value_ = Objects.requireNonNull<Repo>(value, "value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("html_url")
    stringAdapter.toJson(writer, value_.htmlUrl)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Repo)"
  }
}
