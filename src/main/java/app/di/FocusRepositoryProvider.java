package app.di;

import app.core.common.aws.AwsAuth;
import app.core.common.iot.FocusRepositoryImpl;
import app.core.common.iot.TopicBasedCommunicator;

import art.teamlab.forest.model.iot.FocusRequest;

import com.squareup.moshi.JsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the focus repository bound to the identity id that AwsAuth reports when this runs.
 */
public final class FocusRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<AwsAuth> awsAuthProvider;
    public final Provider<TopicBasedCommunicator> communicatorProvider;
    public final Provider<JsonAdapter<FocusRequest>> requestAdapterProvider;

    public FocusRepositoryProvider(ServiceModule module, Provider<AwsAuth> awsAuthProvider, Provider<TopicBasedCommunicator> communicatorProvider, Provider<JsonAdapter<FocusRequest>> requestAdapterProvider) {
        this.module = module;
        this.awsAuthProvider = awsAuthProvider;
        this.communicatorProvider = communicatorProvider;
        this.requestAdapterProvider = requestAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        AwsAuth awsAuth = awsAuthProvider.get();
        TopicBasedCommunicator communicator = communicatorProvider.get();
        JsonAdapter<FocusRequest> requestAdapter = requestAdapterProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(awsAuth, "awsAuth");
        Intrinsics.checkNotNullParameter(communicator, "topicBasedCommunicator");
        Intrinsics.checkNotNullParameter(requestAdapter, "requestJsonAdapter");
        // The id is read once. Because AppComponent wraps this provider in DoubleCheck, the
        // repository keeps this first value for the life of the component.
        String identityId = awsAuth.getCredentialsProvider().getIdentityId();
        // A null id throws here instead of reaching FocusRepositoryImpl.
        Intrinsics.checkNotNullExpressionValue(identityId, "awsAuth.credentialsProvider.identityId");
        return new FocusRepositoryImpl(identityId, communicator, requestAdapter);
    }
}
