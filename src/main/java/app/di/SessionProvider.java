/*
 * Returns a new MainActivityBuilder inner instance bound to the given AppComponent on each get()
 * call, passing null to its constructor.
 */
package app.di;

import javax.inject.Provider;

public class SessionProvider implements Provider<Object> {
    public final AppComponent serviceModule;

    public SessionProvider(AppComponent serviceModule) {
        this.serviceModule = serviceModule;
    }

    @Override
    public Object get() {
        return serviceModule.new MainActivityBuilder(null);
    }
}
