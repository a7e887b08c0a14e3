/*
 * Supplies a Moshi JsonAdapter for WallRequest, built from a fresh Moshi with no custom adapters.
 * WallRequest is therefore mapped by Moshi's default handling of its fields. A new Moshi and a new
 * adapter are made on each get() call.
 */
package app.di;

import art.teamlab.forest.model.iot.WallRequest;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class WallRequestAdapterFactory implements Provider {
  public final ServiceModule module;

  public WallRequestAdapterFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ServiceModule instance = module;

    Objects.requireNonNull(instance);
    Moshi.Builder builder = new Moshi.Builder();
    JsonAdapter<WallRequest> adapter = builder.build().adapter(WallRequest.class);
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(WallRequest::class.java)");
    return adapter;
  }
}
