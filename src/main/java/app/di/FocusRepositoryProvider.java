/*
 * Builds the FocusCommand from the Cognito identity id, the shared topic communicator and the
 * cached FocusRequest adapter. AppComponent wraps this provider in DoubleCheck, so the first
 * successful get() is reused and the id read then stays fixed for the component's life; a failed
 * get() caches nothing and the next call tries again.
 */
package app.di;

import app.aws.auth.AwsCredentialsSource;
import app.iot.FocusCommand;
import app.iot.TopicCommunicator;

import art.teamlab.forest.model.iot.FocusRequest;

import com.squareup.moshi.JsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<AwsCredentialsSource> awsAuthProvider;
    public final Provider<TopicCommunicator> communicatorProvider;
    public final Provider<JsonAdapter<FocusRequest>> requestAdapterProvider;

    public FocusRepositoryProvider(ServiceModule module, Provider<AwsCredentialsSource> awsAuthProvider, Provider<TopicCommunicator> communicatorProvider, Provider<JsonAdapter<FocusRequest>> requestAdapterProvider) {
        this.module = module;
        this.awsAuthProvider = awsAuthProvider;
        this.communicatorProvider = communicatorProvider;
        this.requestAdapterProvider = requestAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // All three dependencies come from cached providers, so this shares the same credentials
        // source and communicator as WallRepositoryProvider.
        AwsCredentialsSource awsAuth = awsAuthProvider.get();
        TopicCommunicator communicator = communicatorProvider.get();
        JsonAdapter<FocusRequest> requestAdapter = requestAdapterProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(awsAuth, "awsAuth");
        Intrinsics.checkNotNullParameter(communicator, "topicBasedCommunicator");
        Intrinsics.checkNotNullParameter(requestAdapter, "requestJsonAdapter");
        // The id is read once, at creation time, and passed to FocusCommand as a plain string.
        String identityId = awsAuth.getCredentialsProvider().getIdentityId();
        // A null id throws here instead of reaching FocusCommand.
        Intrinsics.checkNotNullExpressionValue(identityId, "awsAuth.credentialsProvider.identityId");
        return new FocusCommand(identityId, communicator, requestAdapter);
    }
}
