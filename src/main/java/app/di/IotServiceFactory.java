/*
 * Builds a new IotMessenger around the IotConnector from its provider on each get() call. The
 * module is only null-checked.
 */
package app.di;

import app.iot.IotConnector;
import app.iot.IotMessenger;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class IotServiceFactory implements Provider {
  public final ServiceModule module;

  public final Provider<IotConnector> iotConnectorProvider;

  public IotServiceFactory(
      ServiceModule module,
      Provider<IotConnector> iotConnectorProvider) {
    this.module = module;
    this.iotConnectorProvider = iotConnectorProvider;
  }

  @Override
  public Object get() {
    ServiceModule instance = module;

    IotConnector iotConnector = iotConnectorProvider.get();
    Objects.requireNonNull(instance);
    // The connector is fetched before this check, so a null from the provider fails here.
    Intrinsics.checkNotNullParameter(iotConnector, "iotConnector");

    return new IotMessenger(iotConnector);
  }
}
