package app.animal.repository

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import app.data.entity.ContentsVersionEntity
import art.teamlab.forest.model.api.ContentsVersion
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Drives one round of the sync flow.
 *
 *  1. Resolve the device's current system locale.
 *  2. If both the stored contents version and the saved locale match, no-op.
 *     Otherwise fetch the animal list and persist it.
 *  3. Always wipe + insert the contents-version row.
 *  4. Save the new locale to the app pref.
 */
internal class AnimalSyncer(val deps: AnimalRepositoryDeps) : io.reactivex.functions.Function<Pair<ContentsVersionEntity, ContentsVersion>, Completable> {
    override fun apply(versionPair: Pair<ContentsVersionEntity, ContentsVersion>): Completable {
        val localeListCompat = LocaleListCompat.wrap(LocaleList.getDefault())
        // Only the first, highest-priority entry of the default locale list is compared with the
        // saved tag.
        val currentLocaleCompat = localeListCompat[0]!!
        val currentLocaleLanguageTag = currentLocaleCompat.toLanguageTag()

        val (contentsVersionEntity, contentsVersionModel) = versionPair
        // A refetch is skipped only when both the version and the locale tag match.
        val updateContentsObservable = if (contentsVersionEntity.contentsVersion == contentsVersionModel.contentsVersion
                && deps.appPref.currentLocale() == currentLocaleLanguageTag) {
            Completable.complete()
        } else {
            val locale = Locale.getDefault()
            // Uses Locale.getDefault(), not the list entry above. Only an exact ja_JP or ja locale
            // gets "ja". Every other locale, including ja with another region, gets "en".
            val lang = if (locale == Locale.JAPAN || locale == Locale.JAPANESE) "ja" else "en"
            deps.animalRepository.api.getAnimalList(contentsVersionModel.contentsVersion, lang)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable(AnimalListSaver(deps.animalRepository))
        }

        val dao = deps.appDatabase.tertiaryDao
        // Delete-then-insert keeps a single contents-version row.
        val writeVersion = Completable.concatArray(
                dao.deleteContentsVersion(),
                dao.insertContentsVersion(ContentsVersionEntity(contentsVersionModel.contentsVersion))
        ).subscribeOn(Schedulers.io())

        // Sequential. If the fetch or save fails, the version and locale are not written, so the
        // next run fetches again.
        return Completable.concatArray(
                updateContentsObservable,
                writeVersion,
                Completable.fromAction(LocaleSaver(this, currentLocaleLanguageTag))
        )
    }
}
