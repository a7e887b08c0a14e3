/*
 * Used through Kotlin's by delegation. Every read calls getter on prefs again, so nothing is
 * cached here and writes made elsewhere show up at once.
 */
package app.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property backed by one SharedPreferences key: reads go through [getter], writes through
 * [setter] and are applied asynchronously. The getter holds its own key and default.
 */
class Preference<T>(
    private val prefs: SharedPreferences,
    key: String,
    private val getter: (SharedPreferences) -> T,
    private val setter: (SharedPreferences.Editor, T) -> SharedPreferences.Editor,
    defValue: T
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(prefs)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // apply() updates the in-memory values immediately and writes to disk in the background,
        // so a read right after sees the new value.
        setter(prefs.edit(), value).apply()
    }
}
