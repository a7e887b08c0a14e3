package app.di;

import app.iot.IotConnector;
import app.iot.IotMessenger;

import java.util.Objects;

public final class IotServiceFactory implements q.a.a {
  public final IotModule module;

  public final q.a.a<IotConnector> iotConnectorProvider;

  public IotServiceFactory(
      IotModule module,
      q.a.a<IotConnector> iotConnectorProvider) {
    this.module = module;
    this.iotConnectorProvider = iotConnectorProvider;
  }

  /**
   * Builds a new IotMessenger on every call, and nothing is cached here. The module is only
   * checked for null.
   */
  @Override
  public Object get() {
    IotModule instance = module;

    IotConnector iotConnector = iotConnectorProvider.get();
    Objects.requireNonNull(instance);
    d.u.c.i.e(iotConnector, "iotConnector");

    return new IotMessenger(iotConnector);
  }
}
