/*
 * A provider that builds a new AnimalMapViewModel on each get(), handing it the local source its
 * provider returns at that moment.
 */
package app.core.common.ui.search.map;

import app.animal.local.AnimalLocalSource;

import javax.inject.Provider;

public final class AnimalMapViewModelFactory implements Provider<AnimalMapViewModel> {
    public final Provider<AnimalLocalSource> appPrefProvider;

    public AnimalMapViewModelFactory(Provider<AnimalLocalSource> appPrefProvider) {
        this.appPrefProvider = appPrefProvider;
    }

    @Override
    public AnimalMapViewModel get() {
        return new AnimalMapViewModel(appPrefProvider.get());
    }
}
