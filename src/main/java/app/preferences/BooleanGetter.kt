/*
 * A reusable function object that fits Preference's getter slot, with the key and default fixed at
 * construction.
 */
package app.preferences

import android.content.SharedPreferences

/**
 * Reads [key] as a boolean, [defValue] when it was never written.
 */
class BooleanGetter(private val key: String, private val defValue: Boolean) : (SharedPreferences) -> Boolean {
    override fun invoke(prefs: SharedPreferences): Boolean = prefs.getBoolean(key, defValue)
}
