/*
 * A provider that builds a new MainViewModel on each get(). InstanceHolder keeps one stateless
 * factory, created when the holder class is first used.
 */
package app.core.common.ui;

import javax.inject.Provider;

/**
 * MainViewModel has no dependencies, so one shared factory instance serves every component.
 */
public final class MainViewModelFactory implements Provider<MainViewModel> {
    @Override
    public MainViewModel get() {
        return new MainViewModel();
    }

    public static final class InstanceHolder {
        public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();
    }
}
