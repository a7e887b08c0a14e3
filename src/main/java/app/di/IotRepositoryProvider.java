/*
 * Creates the IotConnectorImpl from the application context, the shared AWS credentials source and
 * an endpoint string from resources; AppComponent caches it, and the topic communicator is built
 * on top of it.
 */
package app.di;

import android.content.Context;

import app.aws.auth.AwsCredentialsSource;
import app.iot.IotConnectorImpl;

import art.teamlab.ginza456_and_teamlab.R;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class IotRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AwsCredentialsSource> awsAuthProvider;

    public IotRepositoryProvider(ServiceModule module, Provider<Context> contextProvider, Provider<AwsCredentialsSource> awsAuthProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.awsAuthProvider = awsAuthProvider;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        Context context = contextProvider.get();
        // Getting awsAuth here creates the cached credentials source if nothing has asked for it
        // yet, so the IoT connector and the HTTP client see the same object.
        AwsCredentialsSource awsAuth = awsAuthProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(awsAuth, "awsAuth");
        // The endpoint host is read from the app's resources.
        return new IotConnectorImpl(context, awsAuth, context.getString(R.string.iot_endpoint));
    }
}
