package app.animal.repository

import io.reactivex.functions.Action

/**
 * Persists the current locale language tag so subsequent runs
 * can skip the animal list fetch if nothing has changed.
 */
internal class LocaleSaver(
    private val syncer: AnimalSyncer,
    private val localeLanguageTag: String
) : Action {
    override fun run() {
        // Runs last in the sync chain, so a failed earlier step leaves the old tag stored.
        syncer.deps.appPref.setLocale(localeLanguageTag)
    }
}
