/*
 * Builds the WallControllerImpl from the Cognito identity id, the shared topic communicator, and
 * separate Moshi adapters for WallRequest and WallResponse. AppComponent caches the controller
 * through DoubleCheck, so the first successful get() fixes the identity id for the component's
 * lifetime; a failed get() leaves nothing cached and the next call tries again.
 */
package app.di;

import app.aws.auth.AwsCredentialsSource;
import app.iot.TopicCommunicator;
import app.iot.WallControllerImpl;

import art.teamlab.forest.model.iot.WallRequest;
import art.teamlab.forest.model.iot.WallResponse;

import com.squareup.moshi.JsonAdapter;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class WallRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<AwsCredentialsSource> awsAuthProvider;
    public final Provider<TopicCommunicator> communicatorProvider;
    public final Provider<JsonAdapter<WallRequest>> requestAdapterProvider;
    public final Provider<JsonAdapter<WallResponse>> responseAdapterProvider;

    public WallRepositoryProvider(ServiceModule module, Provider<AwsCredentialsSource> awsAuthProvider, Provider<TopicCommunicator> communicatorProvider, Provider<JsonAdapter<WallRequest>> requestAdapterProvider, Provider<JsonAdapter<WallResponse>> responseAdapterProvider) {
        this.module = module;
        this.awsAuthProvider = awsAuthProvider;
        this.communicatorProvider = communicatorProvider;
        this.requestAdapterProvider = requestAdapterProvider;
        this.responseAdapterProvider = responseAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        // Dependencies are resolved in this order before any check, so a failure while creating
        // the credentials source surfaces before the communicator or adapters are built.
        AwsCredentialsSource awsAuth = awsAuthProvider.get();
        TopicCommunicator communicator = communicatorProvider.get();
        JsonAdapter<WallRequest> requestAdapter = requestAdapterProvider.get();
        JsonAdapter<WallResponse> responseAdapter = responseAdapterProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(awsAuth, "awsAuth");
        Intrinsics.checkNotNullParameter(communicator, "topicBasedCommunicator");
        Intrinsics.checkNotNullParameter(requestAdapter, "requestJsonAdapter");
        Intrinsics.checkNotNullParameter(responseAdapter, "responseJsonAdapter");
        // Read at creation time only; this provider never reads the id again because AppComponent
        // caches its result.
        String identityId = awsAuth.getCredentialsProvider().getIdentityId();
        // A null id throws here instead of reaching WallControllerImpl.
        Intrinsics.checkNotNullExpressionValue(identityId, "awsAuth.credentialsProvider.identityId");
        return new WallControllerImpl(identityId, communicator, requestAdapter, responseAdapter);
    }
}
