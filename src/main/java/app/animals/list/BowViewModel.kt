/*
 * Loads the animal list from the repository and republishes it sorted by the chosen option, which
 * is name by default. Loaded lists go to AnimalListObserver, and sort() hands the current list to
 * a new AnimalListObserver after changing the option.
 */
package app.animals.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.animal.repository.AnimalRepository
import app.taxonomy.CaughtCount
import app.taxonomy.SortOption
import art.teamlab.forest.model.AnimalModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The collection screen's state: all animals in the chosen sort order, the caught count and the
 * last load error.
 */
class BowViewModel(private val repository: AnimalRepository) : ViewModel() {

    @JvmField
    val sortOption = MutableLiveData(SortOption.NAME)

    val caughtCount = MutableLiveData<CaughtCount>()

    val error = MutableLiveData<Throwable>()

    val animals = MutableLiveData<List<AnimalModel>>()

    private var loading: Disposable? = null

    fun loadAnimals() {
        // Disposes any earlier load first, so only the latest request can deliver a list or an
        // error.
        loading?.dispose()
        loading = repository.loadAnimals()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AnimalListObserver<List<AnimalModel>>(this), ErrorObserver<Throwable>(this))
    }

    /**
     * Keeps the option and sorts the animals already shown by it.
     */
    fun sort(option: SortOption) {
        sortOption.value = option
        // With no list loaded yet, only the option is stored.
        animals.value?.let { AnimalListObserver<List<AnimalModel>>(this).accept(it) }
    }

    fun sortByName(animals: List<AnimalModel>) {
        this.animals.value = animals.sortedBy { it.name }
    }

    fun sortByCategory(animals: List<AnimalModel>) {
        this.animals.value = animals.sortedBy { it.category }
    }

    /**
     * Follows RedListStatus's order (extinct first); animals with no status come last.
     */
    fun sortByRedList(animals: List<AnimalModel>) {
        // Example: ordinals 0 and 3 and a null status sort as 0, 3, Int.MAX_VALUE. sortedBy is
        // stable, so equal keys keep their order.
        this.animals.value = animals.sortedBy { it.iucnCategory?.ordinal ?: Int.MAX_VALUE }
    }

    override fun onCleared() {
        loading?.dispose()
    }
}
