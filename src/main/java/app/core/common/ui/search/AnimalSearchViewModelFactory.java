/*
 * A provider that builds a new AnimalSearchState from six providers on each get(). Construction
 * has effects: the new state's init registers listeners on the detection source, wall controller
 * and IoT connector, connects, and starts loading the caught count.
 */
package app.core.common.ui.search;

import app.animal.repository.AnimalRepository;
import app.animals.capture.AnimalSearchState;
import app.di.analysis.WallDetectionSource;
import app.iot.FocusCommand;
import app.iot.IotConnector;
import app.iot.PositionWindow;
import app.iot.WallController;

import javax.inject.Provider;

/**
 * The search view model over the wall detection, IoT, position, wall and focus singletons.
 */
public final class AnimalSearchViewModelFactory implements Provider<AnimalSearchState> {
    public final Provider<WallDetectionSource> wallDetectionProvider;
    public final Provider<IotConnector> iotProvider;
    public final Provider<AnimalRepository> repositoryProvider;
    public final Provider<PositionWindow> positionProvider;
    public final Provider<WallController> wallProvider;
    public final Provider<FocusCommand> focusProvider;

    public AnimalSearchViewModelFactory(Provider<WallDetectionSource> wallDetectionProvider, Provider<IotConnector> iotProvider,
            Provider<AnimalRepository> repositoryProvider, Provider<PositionWindow> positionProvider,
            Provider<WallController> wallProvider, Provider<FocusCommand> focusProvider) {
        this.wallDetectionProvider = wallDetectionProvider;
        this.iotProvider = iotProvider;
        this.repositoryProvider = repositoryProvider;
        this.positionProvider = positionProvider;
        this.wallProvider = wallProvider;
        this.focusProvider = focusProvider;
    }

    @Override
    public AnimalSearchState get() {
        // The arguments follow the constructor's order: detection source, IoT connector,
        // repository, position window, wall controller, focus command. All six types differ, so
        // swapping two fails to compile.
        return new AnimalSearchState(wallDetectionProvider.get(), iotProvider.get(), repositoryProvider.get(),
                positionProvider.get(), wallProvider.get(), focusProvider.get());
    }
}
