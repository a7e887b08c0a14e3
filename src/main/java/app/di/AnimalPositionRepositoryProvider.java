/*
 * Creates the MqttPositionReceiver from the shared topic communicator and the cached
 * AnimalPosition adapter; AppComponent wraps this provider in DoubleCheck, so one receiver exists
 * per component.
 */
package app.di;

import app.iot.MqttPositionReceiver;
import app.iot.TopicCommunicator;

import art.teamlab.forest.model.iot.AnimalPosition;

import com.squareup.moshi.JsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AnimalPositionRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<TopicCommunicator> communicatorProvider;
    public final Provider<JsonAdapter<AnimalPosition>> adapterProvider;

    public AnimalPositionRepositoryProvider(ServiceModule module, Provider<TopicCommunicator> communicatorProvider, Provider<JsonAdapter<AnimalPosition>> adapterProvider) {
        this.module = module;
        this.communicatorProvider = communicatorProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // Both dependencies are fetched before any null check, so a get() here can trigger
        // creation of the IoT connector and communicator singletons.
        TopicCommunicator communicator = communicatorProvider.get();
        JsonAdapter<AnimalPosition> adapter = adapterProvider.get();
        Objects.requireNonNull(module);
        // Each Kotlin null check throws NullPointerException naming the parameter, before the
        // receiver is built.
        Intrinsics.checkNotNullParameter(communicator, "topicBasedCommunicator");
        Intrinsics.checkNotNullParameter(adapter, "jsonAdapter");
        return new MqttPositionReceiver(communicator, adapter);
    }
}
