/*
 * Provides the app's database, reusing the instance held on AppDatabase.Companion so that callers
 * going through this provider share one database even across components.
 */
package app.di;

import android.content.Context;

import art.teamlab.forest.db.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabaseProvider implements Provider {
    public final StoreModule module;
    public final Provider<Context> contextProvider;

    public AppDatabaseProvider(StoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        StoreModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        AppDatabase.Companion companion = AppDatabase.Companion;
        Intrinsics.checkNotNullParameter(context, "context");
        // Lazily creates the shared database instance with double-checked locking
        AppDatabase instance = companion.getInstance();
        // Second read under the lock: if two threads both see null, the first builds and stores
        // the database, and the second finds it set and skips building.
        if (instance == null) {
            synchronized (companion) {
                instance = companion.getInstance();
                if (instance == null) {
                    instance = companion.buildDatabase(context);
                    companion.setInstance(instance);
                }
            }
        }
        return instance;
    }
}
