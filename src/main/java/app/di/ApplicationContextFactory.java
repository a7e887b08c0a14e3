/*
 * Supplies the application-wide Context. It takes the MainApplication from its provider and
 * returns that object's getApplicationContext(), not the application object itself. The module is
 * null-checked but otherwise unused.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import art.teamlab.forest.MainApplication;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApplicationContextFactory implements Provider {
    public final AppModule module;

    public final Provider<MainApplication> applicationProvider;

    public ApplicationContextFactory(
      AppModule module,
      Provider<MainApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        AppModule instance = module;

        Application application = applicationProvider.get();
        Objects.requireNonNull(instance);
        // Fails here, naming the parameter in the message, if the provider gave null.
        Intrinsics.checkNotNullParameter(application, "application");

        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        return applicationContext;
    }
}
