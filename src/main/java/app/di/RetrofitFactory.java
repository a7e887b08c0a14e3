/*
 * Builds a new Retrofit on each get() call around the OkHttpClient from its provider, so every
 * request goes through that client's interceptors. The RxJava 2 call adapter lets service methods
 * return RxJava types. The Moshi converter reads and writes bodies as JSON using a fresh default
 * Moshi.
 */
package app.di;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitFactory implements Provider {
  public final NetworkModule module;

  public final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    OkHttpClient client = clientProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(client, "client");

    // Relative paths in the service methods resolve against this base.
    String baseUrl = "https://api.example/";
    // The base URL must end in /, or the builder throws.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
        .build();
    Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
    return retrofit;
  }
}
