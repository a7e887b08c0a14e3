/*
 * get() pulls one value from each injected provider and passes both to a new HomeViewModel. Every
 * get() call therefore builds a fresh instance, and nothing is cached.
 */
package app.di.factories;

import app.animal.repository.AnimalRepository;
import app.animal.repository.AnimalRepositoryDeps;

import javax.inject.Provider;

public final class AnimalRepositoryFactory implements Provider {

  public final Provider<AnimalRepositoryDeps> databaseProvider;

  public final Provider<AnimalRepository> viewModelProvider;

  public AnimalRepositoryFactory(
      Provider<AnimalRepositoryDeps> database,
      Provider<AnimalRepository> viewModel
  ) {
    this.databaseProvider = database;
    this.viewModelProvider = viewModel;
  }

  @Override
  public Object get() {
    AnimalRepositoryDeps database = databaseProvider.get();
    AnimalRepository viewModel = viewModelProvider.get();
    return new HomeViewModel(database, viewModel);
  }
}
