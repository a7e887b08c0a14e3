/*
 * A provider that builds a new RecordViewModel on each get(). The local source and the repository
 * are fetched from their providers on each call and passed in the constructor's order, local
 * source first.
 */
package app.core.common.ui.search.record;

import app.animal.local.AnimalLocalSource;
import app.animal.repository.AnimalRepository;

import javax.inject.Provider;

public final class RecordViewModelFactory implements Provider<RecordViewModel> {
    public final Provider<AnimalLocalSource> appPrefProvider;
    public final Provider<AnimalRepository> repositoryProvider;

    public RecordViewModelFactory(Provider<AnimalLocalSource> appPrefProvider, Provider<AnimalRepository> repositoryProvider) {
        this.appPrefProvider = appPrefProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecordViewModel get() {
        return new RecordViewModel(appPrefProvider.get(), repositoryProvider.get());
    }
}
