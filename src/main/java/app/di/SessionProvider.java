package app.di;

public class SessionProvider implements q.a.a<Object> {
    public final AppComponent serviceModule;

    public SessionProvider(AppComponent serviceModule) {
        this.serviceModule = serviceModule;
    }

    /**
     * Each call creates a new SubcomponentFactory tied to this serviceModule instance.
     */
    @Override
    public Object get() {
        return serviceModule.new SubcomponentFactory(null);
    }
}
