package app.di;

import app.aws.auth.AwsCredentialsSource;

import java.util.Objects;

public final class OkHttpClientFactory implements q.a.a {
  public final NetworkModule module;

  public final q.a.a<AwsCredentialsSource> authProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      q.a.a<AwsCredentialsSource> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    AwsCredentialsSource auth = authProvider.get();
    Objects.requireNonNull(instance);
    d.u.c.i.e(auth, "auth");

    r.p0.a logging = new r.p0.a(null, 1);
    // The logging interceptor is explicitly set to level NONE.
    r.p0.a.a_2 level = r.p0.a.a_2.NONE;
    d.u.c.i.e(level, "<set-?>");
    logging.b = level;

    r.d0.a builder = new r.d0.a();
    d.u.c.i.e(logging, "interceptor");
    // Logging is added before the auth interceptor, so the list holds logging first and auth
    // second.
    builder.c_4.add(logging);

    r.a0 interceptor = auth.createInterceptor();
    d.u.c.i.e(interceptor, "interceptor");
    builder.c_4.add(interceptor);

    // A new client is built on every call.
    return new r.d0(builder);
  }
}
