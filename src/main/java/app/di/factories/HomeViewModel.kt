/*
 * Exposes three LiveData outputs that one RxJava chain fills. Both entry points run the same sync:
 * success posts the caught count and then enables navigation, and failure posts the error. Every
 * subscription is added to one CompositeDisposable, which onCleared empties.
 */
package app.di.factories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animal.repository.AnimalRepository
import app.animal.repository.AnimalRepositoryDeps
import app.animal.repository.AnimalSyncer
import app.animal.repository.AvailableCountMapper
import app.animal.repository.VersionPairCombiner
import app.data.FirstContentsVersionMapper
import app.taxonomy.CaughtCount
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Home's content sync: pairs the stored contents version with the API's, lets AnimalSyncer
 * download and store the animal list when version or locale changed, then counts the animals.
 */
internal class HomeViewModel(
    private val deps: AnimalRepositoryDeps,
    private val repo: AnimalRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _canNavigate = MutableLiveData<Boolean>()
    val canNavigate: LiveData<Boolean> = _canNavigate

    private val _caughtCount = MutableLiveData<CaughtCount>()
    val caughtCount: LiveData<CaughtCount> = _caughtCount

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    fun onHomeShown() {
        sync()
    }

    /**
     * The Snackbar's retry: runs the sync again.
     */
    fun retry() {
        sync()
    }

    private fun sync() {
        val local = deps.appDatabase.tertiaryDao.queryContentsVersion()
            .map(FirstContentsVersionMapper)
            .subscribeOn(Schedulers.io())
        val remote = deps.api.getContentsVersion()
            .subscribeOn(Schedulers.io())
        // zip waits for both versions and fails if either query fails. loadAnimals is subscribed
        // only after AnimalSyncer's completable finishes, and observeOn moves the callbacks to the
        // main thread, which LiveData's value setter requires.
        disposables.add(
            Single.zip(local, remote, VersionPairCombiner())
                .flatMapCompletable(AnimalSyncer(deps))
                .andThen(repo.loadAnimals())
                .map(AvailableCountMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ count ->
                    _caughtCount.value = count
                    // Set after the count, so an observer of canNavigate already finds caughtCount
                    // filled; a failure never sets it.
                    _canNavigate.value = true
                }, { e ->
                    _error.value = e
                })
        )
    }

    override fun onCleared() {
        // Disposing here stops results from reaching the LiveData after the view model is gone.
        disposables.clear()
    }
}
