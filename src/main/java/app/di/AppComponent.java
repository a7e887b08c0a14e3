/*
 * Wires the application's object graph with Dagger runtime helpers: the constructor builds a chain
 * of providers, each taking the ones it depends on, and most are wrapped in DoubleCheck so one
 * instance is shared per component. inject fills MainApplication with an activity injector and a
 * local source. The activity injector creates a MainActivityComponent per MainActivity, whose view
 * model factories and fragment builders read the outer singletons. Fragment components then give
 * each fragment a fresh fragment injector and view model factory built from those providers.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.aws.signing.AnimalApi;
import app.aws.auth.AwsCredentialsSource;
import app.iot.PositionWindow;
import app.iot.PositionReceiver;
import app.iot.FocusCommand;
import app.iot.IotConnector;
import app.iot.TopicCommunicator;
import app.iot.WallController;
import app.animal.local.AnimalLocalSource;
import app.context.AppContextHolder;
import app.animal.repository.AnimalRepository;
import app.animal.repository.AnimalRepositoryDeps;
import app.core.common.repository.AnimalRepositoryDepsFactory;
import app.di.factories.AnimalRepositoryFactory;
import app.core.common.ui.MainViewModel;
import app.core.common.ui.MainViewModelFactory;
import app.di.factories.HomeViewModel;
import app.animals.list.BowViewModel;
import app.core.common.ui.list.ListViewModelFactory;
import app.animals.capture.AnimalSearchState;
import app.core.common.ui.search.AnimalSearchViewModelFactory;
import app.core.common.ui.search.map.AnimalMapViewModel;
import app.core.common.ui.search.map.AnimalMapViewModelFactory;
import app.core.common.ui.search.record.RecordViewModel;
import app.core.common.ui.search.record.RecordViewModelFactory;
import app.di.analysis.ImageAnalyzerFactory;
import app.di.analysis.WallDetectionSource;
import app.di.analysis.AnalyzerWrapperFactory;
import app.di.analysis.AnalysisModule;
import app.di.providers.TutorialViewModel;
import app.di.providers.TutorialViewModelFactory;
import app.detector.ImageAnalyzer;

import art.teamlab.forest.MainApplication;
import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.model.iot.AnimalPosition;
import art.teamlab.forest.model.iot.FocusRequest;
import art.teamlab.forest.model.iot.WallRequest;
import art.teamlab.forest.model.iot.WallResponse;
import art.teamlab.forest.ui.MainActivity;
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment;
import art.teamlab.forest.ui.collection.CollectionFragment;
import art.teamlab.forest.ui.collection.SortingBottomSheetDialogFragment;
import art.teamlab.forest.ui.home.HomeFragment;
import art.teamlab.forest.ui.tutorial.TutorialFragment;

import com.squareup.moshi.JsonAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AndroidInjector for MainApplication only: inject casts its argument, so passing any
 * other object throws ClassCastException.
 */
public final class AppComponent implements AndroidInjector {
    /**
     * appModule and application are kept for createAppInfo, which builds a local source on each
     * call rather than through a provider.
     */
    public final AppModule appModule;

    public final MainApplication application;
    // Component factory
    public Provider<Object> mainActivityBuilderProvider;
    // Application
    public Provider<MainApplication> applicationProvider;
    /**
     * contextProvider and appPrefProvider are not wrapped in DoubleCheck, so each get() calls
     * their factories again instead of returning a cached object.
     */
    public Provider<Context> contextProvider;
    public Provider<AnimalLocalSource> appPrefProvider;
    // AWS
    public Provider<AwsCredentialsSource> awsAuthProvider;
    // Api
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<AnimalApi> animalApiProvider;
    /**
     * Cached by DoubleCheck on top of the companion-level instance that AppDatabaseProvider
     * stores.
     */
    public Provider<AppDatabase> databaseProvider;
    // Wall detection
    public Provider<ImageAnalyzer> imageAnalyzerProvider;
    public Provider<WallDetectionSource> wallDetectionProvider;
    // IoT
    public Provider<IotConnector> iotRepositoryProvider;
    public Provider<TopicCommunicator> topicCommunicatorProvider;
    public Provider<JsonAdapter<AnimalPosition>> animalPositionAdapterProvider;
    /**
     * animalPositionServiceProvider holds the MqttPositionReceiver;
     * animalPositionRepositoryProvider wraps it through the position module's factory and is the
     * one the search view model receives.
     */
    public Provider<PositionReceiver> animalPositionServiceProvider;
    public Provider<PositionWindow> animalPositionRepositoryProvider;
    public Provider<JsonAdapter<WallRequest>> wallRequestAdapterProvider;
    public Provider<JsonAdapter<WallResponse>> wallResponseAdapterProvider;
    public Provider<WallController> wallRepositoryProvider;
    public Provider<JsonAdapter<FocusRequest>> focusRequestAdapterProvider;
    public Provider<FocusCommand> focusRepositoryProvider;

    /**
     * Stores the two fields createAppInfo needs and then builds every provider; the component is
     * usable only after this returns, since MainActivityComponent reads the provider fields
     * directly.
     */
    public AppComponent(
            AppModule appModule,
            AnalysisModule wallDetectionUtils,
            NetworkModule apiModule,
            ServiceModule serviceModule,
            PositionModule awsModule,
            StoreModule storeModule,
            MainApplication application,
            final SessionProvider sessionProvider
    ) {
        this.appModule = appModule;
        this.application = application;
        initialize(appModule, wallDetectionUtils, apiModule, serviceModule, awsModule, storeModule, application, sessionProvider);
    }

    /**
     * Assignment order matters: each factory captures the current value of the provider fields
     * passed to it, so a provider built before its dependency field is set would hold null and
     * fail on its first get(). DoubleCheck defers calling each wrapped factory's get() until the
     * first request, so building the graph here creates none of the cached singletons.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(
            final AppModule appModule,
            final AnalysisModule analysisModule,
            final NetworkModule apiModule,
            final ServiceModule serviceModule,
            final PositionModule awsModule,
            final StoreModule storeModule,
            final MainApplication application,
            final SessionProvider sessionProvider
    ) {
        // The activity builder entry is a SessionProvider holding this component;
        // dispatchingAndroidInjectorOf and fragmentInjector both map MainActivity to it.
        this.mainActivityBuilderProvider = new SessionProvider(this);
        // InstanceFactory wraps the already-built application so it can be passed where a Provider
        // is expected.
        this.applicationProvider =
                InstanceFactory.create(application);
        this.contextProvider =
                new ApplicationContextFactory(
                        appModule,
                        applicationProvider);
        this.appPrefProvider =
                new ContextFactory(
                        appModule,
                        contextProvider);
        // One credentials source per component, shared by the HTTP client, IoT connector, wall
        // controller and focus command.
        this.awsAuthProvider =
                DoubleCheck.provider((Provider) new AwsAuthProvider(serviceModule, contextProvider));
        // The HTTP stack is chained: client, then Retrofit from that client, then the API from
        // that Retrofit, each cached once.
        this.okHttpClientProvider =
                DoubleCheck.provider((Provider) new OkHttpClientFactory(apiModule, awsAuthProvider));
        this.retrofitProvider =
                DoubleCheck.provider((Provider) new RetrofitFactory(apiModule, okHttpClientProvider));
        this.animalApiProvider =
                DoubleCheck.provider((Provider) new ApiFactory(apiModule, retrofitProvider));
        this.databaseProvider =
                DoubleCheck.provider(
                        (Provider) new AppDatabaseProvider(
                                storeModule,
                                contextProvider));
        // The same image analyzer instance feeds the wall detection and is injected directly into
        // AnimalSearchFragment.
        this.imageAnalyzerProvider =
                DoubleCheck.provider((Provider) new ImageAnalyzerFactory(analysisModule, contextProvider));
        this.wallDetectionProvider =
                DoubleCheck.provider((Provider) new AnalyzerWrapperFactory(analysisModule, imageAnalyzerProvider));
        // The IoT connector, the communicator built on it, and the receiver, wall controller and
        // focus command built on the communicator are all cached, so position, wall and focus
        // traffic share one communicator instance.
        this.iotRepositoryProvider =
                DoubleCheck.provider((Provider) new IotRepositoryProvider(serviceModule, contextProvider, awsAuthProvider));
        this.topicCommunicatorProvider =
                DoubleCheck.provider((Provider) new IotServiceFactory(serviceModule, iotRepositoryProvider));
        // Adapters are cached too, so each Moshi adapter type is built at most once per component.
        this.animalPositionAdapterProvider =
                DoubleCheck.provider((Provider) new AnimalPositionJsonAdapterProvider(serviceModule));
        this.animalPositionServiceProvider =
                DoubleCheck.provider((Provider) new AnimalPositionRepositoryProvider(serviceModule, topicCommunicatorProvider, animalPositionAdapterProvider));
        // Wraps the cached receiver through the PositionModule passed in as awsModule.
        this.animalPositionRepositoryProvider =
                DoubleCheck.provider((Provider) new AnimalPositionReceiverFactory(awsModule, animalPositionServiceProvider));
        this.wallRequestAdapterProvider =
                DoubleCheck.provider((Provider) new WallRequestAdapterFactory(serviceModule));
        this.wallResponseAdapterProvider =
                DoubleCheck.provider((Provider) new WallResponseAdapterFactory(serviceModule));
        this.wallRepositoryProvider =
                DoubleCheck.provider(
                        (Provider) new WallRepositoryProvider(
                                serviceModule,
                                awsAuthProvider,
                                topicCommunicatorProvider,
                                wallRequestAdapterProvider,
                                wallResponseAdapterProvider));
        this.focusRequestAdapterProvider =
                DoubleCheck.provider((Provider) new FocusRequestJsonAdapterProvider(serviceModule));
        this.focusRepositoryProvider =
                DoubleCheck.provider(
                        (Provider) new FocusRepositoryProvider(
                                serviceModule, awsAuthProvider, topicCommunicatorProvider, focusRequestAdapterProvider));
    }

    @Override
    public void inject(Object instance) {
        injectMainApplication((MainApplication) instance);
    }

    /**
     * Each injection builds a new dispatching injector and a new local source, so injecting twice
     * replaces both fields with fresh objects.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
        // The injector has a factory for MainActivity only; it has no entry for any other Android
        // class.
        instance.androidInjector = dispatchingAndroidInjectorOf(MainActivity.class, mainActivityBuilderProvider);
        instance.appPreferences = createAppInfo();
        return instance;
    }

    /**
     * Builds a dispatching injector with a single class-keyed factory and an empty string-keyed
     * map, the two maps DispatchingAndroidInjector accepts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOf(
            Class<?> k0, Provider<?> v0) {
        return DispatchingAndroidInjector_Factory.newInstance(
                (Map) Collections.singletonMap(k0, v0),
                (Map) Collections.emptyMap());
    }

    /**
     * Per-activity component: as an inner class it reads the outer singletons directly, while its
     * own view model providers are plain factories with no DoubleCheck, so this component keeps no
     * view model instance of its own.
     */
    public final class MainActivityComponent implements AndroidInjector {
        public Provider<HomeViewModel> homeViewModelProvider;
        public Provider<BowViewModel> listViewModelProvider;
        public Provider<TutorialViewModel> tutorialViewModelProvider;
        public Provider<AnimalRepositoryDeps> animalRepositoryDepsProvider;
        public Provider<AnimalRepository> animalRepositoryProvider;
        public Provider<AnimalSearchState> animalSearchProvider;
        public Provider<AnimalMapViewModel> animalMapProvider;
        public Provider<RecordViewModel> recordViewModelProvider;

        /**
         * Field initializers run before the constructor body, so these fragment providers exist
         * even though the view model providers are assigned later; they only store this reference
         * until get() is called.
         */
        public Provider<Object> tutorialFragmentProvider =
                new TutorialFragmentProvider(this);
        public Provider<Object> homeFragmentProvider =
                new HomeFragmentProvider(this);
        public Provider<Object> collectionFragmentProvider =
                new CollectionFragmentProvider(this);
        public Provider<Object> sortingBottomSheetProvider =
                new SortingBottomSheetProvider(this);
        public Provider<Object> animalSearchFragmentProvider =
                new AnimalSearchFragmentProvider(this);

        /**
         * Neither the activity nor sessionProvider is stored. The repository provider is assigned
         * before the deps, home, list, search and record factories because each of them captures
         * it.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public MainActivityComponent(MainActivity mainActivity, final SessionProvider sessionProvider) {
            this.tutorialViewModelProvider =
                    new TutorialViewModelFactory(appPrefProvider);
            this.animalRepositoryProvider =
                    new AnimalRepositoryProvider(
                            animalApiProvider,
                            databaseProvider);
            this.animalRepositoryDepsProvider =
                    new AnimalRepositoryDepsFactory(animalApiProvider,
                            databaseProvider,
                            animalRepositoryProvider,
                            appPrefProvider
                    );
            // The home view model factory takes both the deps provider and the repository
            // provider, so both must be assigned before this line.
            this.homeViewModelProvider =
                    new AnimalRepositoryFactory(animalRepositoryDepsProvider, animalRepositoryProvider);
            this.listViewModelProvider =
                    new ListViewModelFactory(animalRepositoryProvider);
            // The search view model is the only one wired to the wall detection, IoT, position,
            // wall and focus singletons.
            this.animalSearchProvider =
                    new AnimalSearchViewModelFactory(
                            wallDetectionProvider,
                            iotRepositoryProvider,
                            animalRepositoryProvider,
                            animalPositionRepositoryProvider,
                            wallRepositoryProvider,
                            focusRepositoryProvider);
            this.animalMapProvider =
                    new AnimalMapViewModelFactory(appPrefProvider);
            this.recordViewModelProvider =
                    new RecordViewModelFactory(appPrefProvider, animalRepositoryProvider);
        }

        @Override
        public void inject(Object instance) {
            injectMainActivity((MainActivity) instance);
        }

        /**
         * Sets the activity's fragment injector and view model factory; both are new objects on
         * each call.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            instance.androidInjector = fragmentInjector();
            instance.viewModelFactory = viewModelFactory();
            return instance;
        }

        /**
         * Each call builds a fresh six-entry map from activity and fragment classes to their
         * builder providers; the dispatching injector looks up the runtime class of the object
         * being injected, calls that provider's get() for a new builder, and the builder's create
         * makes a new fragment component.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final DispatchingAndroidInjector<Object> fragmentInjector() {
            Map m = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            // MainActivity is listed here as well, so this injector can also serve an activity
            // through the same outer builder provider.
            m.put(MainActivity.class, mainActivityBuilderProvider);
            m.put(TutorialFragment.class, tutorialFragmentProvider);
            m.put(HomeFragment.class, homeFragmentProvider);
            m.put(CollectionFragment.class, collectionFragmentProvider);
            m.put(SortingBottomSheetDialogFragment.class, sortingBottomSheetProvider);
            m.put(AnimalSearchFragment.class, animalSearchFragmentProvider);
            // Six entries were just added, so the map is never empty here and the dispatching
            // injector receives the unmodifiable view.
            Map map1 = m.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(m);
            Map map2 = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(map1, map2);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public final ViewModelFactory viewModelFactory() {
            Map m = DaggerCollections.newLinkedHashMapWithExpectedSize(7);
            // MainViewModel uses a shared holder instance of its factory, the one entry not built
            // from this component's fields.
            m.put(MainViewModel.class, MainViewModelFactory.InstanceHolder.INSTANCE);
            m.put(TutorialViewModel.class, tutorialViewModelProvider);
            m.put(HomeViewModel.class, homeViewModelProvider);
            m.put(BowViewModel.class, listViewModelProvider);
            m.put(AnimalSearchState.class, animalSearchProvider);
            m.put(AnimalMapViewModel.class, animalMapProvider);
            m.put(RecordViewModel.class, recordViewModelProvider);
            Map map1 = m.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(m);
            return new ViewModelFactory(map1);
        }

        /**
         * Builders take a SessionProvider they ignore, and the fragment providers pass null.
         * create casts to the fragment type and returns a component that holds nothing, so an
         * object of the wrong type throws ClassCastException.
         */
        public final class TutorialFragmentBuilder implements AndroidInjector.Factory {
            public TutorialFragmentBuilder(SessionProvider sessionProvider) {
            }

            @Override
            public AndroidInjector create(Object arg0) {
                return new TutorialFragmentComponent((TutorialFragment) arg0);
            }
        }

        /**
         * HomeFragment counterpart of the tutorial builder; the collection, sorting sheet and
         * search builders below follow the same pattern.
         */
        public final class HomeFragmentBuilder implements AndroidInjector.Factory {
            public HomeFragmentBuilder(SessionProvider sessionProvider) {
            }

            @Override
            public AndroidInjector create(Object arg0) {
                return new HomeFragmentComponent((HomeFragment) arg0);
            }
        }

        public final class CollectionFragmentBuilder implements AndroidInjector.Factory {
            public CollectionFragmentBuilder(SessionProvider sessionProvider) {
            }

            @Override
            public AndroidInjector create(Object arg0) {
                return new CollectionFragmentComponent((CollectionFragment) arg0);
            }
        }

        public final class SortingBottomSheetBuilder implements AndroidInjector.Factory {
            public SortingBottomSheetBuilder(SessionProvider sessionProvider) {
            }

            @Override
            public AndroidInjector create(Object arg0) {
                return new SortingBottomSheetComponent((SortingBottomSheetDialogFragment) arg0);
            }
        }

        public final class AnimalSearchFragmentBuilder implements AndroidInjector.Factory {
            public AnimalSearchFragmentBuilder(SessionProvider sessionProvider) {
            }

            @Override
            public AndroidInjector create(Object arg0) {
                return new AnimalSearchFragmentComponent((AnimalSearchFragment) arg0);
            }
        }

        /**
         * The constructor discards the fragment; inject works on whatever instance it is handed,
         * cast to TutorialFragment.
         */
        public final class TutorialFragmentComponent implements AndroidInjector {
            public TutorialFragmentComponent(TutorialFragment unused) {
            }

            @Override
            public void inject(Object instance) {
                injectTutorialFragment((TutorialFragment) instance);
            }

            private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
                // Goes through DaggerFragment's members injector to set the fragment's injector,
                // with a fresh injector built per injection.
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.viewModelFactory = viewModelFactory();
                return instance;
            }
        }

        public final class HomeFragmentComponent implements AndroidInjector {
            public HomeFragmentComponent(HomeFragment unused) {
            }

            @Override
            public void inject(Object instance) {
                injectHomeFragment((HomeFragment) instance);
            }

            /**
             * HomeFragment alone also receives a local source from the outer createAppInfo, so it
             * gets its own AppContextHolder over the application context.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.appPref = createAppInfo();
                instance.viewModelFactory = viewModelFactory();
                return instance;
            }
        }

        public final class CollectionFragmentComponent implements AndroidInjector {
            public CollectionFragmentComponent(CollectionFragment unused) {
            }

            @Override
            public void inject(Object instance) {
                injectCollectionFragment((CollectionFragment) instance);
            }

            private CollectionFragment injectCollectionFragment(CollectionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
                instance.viewModelFactory = viewModelFactory();
                return instance;
            }
        }

        public final class SortingBottomSheetComponent implements AndroidInjector {
            public SortingBottomSheetComponent(SortingBottomSheetDialogFragment unused) {
            }

            @Override
            public void inject(Object instance) {
                injectSortingBottomSheetDialogFragment((SortingBottomSheetDialogFragment) instance);
            }

            private SortingBottomSheetDialogFragment injectSortingBottomSheetDialogFragment(
                    SortingBottomSheetDialogFragment instance) {
                // The injector field is set directly here, not through
                // DaggerFragment_MembersInjector as the tutorial, home and collection components
                // do.
                instance.androidInjector = fragmentInjector();
                instance.viewModelFactory = viewModelFactory();
                return instance;
            }
        }

        public final class AnimalSearchFragmentComponent implements AndroidInjector {
            public AnimalSearchFragmentComponent(AnimalSearchFragment unused) {
            }

            @Override
            public void inject(Object instance) {
                injectAnimalSearchFragment((AnimalSearchFragment) instance);
            }

            private AnimalSearchFragment injectAnimalSearchFragment(AnimalSearchFragment instance) {
                instance.androidInjector = fragmentInjector();
                // The image analyzer is the AppComponent singleton, so this fragment shares it with
                // the wall detection.
                instance.imageAnalyzer = imageAnalyzerProvider.get();
                instance.viewModelFactory = viewModelFactory();
                return instance;
            }
        }
    }

    /**
     * create casts its argument to MainActivity and passes null for the unused session argument,
     * so every call yields a new MainActivityComponent with fresh view model providers.
     */
    public final class MainActivityBuilder implements AndroidInjector.Factory {
        public MainActivityBuilder(SessionProvider sessionProvider) {
        }

        @Override
        public AndroidInjector create(Object arg0) {
            return new MainActivityComponent((MainActivity) arg0, null);
        }
    }

    /**
     * Builds a new AppContextHolder over the application context on each call; MainApplication and
     * each HomeFragment injection call it separately, so they never share a holder object.
     */
    public final AnimalLocalSource createAppInfo() {
        AppModule appModule = this.appModule;
        Application application = this.application;
        // These checks throw before any context is read if the component was built with a null
        // module or application.
        Objects.requireNonNull(appModule);
        Intrinsics.checkNotNullParameter(application, "application");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        Intrinsics.checkNotNullParameter(applicationContext, "context");
        return new AppContextHolder(applicationContext);
    }
}
