/*
 * Builds a new OkHttpClient on each get() call with two application interceptors: a logging one
 * first, then one made by the credentials source. OkHttp runs application interceptors in the
 * order they were added, so the logger sees each request before the second interceptor handles it.
 */
package app.di;

import app.aws.auth.AwsCredentialsSource;

import java.util.Objects;

import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class OkHttpClientFactory implements Provider {
  public final NetworkModule module;

  public final Provider<AwsCredentialsSource> authProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<AwsCredentialsSource> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    AwsCredentialsSource auth = authProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(auth, "auth");

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // Level NONE logs nothing, so this interceptor only passes each request on.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(logging);

    // A new interceptor is created for each client built.
    Interceptor interceptor = auth.createInterceptor();
    Intrinsics.checkNotNullExpressionValue(interceptor, "interceptor");
    builder.addInterceptor(interceptor);

    return builder.build();
  }
}
