/*
 * A provider that assembles an AnimalRepositoryDeps from the API, database, repository and
 * local-source providers. Each get() asks every provider anew, so whether the parts are shared
 * depends on those providers.
 */
package app.core.common.repository;

import app.animal.local.AnimalLocalSource;
import app.animal.repository.AnimalRepository;
import app.animal.repository.AnimalRepositoryDeps;
import app.aws.signing.AnimalApi;

import art.teamlab.forest.db.AppDatabase;

import javax.inject.Provider;

/**
 * Bundles what the content sync needs; a new bundle on every call.
 */
public final class AnimalRepositoryDepsFactory implements Provider<AnimalRepositoryDeps> {
    public final Provider<AnimalApi> apiProvider;
    public final Provider<AppDatabase> databaseProvider;
    public final Provider<AnimalRepository> repositoryProvider;
    public final Provider<AnimalLocalSource> appPrefProvider;

    public AnimalRepositoryDepsFactory(Provider<AnimalApi> apiProvider, Provider<AppDatabase> databaseProvider,
            Provider<AnimalRepository> repositoryProvider, Provider<AnimalLocalSource> appPrefProvider) {
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.appPrefProvider = appPrefProvider;
    }

    @Override
    public AnimalRepositoryDeps get() {
        // The argument order must match the AnimalRepositoryDeps constructor: API, database,
        // repository, then local source.
        return new AnimalRepositoryDeps(apiProvider.get(), databaseProvider.get(), repositoryProvider.get(), appPrefProvider.get());
    }
}
