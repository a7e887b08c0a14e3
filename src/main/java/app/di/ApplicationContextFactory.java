package app.di;

import android.app.Application;
import android.content.Context;

import art.teamlab.forest.MainApplication;

import java.util.Objects;

public final class ApplicationContextFactory implements q.a.a {
    public final AppModule module;

    public final q.a.a<MainApplication> applicationProvider;

    public ApplicationContextFactory(
      AppModule module,
      q.a.a<MainApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Returns the application's getApplicationContext(), not the Application object itself. That
     * context lives as long as the process, so holding it does not keep an Activity alive.
     */
    @Override
    public Object get() {
        AppModule instance = module;

        Application application = applicationProvider.get();
        Objects.requireNonNull(instance);
        d.u.c.i.e(application, "application");

        Context applicationContext = application.getApplicationContext();
        d.u.c.i.d(applicationContext, "application.applicationContext");
        return applicationContext;
    }
}
