package app.di;

import android.content.Context;

import app.context.AppContextHolder;

import java.util.Objects;

public final class ContextFactory implements q.a.a {
    public final AppModule module;

    public final q.a.a<Context> contextProvider;

    public ContextFactory(
      AppModule module,
      q.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Wraps the supplied context in a new AppContextHolder on every call. The module is only
     * checked for null.
     */
    @Override
    public Object get() {
        AppModule instance = module;

        Context context = contextProvider.get();
        Objects.requireNonNull(instance);
        d.u.c.i.e(context, "context");

        return new AppContextHolder(context);
    }
}
