/*
 * Factory that the DI graph calls for AnimalRepository; it holds only the two upstream providers.
 */
package app.di;

import app.animal.repository.AnimalRepository;
import app.aws.signing.AnimalApi;

import art.teamlab.forest.db.AppDatabase;

import javax.inject.Provider;

/**
 * Builds a new AnimalRepository over the shared API and database on every call.
 */
public final class AnimalRepositoryProvider implements Provider<AnimalRepository> {
    public final Provider<AnimalApi> apiProvider;
    public final Provider<AppDatabase> databaseProvider;

    public AnimalRepositoryProvider(Provider<AnimalApi> apiProvider, Provider<AppDatabase> databaseProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public AnimalRepository get() {
        // Both providers are asked on each call, so their own scoping decides whether successive
        // repositories share one API and one database.
        return new AnimalRepository(apiProvider.get(), databaseProvider.get());
    }
}
