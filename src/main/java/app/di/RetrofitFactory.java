package app.di;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class RetrofitFactory implements q.a.a {
  public final NetworkModule module;

  public final q.a.a<r.d0> clientProvider;

  public RetrofitFactory(
      NetworkModule module,
      q.a.a<r.d0> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    r.d0 client = clientProvider.get();
    Objects.requireNonNull(instance);
    d.u.c.i.e(client, "client");

    v.w platform = v.w.c;
    List converterFactories = new ArrayList<>();
    List<v.e.a> callAdapterFactories = new ArrayList<>();
    String baseUrl = "https://api.example/";
    d.u.c.i.e(baseUrl, "$this$toHttpUrl");
    r.z.a builder = new r.z.a();
    builder.d(null, baseUrl);
    r.z httpUrl = builder.a();
    List<String> pathSegments = httpUrl.g_2;
    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
      throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
    }
    callAdapterFactories.add(new v.g0.a.f(null,false));

    n.e.a.v_2.a moshiBuilder = new n.e.a.v_2.a();
    n.e.a.v_2 moshi = new n.e.a.v_2(moshiBuilder);
    converterFactories.add(new v.h0.a.a(moshi, false, false, false));

    Executor callbackExecutor = platform.a();
    // The supplied factories come first, then the platform ones. When platform.a is true, v.g.a
    // goes before the default factory.
    List<v.e.a> adapterFactories = new ArrayList<>(callAdapterFactories);
    v.i defaultCallAdapterFactory = new v.i(callbackExecutor);
    if (platform.a) {
      adapterFactories.addAll(Arrays.asList(new v.e.a[]{v.g.a, defaultCallAdapterFactory}));
    } else {
      adapterFactories.add(defaultCallAdapterFactory);
    }

    // The capacity counts the supplied converters, plus v.c, plus one more when platform.a is
    // true. One supplied converter with platform.a true gives 3.
    List converterFactoryList = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
    // v.c always comes first, ahead of the supplied converter.
    converterFactoryList.add(new v.c());
    converterFactoryList.addAll(converterFactories);
    converterFactoryList.addAll(platform.a ? Collections.singletonList(v.s_2.a) : Collections.emptyList());

    // Both lists are wrapped as unmodifiable, and callbackExecutor is the same one given to v.i.
    v.b0 retrofit =   new v.b0(
        client, httpUrl, Collections.unmodifiableList(converterFactoryList),
        Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
    d.u.c.i.d(retrofit, "Retrofit.Builder()\n     \u2026ent)\n            .build()");
    return retrofit;
  }
}
