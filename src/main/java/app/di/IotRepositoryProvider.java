package app.di;

import android.content.Context;

import app.core.common.aws.AwsAuth;
import app.core.common.iot.AwsIotRepository;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class IotRepositoryProvider implements Provider {
    public final ServiceModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AwsAuth> awsAuthProvider;

    public IotRepositoryProvider(ServiceModule module, Provider<Context> contextProvider, Provider<AwsAuth> awsAuthProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.awsAuthProvider = awsAuthProvider;
    }

    /**
     * Uses the shared AwsAuth, so IoT calls run on the same credentials as the HTTP client and the
     * wall and focus repositories.
     */
    @Override
    public Object get() {
        ServiceModule module = this.module;
        Context context = contextProvider.get();
        AwsAuth awsAuth = awsAuthProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(awsAuth, "awsAuth");
        // The endpoint host is fixed here and is not read from configuration.
        return new AwsIotRepository(context, awsAuth, "iot-endpoint.example");
    }
}
