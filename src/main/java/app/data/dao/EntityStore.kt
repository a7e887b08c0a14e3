/*
 * Declares animal reads as Singles, plus bulk delete and insert as Completables that signal only
 * completion or error.
 */
package app.data.dao

import app.data.entity.AnimalEntity
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Access to the AnimalEntity table.
 */
interface EntityStore {
    fun queryAnimals(): Single<List<AnimalEntity>>

    fun findAnimalById(id: String): Single<AnimalEntity>

    fun deleteAllAnimals(): Completable

    fun insertAnimals(animals: List<AnimalEntity>): Completable
}
