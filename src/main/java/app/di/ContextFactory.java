/*
 * Wraps the Context from its provider in a new AppContextHolder on each get() call. The module is
 * only null-checked.
 */
package app.di;

import android.content.Context;

import app.context.AppContextHolder;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ContextFactory implements Provider {
    public final AppModule module;

    public final Provider<Context> contextProvider;

    public ContextFactory(
      AppModule module,
      Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AppModule instance = module;

        Context context = contextProvider.get();
        Objects.requireNonNull(instance);
        // A null Context from the provider fails here, before the holder is built.
        Intrinsics.checkNotNullParameter(context, "context");

        return new AppContextHolder(context);
    }
}
