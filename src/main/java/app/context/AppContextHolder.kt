/*
 * Stores both values in private SharedPreferences named app_preferences. isFirstRun reads true
 * until written, currentLocale is null until setLocale runs, and apply() writes to disk
 * asynchronously.
 */
package app.context

import android.content.Context
import app.animal.local.AnimalLocalSource
import app.extensions.asBoolean

/**
 * [AnimalLocalSource] kept in the app's SharedPreferences.
 */
class AppContextHolder(context: Context) : AnimalLocalSource {

    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    override var isFirstRun: Boolean by prefs.asBoolean("is_first_run", true)

    override fun currentLocale(): String? = prefs.getString("locale", null)

    override fun setLocale(tag: String) {
        prefs.edit().putString("locale", tag).apply()
    }
}
