package app.di.providers;

import app.animal.local.AnimalLocalSource;

public final class UseCaseFactory implements q.a.a {

  public final q.a.a<AnimalLocalSource> sourceProvider;

  public UseCaseFactory(
      q.a.a<AnimalLocalSource> source
  ) {
    this.sourceProvider = source;
  }

  @Override
  public Object get() {
    AnimalLocalSource source = sourceProvider.get();
    return new AnimalUseCase(source);
  }
}
