package app.di;

import app.iot.PositionReceiver;
import app.iot.PositionWindow;

import java.util.Objects;

public final class AnimalPositionReceiverFactory implements q.a.a {
  public final PositionModule module;

  public final q.a.a<PositionReceiver> receiverProvider;

  public AnimalPositionReceiverFactory(
      PositionModule module,
      q.a.a<PositionReceiver> receiverProvider) {
    this.module = module;
    this.receiverProvider = receiverProvider;
  }

  /**
   * Each call takes the current receiver from the provider and wraps it in a new PositionWindow.
   * The module is only checked for null.
   */
  @Override
  public Object get() {
    PositionModule instance = module;

    PositionReceiver animalPositionReceiver = receiverProvider.get();
    Objects.requireNonNull(instance);
    d.u.c.i.e(animalPositionReceiver, "animalPositionReceiver");

    return new PositionWindow(animalPositionReceiver, 0L, 2);
  }
}
