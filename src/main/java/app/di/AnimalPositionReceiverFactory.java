/*
 * Supplies a new PositionWindow built on a PositionReceiver from the injected provider, with 1000L
 * as its second argument. Nothing is cached, so each get() call makes a fresh window.
 */
package app.di;

import app.iot.PositionReceiver;
import app.iot.PositionWindow;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalPositionReceiverFactory implements Provider {
  public final PositionModule module;

  public final Provider<PositionReceiver> receiverProvider;

  public AnimalPositionReceiverFactory(
      PositionModule module,
      Provider<PositionReceiver> receiverProvider) {
    this.module = module;
    this.receiverProvider = receiverProvider;
  }

  @Override
  public Object get() {
    PositionModule instance = module;

    // The receiver is fetched before the module null check, so the provider runs even when the
    // module is null.
    PositionReceiver animalPositionReceiver = receiverProvider.get();
    Objects.requireNonNull(instance);
    Intrinsics.checkNotNullParameter(animalPositionReceiver, "animalPositionReceiver");

    return new PositionWindow(animalPositionReceiver, 1000L);
  }
}
