package app.di;

import app.aws.signing.AnimalApi;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

public final class ApiFactory implements q.a.a {
  public final NetworkModule module;

  public final q.a.a<v.b0> retrofitProvider;

  public ApiFactory(
      NetworkModule module,
      q.a.a<v.b0> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    NetworkModule instance = module;

    v.b0 retrofit = retrofitProvider.get();
    Objects.requireNonNull(instance);
    d.u.c.i.e(retrofit, "retrofit");

    // The service interface and all its super-interfaces must be non-generic interfaces
    Class<AnimalApi> service = AnimalApi.class;
    // A class is rejected here, before any proxy is created.
    if (!service.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over AnimalApi and all its super-interfaces. A type parameter on any of
    // them throws, and the message names that interface and, when it differs, AnimalApi.
    ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
    check.add(service);
    while (!check.isEmpty()) {
      Class<?> candidate = check.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
        if (candidate != service) {
          message.append(" which is an interface of ").append(service.getName());
        }
        throw new IllegalArgumentException(message.toString());
      }
      Collections.addAll(check, candidate.getInterfaces());
    }
    // When retrofit.f is set, each declared method is passed to retrofit.b up front. Static
    // methods are skipped, and default methods are also skipped when platform.a is true.
    if (retrofit.f) {
      v.w platform = v.w.c;
      for (Method method : service.getDeclaredMethods()) {
        if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }
    // The proxy implements only AnimalApi, which is why the cast below holds. Its calls reach the
    // v.a0 handler.
    Object service2 = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service },
        new v.a0(retrofit, service));

    d.u.c.i.d(service2,"retrofit.create(Api::class.java)");
    return (AnimalApi) service2;
  }
}
