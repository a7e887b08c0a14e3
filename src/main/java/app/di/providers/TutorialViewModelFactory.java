/*
 * Raw Provider for the DI graph. It builds a new TutorialViewModel on every get(), fetching its
 * AnimalLocalSource from sourceProvider each time, and callers receive the result as Object.
 */
package app.di.providers;

import app.animal.local.AnimalLocalSource;

import javax.inject.Provider;

public final class TutorialViewModelFactory implements Provider {

  public final Provider<AnimalLocalSource> sourceProvider;

  public TutorialViewModelFactory(
      Provider<AnimalLocalSource> source
  ) {
    this.sourceProvider = source;
  }

  @Override
  public Object get() {
    AnimalLocalSource source = sourceProvider.get();
    return new TutorialViewModel(source);
  }
}
