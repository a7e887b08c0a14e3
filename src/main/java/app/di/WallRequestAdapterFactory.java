package app.di;

import art.teamlab.forest.model.iot.WallRequest;

import java.util.Objects;

public final class WallRequestAdapterFactory implements q.a.a {
  public final IotModule module;

  public WallRequestAdapterFactory(IotModule module) {
    this.module = module;
  }

  /**
   * Each call uses a fresh builder with nothing registered, so every call builds a new adapter for
   * WallRequest.
   */
  @Override
  public Object get() {
    IotModule instance = module;

    Objects.requireNonNull(instance);
    n.e.a.v_2.a builder = new n.e.a.v_2.a();
    n.e.a.l_2 adapter = new n.e.a.v_2(builder).a(WallRequest.class);
    d.u.c.i.d(adapter, "moshi.adapter(WallRequest::class.java)");
    return adapter;
  }
}
