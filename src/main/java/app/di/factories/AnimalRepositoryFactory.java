package app.di.factories;

import app.animal.repository.AnimalRepository;
import app.animal.repository.AnimalRepositoryDeps;

public final class AnimalRepositoryFactory implements q.a.a {

  public final q.a.a<AnimalRepositoryDeps> databaseProvider;

  public final q.a.a<AnimalRepository> viewModelProvider;

  public AnimalRepositoryFactory(
      q.a.a<AnimalRepositoryDeps> database,
      q.a.a<AnimalRepository> viewModel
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
