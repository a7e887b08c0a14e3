/*
 * A provider that builds a new BowViewModel on each get(), fetching the repository from its
 * provider at that moment, so each instance starts with no list or error.
 */
package app.core.common.ui.list;

import app.animal.repository.AnimalRepository;
import app.animals.list.BowViewModel;

import javax.inject.Provider;

/**
 * The collection's view model, new on every call.
 */
public final class ListViewModelFactory implements Provider<BowViewModel> {
    public final Provider<AnimalRepository> repositoryProvider;

    public ListViewModelFactory(Provider<AnimalRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BowViewModel get() {
        return new BowViewModel(repositoryProvider.get());
    }
}
