package app.animal.repository

import app.animal.local.AnimalLocalSource
import app.aws.signing.AnimalApi
import art.teamlab.forest.db.AppDatabase

/**
 * Bundle of dependencies the animal-sync handler needs.
 */
internal class AnimalRepositoryDeps(
    val api: AnimalApi,
    val appDatabase: AppDatabase,
    val animalRepository: AnimalRepository,
    val appPref: AnimalLocalSource
)
