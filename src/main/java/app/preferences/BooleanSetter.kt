/*
 * Fits Preference's setter slot: it only stages the value, and Preference applies the returned
 * editor.
 */
package app.preferences

import android.content.SharedPreferences

/**
 * Puts a boolean under [key] into the given editor and returns the editor.
 */
class BooleanSetter(private val key: String) : (SharedPreferences.Editor, Boolean) -> SharedPreferences.Editor {
    override fun invoke(editor: SharedPreferences.Editor, value: Boolean): SharedPreferences.Editor =
        editor.putBoolean(key, value)
}
