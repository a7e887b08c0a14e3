/*
 * Turns a downloaded Animal list into AnimalEntity rows and replaces the stored animal table with
 * them. AnimalSyncer passes it to flatMapCompletable after fetching the list, so apply runs once
 * per fetched list. It returns a Completable that deletes all animal rows and then inserts the new
 * ones on the io scheduler.
 */
package app.animal.repository

import app.data.entity.AnimalEntity
import art.teamlab.forest.model.api.Animal
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Clears the animal table and writes a fresh batch of [Animal]s.
 */
internal class AnimalListSaver(
    private val repository: AnimalRepository
) : io.reactivex.functions.Function<List<Animal>, Completable> {
    /**
     * The entities are built in apply itself, on the thread that delivers the list, which is the
     * main thread in AnimalSyncer. Only then is any database work subscribed.
     */
    override fun apply(animals: List<Animal>): Completable {
        val dao = repository.appDatabase.primaryDao
        // Each field is copied one to one; only isBoid gets a default, and a null becomes false.
        val entities = animals.map { animal ->
            AnimalEntity(
                animalId = animal.animalId,
                name = animal.name,
                note = animal.note,
                category = animal.category,
                zone = animal.zone,
                size = animal.size,
                isBoid = animal.isBoid ?: false,
                thumbnailImageURL = animal.thumbnailImageURL,
                thumbnailShadowImageURL = animal.thumbnailShadowImageURL,
                imageURL = animal.imageURL,
                shadowImageURL = animal.shadowImageURL,
                effectImageURL = animal.effectImageURL,
                voiceFileURL = animal.voiceFileURL,
                animationFileURL = animal.animationFileURL,
                bodyLength = animal.bodyLength,
                bodyHeight = animal.bodyHeight,
                tailLength = animal.tailLength,
                bodyWeight = animal.bodyWeight,
                iucnStatus = animal.iucnStatus,
                mapImageUrl = animal.mapImageUrl,
                distribution = animal.distribution,
                habitatDetail = animal.habitatDetail,
                foods = animal.foods,
                activityTime = animal.activityTime,
                noteFeature = animal.noteFeature,
                noteRelationshipWithPeople = animal.noteRelationshipWithPeople,
                noteEcology = animal.noteEcology,
                academicName = animal.academicName,
                academicOrder = animal.academicOrder,
                academicFamily = animal.academicFamily,
                academicGenus = animal.academicGenus,
            )
        }
        val clear = dao.deleteAllAnimals()
        val write = dao.insertAnimals(entities)
        // concatArray subscribes to write only after clear completes, so the delete never removes
        // the new rows. If clear fails, write is skipped and the error is passed on. An empty list
        // still clears the table.
        return Completable.concatArray(clear, write)
            .subscribeOn(Schedulers.io())
    }
}
