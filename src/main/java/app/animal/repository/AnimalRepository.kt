package app.animal.repository

import app.aws.signing.AnimalApi
import app.data.CaughtCountSelector
import app.data.IncrementCaughtCountMapper
import app.data.InitialCaughtCountMapper
import app.data.entity.AnimalEntity
import app.data.entity.CaughtCountEntity
import app.extensions.toModel
import art.teamlab.forest.db.AppDatabase
import art.teamlab.forest.model.AnimalModel
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class AnimalRepository(
    val api: AnimalApi,
    val appDatabase: AppDatabase
) {

    /**
     * Single emission combining the static animal table with the per-animal
     * catch counts. Animals with no catch record are returned with
     * `caughtCount = 0`.
     */
    fun loadAnimals(): Single<List<AnimalModel>> {
        val allAnimals = appDatabase.primaryDao.queryAnimals()
                .subscribeOn(Schedulers.io())
        val allCaughtCounts = appDatabase.secondaryDao.queryCaughtCount()
                .subscribeOn(Schedulers.io())
        // Emits once both queries finish. The result keeps the order of the animal query.
        return Single.zip(
                allAnimals,
                allCaughtCounts.toSingle(emptyList()),
                AnimalCountCombiner
        )
    }

    /**
     * Adds one to the animal's caught count (a first catch stores 1) and emits the animal with
     * its new count.
     */
    fun captureAnimal(animalId: String): Single<AnimalModel> {
        val caughtCountDao = appDatabase.secondaryDao
        // An empty lookup becomes an error through toSingle(), which the initial mapper answers.
        return caughtCountDao.findById(animalId).toSingle()
                .flatMapCompletable(IncrementCaughtCountMapper(appDatabase, animalId))
                .onErrorResumeNext(InitialCaughtCountMapper(appDatabase, animalId))
                .andThen(Single.zip(
                        appDatabase.primaryDao.findAnimalById(animalId),
                        caughtCountDao.findById(animalId).map(CaughtCountSelector).toSingle(0),
                        AnimalEntityCountMapper()
                ))
                .subscribeOn(Schedulers.io())
    }

    private object AnimalCountCombiner : BiFunction<List<AnimalEntity>, List<CaughtCountEntity>, List<AnimalModel>> {
        override fun apply(animalEntities: List<AnimalEntity>, caughtCountEntities: List<CaughtCountEntity>): List<AnimalModel> {
            return animalEntities.map { animalEntity ->
                val caughtCount = caughtCountEntities.firstOrNull { it.entityId == animalEntity.animalId }?.caughtCount ?: 0
                animalEntity.toModel(caughtCount)
            }
        }
    }

}
