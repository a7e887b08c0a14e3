/*
 * Supplies the AnimalApi service by having the Retrofit instance from its provider create it. How
 * the service's calls behave depends on that Retrofit's setup, including its client, call adapter
 * and converter.
 */
package app.di;

import app.aws.signing.AnimalApi;

import retrofit2.Retrofit;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ApiFactory implements Provider {
  public final NetworkModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");

    // Retrofit rejects a class or a generic interface here, before any proxy is created.
    AnimalApi service = retrofit.create(AnimalApi.class);
    // Fails, with the quoted expression in its message, if create returned null.
    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(Api::class.java)");
    return service;
  }
}
