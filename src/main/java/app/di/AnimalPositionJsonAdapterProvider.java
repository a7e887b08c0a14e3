/*
 * Builds the Moshi JSON adapter for AnimalPosition that AppComponent caches once and hands to the
 * position receiver.
 */
package app.di;

import art.teamlab.forest.model.iot.AnimalPosition;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AnimalPositionJsonAdapterProvider implements Provider {
    public final ServiceModule module;

    public AnimalPositionJsonAdapterProvider(ServiceModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // The module's state is not used here; the check only fails fast when the component was
        // given a null module.
        Objects.requireNonNull(module);
        Moshi.Builder builder = new Moshi.Builder();
        JsonAdapter<AnimalPosition> adapter = builder.build().adapter(AnimalPosition.class);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(AnimalPosition::class.java)");
        return adapter;
    }
}
