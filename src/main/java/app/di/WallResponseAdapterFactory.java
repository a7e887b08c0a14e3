/*
 * Supplies a Moshi JsonAdapter for WallResponse that reads the JSON "method" value to choose the
 * concrete subtype. "catch" yields CaptureResponse and "release" yields ReleaseResponse. A fresh
 * Moshi carrying this factory is built on each get() call.
 */
package app.di;

import art.teamlab.forest.model.iot.WallResponse;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class WallResponseAdapterFactory implements Provider {
  public final ServiceModule module;

  public WallResponseAdapterFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ServiceModule instance = module;

    Objects.requireNonNull(instance);
    Moshi.Builder builder = new Moshi.Builder();
    // Polymorphic adapter picking the subtype from the "method" label
    // Each label is checked against the ones already added, and a repeat throws
    // IllegalArgumentException.
    PolymorphicJsonAdapterFactory<WallResponse> polymorphicFactory =
        PolymorphicJsonAdapterFactory.of(WallResponse.class, "method")
            .withSubtype(WallResponse.CaptureResponse.class, "catch")
            .withSubtype(WallResponse.ReleaseResponse.class, "release");
    // Registered before build(), because a built Moshi takes no further factories.
    builder.add(polymorphicFactory);
    // No default subtype is set, so reading JSON whose method label is neither catch nor release
    // fails with JsonDataException.
    JsonAdapter<WallResponse> adapter = builder.build().adapter(WallResponse.class);
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(WallResponse::class.java)");
    return adapter;
  }
}
