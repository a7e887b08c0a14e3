/*
 * Declares two values stored across app runs: a first-run flag and a language tag.
 */
package app.animal.local

/**
 * Values kept on the device between runs: whether the first-run tutorial is still due, and the
 * language tag the stored animal list was downloaded for.
 */
interface AnimalLocalSource {
    var isFirstRun: Boolean

    fun currentLocale(): String?

    fun setLocale(tag: String)
}
